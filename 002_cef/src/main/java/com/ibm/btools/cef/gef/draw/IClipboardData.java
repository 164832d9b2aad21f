package com.ibm.btools.cef.gef.draw;

/**
 * Content of copied data in the clipboard: a format name and its bytes.
 */
public interface IClipboardData {

	/** The name of the data's format. */
	String getFormatType();

	/** The data in that format. */
	byte[] getData();
}
