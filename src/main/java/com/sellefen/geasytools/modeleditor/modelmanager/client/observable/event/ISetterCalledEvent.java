package com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.Field;

/**
 * Method-call event for setters that also gives the Field that was set.
 */
public interface ISetterCalledEvent extends IMethodCalledEvent {

	public Field getField();
}
