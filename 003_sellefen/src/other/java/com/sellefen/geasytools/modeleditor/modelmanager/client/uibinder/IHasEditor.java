package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.IObservable;
import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.IHasReflection;

/**
 * Main types implementing this interface can construct an editor for itself and its enclosed types.
 */
public interface IHasEditor extends IHasReflection, IObservable {
	
}
