package com.sellefen.geasytools.modeleditor.modelmanager.client.observable;

import com.sellefen.geasytools.modeleditor.modelmanager.client.cloneable.ICloneable;

/**
 * Marker interface for user data models that can be observed.
 */
public interface IObservable extends ICloneable {

}
