/*
 * Checked exception that carries only a message string, with no wrapped cause.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.rebind.scope;

public class ScopeBuilderException extends Exception {

	private static final long serialVersionUID = 1L;

	public ScopeBuilderException(String msg){
		super(msg);
	}
	
}
