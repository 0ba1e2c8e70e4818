/*
 * Marker for drag-proxy menu settings; it adds nothing to the base configuration.
 */
package com.sellefen.geasytools.geasyui.api.contextualmenu;

public interface IDragProxyContextualMenuConfiguration extends IContextualMenuConfiguration {

}
