/*
 * Singleton that turns a proxy back into its plain model by calling detach.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client;

public class ModelProxyManager<T> {
	
	private static ModelProxyManager instance = new ModelProxyManager(); 


	private ModelProxyManager() {
		
	}
	
	/**
	 * Input that is not a proxy throws IllegalStateException, and the result is cast to T
	 * unchecked.
	 */
	public T detach(T proxy) {
		if (proxy instanceof ModelProxy) {
			ModelProxy p = (ModelProxy) proxy;
			return (T) p.detach();
		}
		throw new IllegalStateException("arg0 should be instance of "+  ModelProxy.class);
	}
	
	public static ModelProxyManager getInstance() {
		return instance;
	}
	
}
