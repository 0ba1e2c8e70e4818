/*
 * Adds no members beyond the shared manager contract it extends.
 */
package com.sellefen.geasytools.webeditor.api.core.manager;

public interface IErrorManager extends IManager {
}
