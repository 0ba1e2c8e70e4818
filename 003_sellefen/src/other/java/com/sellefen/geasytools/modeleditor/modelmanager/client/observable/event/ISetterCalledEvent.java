package com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.Field;

/**
 * Generated event when an observable class's instance setter is called.
 *
 */
public interface ISetterCalledEvent extends IMethodCalledEvent {

	/**
	 * Returns the associated field to the setter.
	 * @return
	 */
	public Field getField();
}
