package com.sellefen.geasytools.modeleditor.modelmanager.client.detachable;

import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.IObservable;

/**
 * This interface is intended to be used on user data model.
 */
public interface IDetachable extends IObservable {

}
