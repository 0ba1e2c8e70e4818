/*
 * Static fields describing the one drag in progress, shared program-wide and written by the
 * default mouse-down handler. initialize resets the element to null and every coordinate and delta
 * to zero.
 */
package com.sellefen.geasytools.geasyui.impl.draggable;

import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;

public class GlobalDragData {
	
	public static IDraggableElement currentDraggedElement; 
	
	public static int dragStartInitialX;
	public static int dragStartInitialY;
	
	public static int dragXdelta;
	public static int dragYdelta;
	
	public static void initialize(){
		currentDraggedElement = null;
		
		dragStartInitialX = 0;
		dragStartInitialY = 0;
		
		dragXdelta = 0;
		dragYdelta = 0;
	}

}
