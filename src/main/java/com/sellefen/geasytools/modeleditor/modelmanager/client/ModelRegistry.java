/*
 * Singleton map from a proxy class to the model class it stands for. Lookups return null for
 * unmapped types, and adding a mapping for an already mapped proxy class replaces it.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client;

import java.util.HashMap;

public class ModelRegistry<T> {
	
	private HashMap<Class<?>,Class<?>> proxyMapping = new HashMap<Class<?>,Class<?>>();
	private static ModelRegistry instance = new ModelRegistry();
	
	private ModelRegistry() {
		
	}
	
	public Class<?> getModelProxyRealType(T modelProxy) {
		// Matches the exact runtime class only, so a subclass of a registered proxy type is not
		// found.
		return proxyMapping.get(modelProxy.getClass());
	}
	
	public Class<?> getModelProxyRealType(Class<?> modelProxyType) {
		return proxyMapping.get(modelProxyType);
	}
	
	public void addProxyMappedType(Class<?> modelProxyType, Class<?> clazz) {
		proxyMapping.put(modelProxyType, clazz);
	}
	
	public static ModelRegistry getInstance() {
		return instance;
	}
}
