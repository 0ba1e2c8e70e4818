/*
 * Callback receiving a value to set, typed only as Object.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

public interface SetterHandler {
	void setValue(Object value);
}
