/*
 * Keeps an Element1 in step with its editor model by copying the name across in bind. The other
 * two IBinder hooks are empty for this pair.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.modelscope;

import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.IBinder;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.annotation.Binder;

@Binder(
bindedModel = Element1.class,
watchedModel = Element1EditorModel.class
)
public class Element1Binder implements IBinder<Element1EditorModel, Element1> {

	@Override
	public void bind(Element1EditorModel watchedModel, Element1 modelToBind) {
		Element1EditorModel em = (Element1EditorModel)watchedModel;
		// The name is the only value moved here, so no other Element1 field, such as its node0
		// list, is touched.
		modelToBind.setName(em.getName());
	}

	@Override
	public void onInstantiation(Element1EditorModel watchedModel, Element1 modelToBind) {
	}

	@Override
	public void initializeWatchedModel(Element1EditorModel watchedModel, Element1 modelToBind) {
	}

}
