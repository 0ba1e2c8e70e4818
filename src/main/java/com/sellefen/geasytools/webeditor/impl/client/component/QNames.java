/*
 * Gives the web editor's own qualified names as enum constants. Each constant keeps a namespace, a
 * full dotted name and a short name, and the interface getters return them.
 */
package com.sellefen.geasytools.webeditor.impl.client.component;

import com.sellefen.geasytools.webeditor.api.components.IQualifiedName;

public class QNames {
	
	public static enum WebEditorQName implements IQualifiedName {
		MAINMENU_NEWPROJECT(
				"WebEditor.Menu", 
				"WebEditor.Menu.MainMenu", 
				"MainMenu"),
		
		;
		
		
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
			return nameSpace;
		}

		@Override
		public String getQualifiedName() {
			return qualifiedName;
		}

		@Override
		public String getSimpleName() {
			return simpleName;
		}
		
		/**
		 * Returns the full dotted name rather than the constant's name. For MAINMENU_NEWPROJECT
		 * that is "WebEditor.Menu.MainMenu", which is the form used when the name is printed or
		 * logged.
		 */
		@Override
		public String toString () {
			return qualifiedName;
		}

	}

}
