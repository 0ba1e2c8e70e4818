/*
 * Binds an Element2EditorModel to an Element2 by copying the editor's name in bind. The
 * instantiation and watched-model initialization hooks do nothing.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.modelscope;

import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.IBinder;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.annotation.Binder;

@Binder(
bindedModel = Element2.class,
watchedModel = Element2EditorModel.class
)
public class Element2Binder implements IBinder<Element2EditorModel, Element2> {

	@Override
	public void bind(Element2EditorModel watchedModel, Element2 modelToBind) {
		Element2EditorModel em = (Element2EditorModel)watchedModel;
		// Just the name is transferred, so the remaining Element2 state is left unchanged.
		modelToBind.setName(em.getName());
	}

	@Override
	public void onInstantiation(Element2EditorModel watchedModel, Element2 modelToBind) {
	}

	@Override
	public void initializeWatchedModel(Element2EditorModel watchedModel, Element2 modelToBind) {
	}

}
