/*
 * Models that can produce a clone and take state copied from another object.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client;

public interface HasModelManager {
	public HasModelManager getClone();
	public void copy(Object model);
}
