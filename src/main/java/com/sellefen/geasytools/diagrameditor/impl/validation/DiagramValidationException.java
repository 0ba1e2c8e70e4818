package com.sellefen.geasytools.diagrameditor.impl.validation;

/**
* Signals that a diagram failed validation.
*/
public class DiagramValidationException extends Exception {
	/**
	 * Checked exception; the message is passed on and returned by getMessage.
	 */
	public DiagramValidationException (String msg) {
		super (msg);
	}
}
