/*
 * Adds nothing to the shared manager contract; it is an empty extension of IManager.
 */
package com.sellefen.geasytools.webeditor.api.core.manager;

public interface IPluginManager extends IManager {
}
