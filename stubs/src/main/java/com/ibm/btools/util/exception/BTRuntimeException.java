// Stand-in for the product's utility plug-in (com.ibm.btools.util.exception), which can't be had:
// an unchecked exception carrying a message key, arguments and a bundle; the message is the key looked up and formatted.
package com.ibm.btools.util.exception;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class BTRuntimeException extends RuntimeException {

	private String code;
	private String msgKey;
	private String correlationID;
	private Object[] arguments;
	private String component;
	private String causeString;
	private String actionString;
	private String bundleName;

	public BTRuntimeException() {
		super();
	}

	public BTRuntimeException(String msgKey) {
		super(msgKey);
		this.msgKey = msgKey;
	}

	public BTRuntimeException(Throwable t, String msgKey, String correlationID, Object[] arguments, String component,
			String causeString, String actionString, String bundleName) {
		super(msgKey, t);
		this.msgKey = msgKey;
		this.correlationID = correlationID;
		this.arguments = arguments;
		this.component = component;
		this.causeString = causeString;
		this.actionString = actionString;
		this.bundleName = bundleName;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/** The chained exception becomes the cause. */
	public void setChainedException(Throwable t) {
		if (getCause() == null && t != null && t != this)
			initCause(t);
	}

	public Throwable getChainedException() {
		return getCause();
	}

	public String getMessage() {
		return format(msgKey, arguments, bundleName);
	}

	/** Looks the key up in the bundle (if any can be loaded), formats it with the arguments, falls back to the key. */
	static String format(String key, Object[] args, String bundleName) {
		if (key == null)
			return null;
		String text = key;
		if (bundleName != null) {
			try {
				text = ResourceBundle.getBundle(bundleName).getString(key);
			} catch (MissingResourceException e) {
				// keep the key
			}
		}
		if (args != null && args.length > 0) {
			try {
				return MessageFormat.format(text, args);
			} catch (IllegalArgumentException e) {
				return text;
			}
		}
		return text;
	}
}
