package com.sellefen.geasytools.geasysvg.core.api;

/**
 * Definition of an SVG document.
 * This document is responsible for creating just about anything.
 * TODO: add a method to get an existing element (like an ID?).
 * TODO: add a method to be called when an SVG element is selected... but really?
 */
public interface ISVGDocument extends IContainer {
	

	/**
	 * Get the width of a document.
	 * @return the width in pixels
	 */
	float getWidth();
	
	/**
	 * Get the height of a document.
	 * @return the height in pixels
	 */
	float getHeight();
	
	
	/**
	 * Set the width of a document.
	 * @param width in pixels
	 */
	void setWidth( float width );
	
	/**
	 * Set the height of a document.
	 * @param height in pixels
	 */
	void setHeight( float height );
	
	
	/**
	 * Get the title (text to be displayed in the SVG document).
	 * @return the title or null
	 */
	String getTitle();
	
	/**
	 * Set the title (text to be displayed in the SVG document).
	 * @param title a non-null String
	 */
	void setTitle( String title );
	
	
	/**
	 * Set the description.
	 * <p>
	 * This information will be available in the final SVG document to describe its content.
	 * </p>
	 * 
	 * @param desc a non-null String
	 */
	void setDesc( String desc );
	
	
	/**
	 * Get the description.
	 * @return the description or null
	 */
	String getDesc();

	
	
	
	
	
	
	/*
	 * Methods to add SVG elements.
	 */
	
	/**
	 * Adds a new circle.
	 * @param x
	 * @param y
	 * @param radius
	 * @return a circle and never null
	 */
	ICircle createCircle( float x, float y, float radius );
	
	
	/**
	 * Creates a new group.
	 * @return a group and never null
	 */
	IGroup createGroup();
	
	/**
	 * Creates a new group.
	 * @return a group and never null
	 */
	IGroup createGroup( float x, float y );
	
	
	/**
	 * Creates a new path.
	 * @return a path and never null
	 */
	IPath createPath( String path, float x, float y );
	
	
	/**
	 * Creates a new rectangle.
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @return a rectangle and never null
	 */
	IRectangle createRectangle( float x, float y, float width, float height );
	
	
	/**
	 * Creates a new rectangle.
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @param cornerRadius the corners' radius of the rectangle
	 * @return a rectangle and never null
	 */
	IRectangle createRectangle( float x, float y, float width, float height, double cornerRadius );
	
	
	/**
	 * Creates a text element.
	 * @param x
	 * @param y
	 * @param text
	 * @return
	 */
	IText createText( float x, float y, String text );
	
	
	/**
	 * Creates a marker.
	 * @param id
	 * @return
	 */
	IMarker createMarker(String id);



	
	
	/*
	 TODO: check
	 <svg:use>
	 
	 <clipPath>
	  */
}
