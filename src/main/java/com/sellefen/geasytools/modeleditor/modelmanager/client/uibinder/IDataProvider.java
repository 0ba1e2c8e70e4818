/*
 * Empty interface with no methods, serving only as a type marker.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

public interface IDataProvider {
	
}
