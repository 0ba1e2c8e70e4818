/*
 * Callback pair fired around a model method call with the call's arguments.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client;

public interface MethodObserver<T> {
	public void beforeMethodCalled(T object, Object ... params);
	public void afterMethodCalled(T object, Object ... params);
}
