package com.sellefen.geasytools.diagrameditor.helper;

import java.util.HashMap;

public class DiagramHelper {

	public DiagramHelper() {
	}
	
	/**
	 * Shared by all callers and keyed by equals/hashCode; entries are never removed.
	 */
	private static HashMap<Object, Object> instances = new HashMap<Object, Object>();
	
	/**
	 * Register in container the object passed in argument, then return it. If the object is already registered for the given key, return the already registered object.
	 * @param key The key in the container.
	 * @param instance The object to register for the given key.
	 * @return If already exists an object registered for the given key, return it, otherwise return the object passed in arguments. 
	 */
	public static <T> T asSameInstance(Object key, T instance) {
		// A key mapped to null counts as absent, so a later instance replaces the null.
		if (instances.get(key) == null) {
			instances.put(key, instance);
		}
		
		// Unchecked cast: a key first registered with another type gives a ClassCastException at
		// the caller.
		return (T)instances.get(key);
	}
}
