/*
 * Holds one clipboard entry, a format type with its byte payload, read through the IClipboardData
 * getters; the constructor rejects incomplete input, so each instance has a non-null type and at
 * least one byte.
 */
package com.ibm.btools.cef.gef.draw;

/**
 * Immutable content of copied data in clipboard.
 *
 */
public final class ClipboardData
implements IClipboardData {

	public static final String copyright = 
		"Licensed Material - Property of Acme Software" +
		"  5724-I74, 5724-I75" +
		" (C) Copyright Acme Software 2008, 2010." +
		" All Rights Reserved." +
		" U.S. Government Users Restricted Rights" +
		" - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule" +
		" Contract with Acme Software.".intern();

	private final String formatType;

	private final byte[] data;

	public ClipboardData(String formatType, byte[] data) {
		super();
		// A null formatType, null data or zero-length array throws IllegalArgumentException.
		if ( !(formatType==null || data==null || data.length<=0) ) {
			this.formatType = formatType;
			this.data = data;
		} else {
			throw new IllegalArgumentException();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.btools.cef.gef.draw.IClipboardData#getFormatType()
	 */
	public String getFormatType() {
		return formatType;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.btools.cef.gef.draw.IClipboardData#getData()
	 */
	public byte[] getData() {
		// Returns the stored array itself.
		return data;
	}

}
