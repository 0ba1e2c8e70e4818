/*
 * Supplies an ITemplate editor built for the given data object.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

public interface IHasEditorProxy {
	ITemplate getEditor(Object dataProvider);
}
