package com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder;

import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.IObservable;

/**
 * Represents an object (instance of a class) which will be affected by events produced by
 * the model binder.
 * 
 * <br/>
 * An object which implements the model binder interface is responsible of creating this kind
 * of underlying binding binders on creation.
 * <br/>
 * <strong>Warning</strong>: These interface and binders works in accordance. If the object implement
 * the interface, there must exists an appropriate binder. Unless the object will not be
 * binded with the binded model.
 * 
 * @see Binder
 * 
 */
public interface IHasModelBinder extends IObservable {

}
