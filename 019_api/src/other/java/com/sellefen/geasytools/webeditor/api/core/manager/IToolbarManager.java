/*
 * Toolbar manager that adds an initialize operation to IManager.
 */
package com.sellefen.geasytools.webeditor.api.core.manager;

public interface IToolbarManager extends IManager {

	public void initialize();
	
}
