package com.sellefen.geasytools.geasyui.impl.core;

import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

/**
 * Test element of a type the tray refuses.
 */
public class Other extends Box {

	public Other(IUIPanel panel, String id) {
		super(panel, id, 20, 20);
	}
}
