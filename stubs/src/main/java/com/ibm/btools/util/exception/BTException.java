// Stand-in for the product's utility plug-in (com.ibm.btools.util.exception), which can't be had:
// a checked exception carrying a message key, arguments and a bundle; the message is the key looked up and formatted.
package com.ibm.btools.util.exception;

public class BTException extends Exception {

	private String code;
	private String msgKey;
	private String correlationID;
	private Object[] arguments;
	private String component;
	private String causeString;
	private String actionString;
	private String bundleName;

	public BTException() {
		super();
	}

	public BTException(String msgKey) {
		super(msgKey);
		this.msgKey = msgKey;
	}

	public BTException(Throwable t, String msgKey, String correlationID, Object[] arguments, String component,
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
		return BTRuntimeException.format(msgKey, arguments, bundleName);
	}
}
