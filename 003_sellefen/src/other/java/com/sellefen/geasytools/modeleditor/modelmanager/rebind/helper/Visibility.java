/*
 * Lists three access modifiers, each rendered by toString as its lowercase Java keyword, which
 * Method.toString writes before the signature.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper;

public enum Visibility {
	
	PUBLIC("public"),
	PRIVATE("private"),
	PROTECTED("protected");
	
	private String label;
	
	private Visibility(String label) {
		this.label = label;
	}
	
	public String toString() {
		return this.label;
	}
}
