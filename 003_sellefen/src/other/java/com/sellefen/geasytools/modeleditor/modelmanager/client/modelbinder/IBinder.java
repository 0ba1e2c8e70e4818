package com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder;

/**
 * Interface for Binders. A class which use this interface (via annotation) will be
 * registered as an available binder context for interested models.
 * 
 * @param <E>
 *            The type of watched model
 * @param <T>
 *            The type of binded model
 */
public interface IBinder<E extends IHasModelBinder, T> {

	/**
	 * Creates an association between an instance of watched model and an instance of binded
	 * model. Declare here the directives to update instances in both sides given a particular
	 * event (ex: create the binded model when the watched model is filled with
	 * projectIdentifier).
	 * 
	 * @param watchedModel
	 *            The watched model
	 * @param bindedModel
	 *            The binded model
	 */
	void bind(E watchedModel, T bindedModel);

	/**
	 * Called when an instance of watched model is made either by instantiation or loading
	 * operation. Useful to initialize a model with default values for given fields etc ...
	 * 
	 * @param watchedModel
	 *            The created watched model
	 * @param bindedModel
	 *            An instance of binded model kind. In case of instantiation operation, this
	 *            object is null, else this reference the target object to be created.
	 */
	void initializeWatchedModel(E watchedModel, T bindedModel);

	/**
	 * Called on instantiation of an object (watched or not model). Useful for revert actions
	 * like clear binded model to be created in watched model.
	 * 
	 * @param object
	 *            The instantiated object
	 * @param bindedModel
	 *            An instance of binded model kind. In case of instantiation operation, this
	 *            object is null, else this reference the target object to be created.
	 */
	void onInstantiation(E object, T bindedModel);

}
