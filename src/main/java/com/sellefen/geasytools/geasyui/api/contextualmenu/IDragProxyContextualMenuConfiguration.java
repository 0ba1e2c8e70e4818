/*
 * Adds nothing to the general configuration; it only marks the type used by drag proxy menus.
 */
package com.sellefen.geasytools.geasyui.api.contextualmenu;

public interface IDragProxyContextualMenuConfiguration extends IContextualMenuConfiguration {

}
