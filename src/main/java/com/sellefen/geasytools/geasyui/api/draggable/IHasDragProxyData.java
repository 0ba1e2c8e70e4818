package com.sellefen.geasytools.geasyui.api.draggable;

/**
 * Data a palette entry hands to the element factory.
 */
public interface IHasDragProxyData {
}
