/*
 * Empty interface declaring no methods, usable only as a type marker.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.reflection;

public interface IHasReflection {
	
}
