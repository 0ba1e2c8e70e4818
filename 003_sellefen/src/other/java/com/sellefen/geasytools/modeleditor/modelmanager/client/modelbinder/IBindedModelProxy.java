package com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder;

/**
 * Interface for objects which are binded with a watched model through a model binder.
 * @see IWatchedModelProxy
 * @see IBinder
 * 
 */
public interface IBindedModelProxy  {

	/**
	 * Get the binded model.
	 * 
	 * @return the binded model
	 */
	Object getBindedModel();
	
	/**
	 * Set the binded model.
	 * 
	 * @param bindedModel The binded model
	 */
	void setBindedModel(Object bindedModel);

	/**
	 * Tell the binder to set a value for the given fieldName in the binded model. This will
	 * have for effect to trigger the update of the field value in the watched Model by
	 * notifying the model binders. If the binder has no defined a directive to update the
	 * watched model, the watched model will have the value "null" for the given fieldName.
	 * 
	 * @param fieldName
	 *            The fieldName to set
	 * @param value
	 *            The new value
	 */
	void setFieldValue(String fieldName, Object value);

	/**
	 * Tell the binder to set a value for the given fieldName in the binded model. This will
	 * have for effect to trigger the update of the field value in the watched Model by
	 * notifying the model binders. If the binder has no defined a directive to update the
	 * watched model, the watched model will have the value "null" for the given fieldName.
	 * 
	 * @param fieldName
	 *            The fieldName to set
	 * @param value
	 *            The new value
	 */
	void setFieldValue(String fieldName, Integer value);

	/**
	 * Tell the binder to set a value for the given fieldName in the binded model. This will
	 * have for effect to trigger the update of the field value in the watched Model by
	 * notifying the model binders. If the binder has no defined a directive to update the
	 * watched model, the watched model will have the value "null" for the given fieldName.
	 * 
	 * @param fieldName
	 *            The fieldName to set
	 * @param value
	 *            The new value
	 */
	void setFieldValue(String fieldName, Long value);

	/**
	 * Tell the binder to set a value for the given fieldName in the binded model. This will
	 * have for effect to trigger the update of the field value in the watched Model by
	 * notifying the model binders. If the binder has no defined a directive to update the
	 * watched model, the watched model will have the value "null" for the given fieldName.
	 * 
	 * @param fieldName
	 *            The fieldName to set
	 * @param value
	 *            The new value
	 */
	void setFieldValue(String fieldName, Float value);

	/**
	 * Tell the binder to set a value for the given fieldName in the binded model. This will
	 * have for effect to trigger the update of the field value in the watched Model by
	 * notifying the model binders. If the binder has no defined a directive to update the
	 * watched model, the watched model will have the value "null" for the given fieldName.
	 * 
	 * @param fieldName
	 *            The fieldName to set
	 * @param value
	 *            The new value
	 */
	void setFieldValue(String fieldName, Double value);

	/**
	 * Tell the binder to set a value for the given fieldName in the binded model. This will
	 * have for effect to trigger the update of the field value in the watched Model by
	 * notifying the model binders. If the binder has no defined a directive to update the
	 * watched model, the watched model will have the value "null" for the given fieldName.
	 * 
	 * @param fieldName
	 *            The fieldName to set
	 * @param value
	 *            The new value
	 */
	void setFieldValue(String fieldName, Boolean value);
}
