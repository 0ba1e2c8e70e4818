// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api;

/** Raised when a BPMN document cannot be read or written. */
public class BPMNException extends Exception {
	private static final long serialVersionUID = 1L;

	public BPMNException(String message, Throwable cause) {
		super(message, cause);
	}

	public BPMNException(String message) {
		super(message);
	}
}
