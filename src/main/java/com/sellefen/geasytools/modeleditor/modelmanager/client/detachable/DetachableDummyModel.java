package com.sellefen.geasytools.modeleditor.modelmanager.client.detachable;

import com.sellefen.geasytools.modeleditor.modelmanager.client.test.DummyModel;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.annotation.Editor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.test.SpecializedTemplate;

/**
 * An extension of the {@link DummyModel} class to apply the {@link IDetachable} interface.
 * <p>{@link IDetachable} is used by the Detachable module, which is described there.</p>
 *
 */
@Editor (template=SpecializedTemplate.class)
public class DetachableDummyModel extends DummyModel implements IDetachable {

}
