/*
 * Hands out manager objects through each class's getInstance instead of building new ones. For the
 * history, registry and proxy managers that is one static instance, so T only narrows the returned
 * reference type.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.UIBindingManager;

public class ModelManagerFactory<T> {
	
	public HistoryManager<T> getHistoryManager() {
		return HistoryManager.getInstance();
	}
	
	public ObservableManager<T> getObserverManager() {
		return ObservableManager.getInstance();
	}
	
	public UIBindingManager<T> getUIBindingManager() {
		return UIBindingManager.getInstance();
	}
	
	public ModelRegistry<T> getModelRegistry() {
		return ModelRegistry.getInstance();
	}
	
	public CloneManager<T> getCloneManager() {
		return CloneManager.getInstance();
	}
	
	public ModelProxyManager<T> getModelProxyManager() {
		return ModelProxyManager.getInstance();
	}

}
