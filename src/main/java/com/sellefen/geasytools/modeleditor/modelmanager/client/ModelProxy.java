/*
 * Proxy contract adding historizing, a name-to-Field map, and detach back to a plain object.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.Field;

import java.util.HashMap;

public interface ModelProxy<T> extends HasModelManager {
	
	public void historize();
	public HashMap<String, Field> getFields();
	public Object detach();

}
