package com.sellefen.geasytools.modeleditor.modelmanager.client.lookup;

import java.util.List;

/**
 * Proxy interface for lookup and register features.
 * 
 */
public interface IHasLookupProxy extends IHasLookup {

	/**
	 * Register an object which can be retrieved by lookup.
	 * 
	 * @param hasLookup
	 *            The object which could be retrieved
	 */
	void register(Object hasLookup);

	/**
	 * Register objects which can be retrieved by lookup.
	 * 
	 * @param lifeObjects
	 *            The objects which could be retrieved
	 */
	void register(Object... lifeObjects);

	/**
	 * Retrieve an object in hierarchy given its class.
	 * 
	 * @param classType
	 *            The class of the object to be retrieved.
	 * @return the object
	 */
	Object lookup(Class<?> classType);

	/**
	 * Retrieve a list of object in hierarchy given their class.
	 * 
	 * @param classType
	 *            The class of the object to be retrieved.
	 * @return the objects
	 */
	List<Object> lookupAll(Class<?> classType);
}
