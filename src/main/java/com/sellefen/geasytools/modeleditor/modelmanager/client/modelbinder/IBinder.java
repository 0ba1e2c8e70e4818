/*
 * Hooks linking a watched model E to its bound model T: initialize, on instantiation, and bind.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder;

public interface IBinder<E extends IHasModelBinder, T> {

	public void initializeWatchedModel(E watchedModel, T bindedModel);

	public void onInstantiation(E watchedModel, T bindedModel);

	public void bind(E watchedModel, T bindedModel);

}
