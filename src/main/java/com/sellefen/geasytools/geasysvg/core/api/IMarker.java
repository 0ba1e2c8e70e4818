package com.sellefen.geasytools.geasysvg.core.api;

/**
 * A marker (used by IPath).
 * See the SVG marker element for more details.
 */
public interface IMarker extends ISVGElement, IContainer {
	
	/**
	 * Set the refX.
	 * @param refX
	 */
	void setRefX( double refX );
	
	/**
	 * Set the refY.
	 * @param refY
	 */
	void setRefY( double refY );
	
	
	/**
	 * Get the refX.
	 * @return
	 */
	double getRefX();
	
	/**
	 * Get the refY.
	 * @return
	 */
	double getRefY();

	

	/*
	 * Special access to witdh and height.
	 */
	@Override
	void setHeight( float height );
	@Override
	void setWidth( float width );
	/**
	 * Only markers declare this; unlike the overrides around it, ISVGElement has no orientation
	 * setter.
	 */
	void setOrient(String orientation);
	@Override
	float getWidth();
	@Override
	float getHeight();
}
