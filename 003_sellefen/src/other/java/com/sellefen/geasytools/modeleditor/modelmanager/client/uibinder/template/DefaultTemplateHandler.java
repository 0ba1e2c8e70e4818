/*
 * Declares one load operation that takes a container id and returns a boolean.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.template;

public interface DefaultTemplateHandler {
	public boolean load(String containerId);
}
