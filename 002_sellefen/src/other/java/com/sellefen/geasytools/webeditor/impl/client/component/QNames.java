/*
 * Holds qualified names as enum constants; each constant stores a namespace, a full dotted name
 * and a simple name, and prints as its qualified name.
 */
package com.sellefen.geasytools.webeditor.impl.client.component;

import com.sellefen.geasytools.webeditor.api.components.IQualifiedName;

public class QNames {

	public enum WebEditorQName implements IQualifiedName {

		/**
		 * Here the qualified name is the namespace plus "." plus the simple name: "WebEditor.Menu"
		 * + "." + "MainMenu" gives "WebEditor.Menu.MainMenu".
		 */
		MAINMENU_NEWPROJECT("WebEditor.Menu", "WebEditor.Menu.MainMenu", "MainMenu");
		
		private String nameSpace;
		private String qualifiedName;
		private String simpleName;
		
		private WebEditorQName(String nameSpace, String qualifiedName, String simpleName) {
			this.nameSpace = nameSpace;
			this.qualifiedName = qualifiedName;
			this.simpleName = simpleName;
		}

		@Override
		public String getNameSpace() {
			return this.nameSpace;
		}

		@Override
		public String getQualifiedName() {
			return this.qualifiedName;
		}

		@Override
		public String getSimpleName() {
			return this.simpleName;
		}
		
		@Override
		public String toString() {
			// Returning the qualified name makes logging and string concatenation show
			// "WebEditor.Menu.MainMenu" rather than the constant name.
			return this.qualifiedName;
		}
	};
	
	
	
}
