/*
 * Holds two pixel corrections, both zero until set. DraggableElementDefaultHandlers adds them to
 * the horizontal and vertical grab offsets it computes on each mouse down.
 */
package com.sellefen.geasytools.geasyui.impl.draggable;

public class DefaultHandlersConfig {
	
	private int dxAdjustment;
	private int dyAdjustment;
	
	public DefaultHandlersConfig() {
	}
	
	public void setDXadjustment(int xAdjustment){
		dxAdjustment = xAdjustment;
	}
	
	public void setDYadjustment(int yAdjustment){
		dyAdjustment = yAdjustment;
	}
	
	public int getDXajustment(){
		return dxAdjustment;
	}
	
	public int getDYadjustment(){
		return dyAdjustment;
	}

}
