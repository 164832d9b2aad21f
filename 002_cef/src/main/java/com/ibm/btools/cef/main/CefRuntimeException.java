package com.ibm.btools.cef.main;

import com.ibm.btools.util.exception.BTRuntimeException;

/**
 * This is a basic runtime exception class for CEF framework.
 */
public class CefRuntimeException extends BTRuntimeException
{
	static final String copyright = "\u00a9 Copyright Example Company 2003, 2010."; //$NON-NLS-1$
	 
	/**
	 * Creates a runtime exception with the CEF code.
	 */
	public CefRuntimeException()
	{
		super();
		// Marks the exception with the CEF code, as the message constructor below also does.
		setCode("CEF"); //$NON-NLS-1$
	}

	/**
		 * Creates a runtime exception with full message information.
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
    public CefRuntimeException(	Throwable r_Throwable
                            , String r_msgKey
                            , String r_correlationID
                            , Object[] r_arguments
                            , String r_component
                            , String r_causeString
                            , String r_actionString
                            , String r_bundleName)
	{
		// This constructor sets no CEF code. It keeps whatever BTRuntimeException assigns.
		super(r_Throwable, r_msgKey, r_correlationID, r_arguments, r_component, r_causeString, r_actionString, r_bundleName);
	}



	/**
	 * @param s the message
	 */
	public CefRuntimeException(String s)
	{
		// There is no cause parameter here. Use the full constructor to attach a Throwable.
		super(s);
		setCode("CEF"); //$NON-NLS-1$
	}
}
