/*
 * Editor model contract that adds a name to the HasModelManager contract.
 */
package com.sellefen.geasytools.diagrameditor.api.modeleditor;

import com.sellefen.geasytools.modeleditor.modelmanager.client.HasModelManager;

public interface IEditorModel extends HasModelManager{
	String getName();
}
