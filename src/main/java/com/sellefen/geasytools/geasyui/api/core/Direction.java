package com.sellefen.geasytools.geasyui.api.core;

/**
 * To define different position of elements in 
 * relation with others Width or Height
 * 
 *
 */
public enum Direction {
	/**
	 * Eight compass sides and corners, plus CENTER.
	 */
	N,S,E,W,NW,SW,NE,SE,CENTER
}
