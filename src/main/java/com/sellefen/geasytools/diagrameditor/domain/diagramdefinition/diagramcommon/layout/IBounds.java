package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.diagramcommon.layout;

/**
 * A rectangle held as its top left corner plus a width and height. This interface sets no rule
 * against zero or negative sizes, so callers cannot rely on one.
 */
public interface IBounds {

	/**
	 * set the x component of the top left corner
	 *
	 * @param x
	 */
	void setX(double x);
	
	/**
     * set the y component of the top left corner
     *
     * @param y
     */
    void setY(double y);
	
	/**
	 * 
	 * @return the x component of the top left corner 
	 */
	double getX();
	
	
	/**
	 * 
	 * @return the y component of the top left corner
	 */
	double getY();

	/**
	 * 
	 * @return the width of the rectangle
	 */
	public double getWidth();

	/**
	 * 
	 * @return the height of the rectangle
	 */
	public double getHeight();

	/**
	 * set the width of the rectangle
	 * 
	 * @param {double} width the width to set
	 */
	public void setWidth(double width);

	/**
	 * set the height of the rectangle
	 * 
	 * @param {double} height the height to set
	 */
	public void setHeight(double height);
	

}
