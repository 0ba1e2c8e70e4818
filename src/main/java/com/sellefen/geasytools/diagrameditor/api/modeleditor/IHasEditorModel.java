/*
 * Contract for objects that expose an editor model through a single getter.
 */
package com.sellefen.geasytools.diagrameditor.api.modeleditor;

public interface IHasEditorModel {

	IEditorModel getEditorModel();

}
