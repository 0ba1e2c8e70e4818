package com.sellefen.geasytools.modeleditor.modelmanager.client.observable;

import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.IHasReflection;

/**
 * Objects implementing this interface can be observed : see {@link IObservableHandler}.
 * @see IHasReflection
 */
public interface IObservable extends IHasReflection {

	
}
