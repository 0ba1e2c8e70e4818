/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets.layout;

import com.gwtext.client.core.RegionPosition;

/**
 * The region of a border layout where a child goes.
 */
public class BorderLayoutData extends LayoutData {

	private final RegionPosition region;

	public BorderLayoutData(RegionPosition region) {
		this.region = region;
	}

	public RegionPosition getRegion() {
		return region;
	}
}
