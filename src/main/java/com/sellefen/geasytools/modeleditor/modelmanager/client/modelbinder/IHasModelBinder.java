/*
 * Marker for models that take a binder, adding nothing to IDetachable.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder;

import com.sellefen.geasytools.modeleditor.modelmanager.client.detachable.IDetachable;

public interface IHasModelBinder extends IDetachable {

}
