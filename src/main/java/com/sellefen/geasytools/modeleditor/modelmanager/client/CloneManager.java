package com.sellefen.geasytools.modeleditor.modelmanager.client;

import java.util.Map;

/**
 * Copies the state of a model into another one, typically a proxy made with GWT.create, so that
 * a model received from a service can be observed and historized again.
 */
public class CloneManager<T> {

	private static CloneManager instance = new CloneManager();

	private CloneManager() {
	}

	public static CloneManager getInstance() {
		return instance;
	}

	/**
	 * The target takes the source state through its own copy. The mapping of objects already
	 * cloned is not used by this copy.
	 */
	public void clone(T source, T target, Map<?, ?> mapping) {
		((HasModelManager) target).copy(source);
	}
}
