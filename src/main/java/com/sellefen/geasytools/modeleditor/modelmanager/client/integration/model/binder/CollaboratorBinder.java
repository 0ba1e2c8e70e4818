/*
 * Uses the Binder annotation to declare that a CollaboratorEditor is watched and bound to a
 * Collaborator. The class is abstract and implements no IBinder method itself, so it is meant to
 * be completed through GWT.create, as the tests do with SampleBinder.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.integration.model.binder;

import com.sellefen.geasytools.modeleditor.modelmanager.client.integration.model.Collaborator;
import com.sellefen.geasytools.modeleditor.modelmanager.client.integration.model.editor.CollaboratorEditor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.IBinder;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.annotation.Binder;

@Binder(bindedModel=Collaborator.class, watchedModel=CollaboratorEditor.class)
public abstract class CollaboratorBinder implements IBinder<CollaboratorEditor, Collaborator> {
	

}
