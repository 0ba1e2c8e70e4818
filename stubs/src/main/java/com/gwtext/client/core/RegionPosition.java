/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.core;

/**
 * The regions of a border layout.
 */
public enum RegionPosition {
	NORTH, SOUTH, EAST, WEST, CENTER
}
