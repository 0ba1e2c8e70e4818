package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

/**
 * Factory registered per template class or widget class in UIBindingManager.
 */
public interface IInstantiationHandler<T> {

	/*
	 * Creates a new instance
	 */
	T instantiate();
}
