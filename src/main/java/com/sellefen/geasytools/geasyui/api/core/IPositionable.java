package com.sellefen.geasytools.geasyui.api.core;

/**
 * IPositionable define standard methods that
 * can position/dimension an element in UIPanel Space
 * 
 *
 */
public interface IPositionable {
	/**
	 * Relative coordinates are float and settable; absolute ones are int and only read here.
	 */
	float getRelativeX();
	float getRelativeY();
	int getAbsoluteTop();
	int getAbsoluteLeft();
	void setRelativeX(float x);
	void setRelativeY(float y);
	
	/**
	 * To contextualized a positionable element into
	 * a container, the reference will allow 
	 * every relative movement to take place inside
	 * the given container's space
	 * @param container
	 */
	void setContainer(IContainer container);
	IContainer getContainer();
}
