/*
 * Proxy side of a detachable model, returning a detached T with or without a caller-supplied Map.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.detachable;

import java.util.Map;

public interface IDetachableProxy<T> extends IDetachable {

	public T getDetachedModel();

	public T getDetachedModel(Map mapping);

}
