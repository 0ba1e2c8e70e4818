/*
 * Assertion error raised for diagram checks, built from a message alone.
 */
package com.sellefen.geasytools.diagrameditor.impl.test;

public class DiagramAssertionException extends AssertionError {
	private static final long serialVersionUID = 1L;

	public DiagramAssertionException(String msg) {
		super(msg);
	}	
}
