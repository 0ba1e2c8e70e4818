/*
 * Empty interface with no members; unlike most managers here, it does not extend IManager.
 */
package com.sellefen.geasytools.webeditor.api.core.manager;

public interface ICoreManager {
}
