/*
 * Event contract that gives the name of the method that was called.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event;

public interface IMethodCalledEvent {

	public String getMethodName();

}
