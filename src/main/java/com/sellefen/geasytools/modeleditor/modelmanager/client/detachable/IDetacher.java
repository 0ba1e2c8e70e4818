/*
 * Strategy that turns a detachable proxy of T into a plain T, with or without a Map.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.detachable;

import java.util.Map;

public interface IDetacher<T, E extends IDetachableProxy<T>> {
	
	public T detach(E watchedObject);

	public T detach(E watchedObject, Map mapping);

}
