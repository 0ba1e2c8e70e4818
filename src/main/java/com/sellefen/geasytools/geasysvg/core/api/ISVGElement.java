package com.sellefen.geasytools.geasysvg.core.api;

/**
 * The interface that define what an SVG element is.
 */
public interface ISVGElement {

	/**
	 * Sets an ID.
	 * @param id
	 */
	void setId( String id );
	
	
	/**
	 * Get the element ID.
	 * @return a non-null String
	 */
	String getId();
	
	
	/**
	 * Get the container to which this SVG element is attached.
	 * @return a container (a group, possibly the document) or null, if there is no container.
	 */
	IContainer getContainer();
	
	
	/**
	 * Set the container to which this SVG element is attached.
	 * @param container a non-null container
	 */
	void setContainer( IContainer container );
	
	
	/**
	 * Get the y coordinate.
	 * @return
	 */
	float getY();
	
	/**
	 * Get the x coordinate.
	 * @return
	 */
	float getX();
	
	
	/**
	 * Set the x coordinate.
	 * @param x
	 */
	public void setX( float x );
	
	
	/**
	 * Set the y coordinate.
	 * @param y
	 */
	public void setY( float y );
	
	
	/**
	 * Get the visible status of this element.
	 * @return true if it is visible, false otherwise
	 */
	boolean isVisible();
	
	/**
	 * Set the canvas to which this element is attached.
	 * @param document
	 */
	void setCanvas(ISVGDocument document);
	
	/**
	 * Get the canvas to which this element is attached.
	 * @return
	 */
	ISVGDocument getCanvas();
	

	/**
	 * Set the visible status of this element.
	 * @param visible
	 */
	void setVisible( boolean visible );
	
	
	/**
	 * This method can be applied to a path, a group, an image or a text element.
	 * @param deg
	 * @param absolute Absolute specifies whether it's a relative or absolute rotation
	 */
	void rotate( float deg, boolean absolute );
	
	
	/**
	 * This method can be applied to a path, a group, an image or a text element.
	 * @param deg
	 * @param centerX
	 * @param centerY
	 */
	void rotate( float deg, int centerX, int centerY );
	
	
	/**
	 * This method can be applied to a path, a group, an image or a text element.
	 * @param x
	 * @param y
	 */
	void translate( float x, float y );
	
	
	/**
	 * This method can be applied to a path, a group, an image or a text element.
	 * @param x
	 * @param y
	 */
	void scale( float x, float y );
	
	
	/**
	 * This method can be applied to a path, a group, an image or a text element.
	 * @param x
	 * @param y
	 * @param sx
	 * @param sy
	 */
	void scale( float sx, float sy, float x, float y );

	
	/**
	 * This method can be applied to a path, a group, an image or a text element.
	 */
	void toFront();
	
	
	/**
	 * This method can be applied to a path, a group, an image or a text element.
	 */
	void toBack();
	
	
	/**
	 * Removes this SVG element.
	 */
	void remove();
	
	
	
	
	
	
	/*
	 * Special access to styles.
	 */

	/**
	 * Set the stroke colour.
	 * @param strokeColor
	 */
	void setStokeColour(String strokeColor);
	
	/**
	 * Get the stroke colour.
	 * @return a non-null string
	 */
	String getStrokeColour();
	
	/**
	 * Set the opacity.
	 * @param opacity
	 */
	void setFillOpacity( float opacity );
	
	/**
	 * Get the opacity.
	 * @return a float
	 */
	float getFillOpacity();
	
	/**
	 * Set the stroke dash array.
	 * @param dashArray
	 */
	void setStrokeDashArray( String dashArray );
	
	/**
	 * Get the stroke dash array.
	 * @return a non-null string
	 */
	String getStrokeDashArray();
	
	/**
	 * Set the fill colour.
	 * @param fillColour
	 */
	void setFillColour(String fillColour);
	
	/**
	 * Get the fill colour.
	 * @return a non-null string
	 */
	String getFillColour();
	
	/**
	 * Get the width.
	 * @return
	 */
	public float getWidth();
	
	/**
	 * Get the height.
	 * @return
	 */
	public float getHeight();
	
	/**
	 * Set the width.
	 * @param width
	 */
	public void setWidth(float width);
	
	/**
	 * Set the height.
	 * @param height
	 */
	public void setHeight(float height);
}
