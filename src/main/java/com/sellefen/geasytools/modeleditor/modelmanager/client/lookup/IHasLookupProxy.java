/*
 * Registry contract in which objects are registered singly or in bulk, then found by class.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.lookup;

import java.util.List;

public interface IHasLookupProxy extends IHasLookup {

	public void register(Object object);

	public void register(Object... objects);

	public Object lookup(Class<?> clazz);

	/**
	 * Unlike lookup, returns every match as a list.
	 */
	public List<Object> lookupAll(Class<?> clazz);

}
