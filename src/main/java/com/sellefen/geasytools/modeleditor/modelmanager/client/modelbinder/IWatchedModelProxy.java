/*
 * Proxy side of a watched model, giving typed access to its bound model, its binder and an
 * IBindedModelProxy.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder;

import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.IHasReflectionProxy;

public interface IWatchedModelProxy<T> extends IHasReflectionProxy {

	public T getBindedModel();

	public void setBindedModel(T bindedModel);

	/**
	 * Returns the raw IBinder type, so its generic parameters are not checked where it is used.
	 */
	public IBinder getBinder();

	public IBindedModelProxy getBindedModelProxy();

	
	
}
