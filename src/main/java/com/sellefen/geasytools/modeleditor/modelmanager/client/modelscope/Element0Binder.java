/*
 * Copies the name from an Element0EditorModel onto its Element0 when bind runs. The instantiation
 * and watched-model initialization hooks are empty, so they do nothing for this pair.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.modelscope;

import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.IBinder;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.annotation.Binder;

@Binder(
bindedModel = Element0.class,
watchedModel = Element0EditorModel.class,
watchedModelIgnoredFields=""
)
public class Element0Binder implements IBinder<Element0EditorModel, Element0> {

	@Override
	public void bind(Element0EditorModel watchedModel, Element0 modelToBind) {
		Element0EditorModel em = (Element0EditorModel)watchedModel;
		// Only the name is copied, so any other Element0 fields keep whatever values they already
		// had.
		modelToBind.setName(em.getName());
	}

	@Override
	public void onInstantiation(Element0EditorModel watchedModel, Element0 modelToBind) {
	}

	@Override
	public void initializeWatchedModel(Element0EditorModel watchedModel, Element0 modelToBind) {
	}

}
