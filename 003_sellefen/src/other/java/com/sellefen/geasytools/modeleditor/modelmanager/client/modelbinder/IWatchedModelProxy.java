package com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder;

import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.IHasReflectionProxy;

/**
 * Interface which contains getters and setters for properties :
 * <ul>
 * <li>the binded model</li>
 * <li>the model binder proxy (the binder responsible of the binded model)</li>
 * </ul>
 * @see Binder
 * @see IBinder
 * 
 * 
 */
public interface IWatchedModelProxy<T> extends IHasReflectionProxy {

	/**
	 * Get the binded model.
	 * 
	 * @return the binded model
	 */
	T getBindedModel();

	/**
	 * Set the binded model.
	 * 
	 * @param bindedModel
	 *            The binded model
	 */
	void setBindedModel(T bindedModel);

	/**
	 * Return the linked binder for the watched model.
	 */
	IBinder getBinder();

	/**
	 * Get a proxy for the bindedModel object.
	 */
	IBindedModelProxy getBindedModelProxy();
}
