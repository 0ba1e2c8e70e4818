package com.sellefen.geasytools.modeleditor.modelmanager.client.detachable;

import com.sellefen.geasytools.modeleditor.modelmanager.client.test.DumDumModel;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.annotation.Editor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.test.SpecializedTemplate;

/**
 * An extension of the {@link DumDumModel} class to apply the {@link IDetachable} interface.
 * <p>{@link IDetachable} is used by the Detachable module, which is described there.</p>
 *
 */
@Editor (template=SpecializedTemplate.class)
public class DetachableDumDumModel extends DumDumModel implements IDetachable {

}
