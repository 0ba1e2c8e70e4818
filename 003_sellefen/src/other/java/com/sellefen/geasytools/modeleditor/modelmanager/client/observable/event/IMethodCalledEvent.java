/*
 * Event contract exposing only the name of the called method.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event;

public interface IMethodCalledEvent {
	
	String getMethodName();
	
	
	
}
