/*
 * Maps each access level to the keyword that Method.toString prints before a signature.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper;

public enum Visibility {
	PUBLIC("public"),
	PRIVATE("private"),
	PROTECTED("protected");
	
	private String label;
	
	Visibility(String label) {
		this.label = label;
	}
	
	public String toString() {
		return label;
	}
}
