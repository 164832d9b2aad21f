package com.ibm.btools.cef.main;

import com.ibm.btools.util.exception.BTException;

/**
 * This is a basic exception class for CEF framework.
 */
public class CefException extends BTException {

	static final String copyright = "\u00a9 Copyright Example Company 2003, 2010."; //$NON-NLS-1$

	/**
	 * Creates an exception with the CEF code.
	 */
	public CefException() { 
		super();
		// Tags the exception with the CEF code. The constructors that take a message do the same.
		setCode("CEF"); //$NON-NLS-1$
	}

	/**
	 * Creates an exception with full message information.
	 * 
	 * @param r_Throwable the cause
	 * @param r_msgKey the message key
	 * @param r_correlationID the correlation id
	 * @param r_arguments the message arguments
	 * @param r_component the component
	 * @param r_causeString the cause text
	 * @param r_actionString the action text
	 * @param r_bundleName the resource bundle name
	 */
	public CefException( Throwable r_Throwable
                         , String r_msgKey
                         , String r_correlationID
                         , Object[] r_arguments
                         , String r_component
                         , String r_causeString
                         , String r_actionString
                         , String r_bundleName) {
                             
		// Unlike the other constructors, this one sets no CEF code. The code is whatever the
		// BTException constructor leaves.
		super(r_Throwable, r_msgKey, r_correlationID, r_arguments, r_component, r_causeString, r_actionString, r_bundleName);
		
	}

	/**
	 * @param s the message
	 */
	public CefException(String s) {
		super(s);
		setCode("CEF"); //$NON-NLS-1$
	}

	/**
	 * @param s the message
	 * @param parentException the chained exception
	 */
	public CefException(String s, Throwable parentException) {
		super(s);
		// The parent is attached through setChainedException because super receives only the
		// message.
		setChainedException(parentException);
		setCode("CEF"); //$NON-NLS-1$
	}
}
