// Stand-in for the cysafen XML binding (not served): small replacement written from its callers; it binds the BPMN DI classes of easybpmn.bpmn20diagram.
package com.sellefen.cysafen.api;

public class XmlObjectReadException extends Exception {
	private static final long serialVersionUID = 1L;

	public XmlObjectReadException(String message, Throwable cause) {
		super(message, cause);
	}
}
