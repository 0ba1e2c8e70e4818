/*
 * Marker interface with no methods, held and returned by UIFieldWidget implementations.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

public interface IDataProvider {
	
}
