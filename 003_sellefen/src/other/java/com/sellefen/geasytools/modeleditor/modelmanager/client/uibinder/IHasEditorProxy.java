package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

/**
 * Provides the editor representation of a main model.
 *
 */
public interface IHasEditorProxy {

	/**
	 * Must be implemented to return the editor representation of the main model object.
	 * @param mainModel The editor model's main class.
	 * @return
	 */
	public ITemplate getEditor(Object mainModel);

}
