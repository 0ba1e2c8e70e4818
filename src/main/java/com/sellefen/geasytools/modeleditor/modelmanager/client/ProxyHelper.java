/*
 * Views a model that has a binder as its watched-model proxy through a plain cast.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client;

import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.IHasModelBinder;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.IWatchedModelProxy;

public class ProxyHelper {

	public static IWatchedModelProxy<?> getProxy(IHasModelBinder model) {
		// Throws ClassCastException when the object does not also implement IWatchedModelProxy.
		return (IWatchedModelProxy<?>) model;
	}

}
