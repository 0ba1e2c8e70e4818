package com.sellefen.geasytools.diagrameditor.helper;

import java.util.HashMap;

public class DiagramHelper {

	private static HashMap<Object, Object> instances = new HashMap<Object, Object>();

	/* Returns the instance first registered for the key, registering the given one if there is none */
	@SuppressWarnings("unchecked")
	public static <T> T asSameInstance(Object key, T elementUI) {
		// A key mapped to null counts as absent, so a later call replaces a stored null.
		if (DiagramHelper.instances.get(key) == null) {
			DiagramHelper.instances.put(key, elementUI);
		}
		return (T) DiagramHelper.instances.get(key);
	}
	
}
