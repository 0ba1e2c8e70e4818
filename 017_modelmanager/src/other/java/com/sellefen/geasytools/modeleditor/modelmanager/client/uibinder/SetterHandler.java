/*
 * Callback with a single method that receives a value to set.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

public interface SetterHandler {

	void setValue(Object value);
	
}
