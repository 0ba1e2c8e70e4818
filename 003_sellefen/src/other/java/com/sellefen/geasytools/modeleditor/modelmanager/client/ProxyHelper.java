package com.sellefen.geasytools.modeleditor.modelmanager.client;

import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.IHasModelBinder;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.IWatchedModelProxy;

public class ProxyHelper {

	/**
	 * Return the watchedModelProxy given a watchedModel.
	 * 
	 * @param model the watched model
	 * @return the watched model proxy
	 */
	public static IWatchedModelProxy<?> getProxy(
			final IHasModelBinder model) {

		// No conversion happens here: the model must itself implement IWatchedModelProxy,
		// otherwise this cast throws ClassCastException.
		return (IWatchedModelProxy<?>) model;
	}

}
