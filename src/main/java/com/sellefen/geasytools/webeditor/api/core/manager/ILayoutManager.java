/*
 * Adds no members to IManager; only the base manager contract applies.
 */
package com.sellefen.geasytools.webeditor.api.core.manager;

public interface ILayoutManager extends IManager {
}
