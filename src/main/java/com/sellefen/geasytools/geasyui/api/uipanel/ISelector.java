package com.sellefen.geasytools.geasyui.api.uipanel;

/**
 * Selector is meta for the Selection Marker
 *
 *
 *
 */
public interface ISelector {

}
