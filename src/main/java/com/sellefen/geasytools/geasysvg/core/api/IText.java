package com.sellefen.geasytools.geasysvg.core.api;

/**
 * Definition of an SVG text element.
 * See the SVG text element for more details.
 */
public interface IText extends ISVGElement {

	/**
	 * Get the text.
	 * @return the text or null
	 */
	String getText();


	/**
	 * Set the font.
	 * @param font
	 */
	void setFont(String font);

	/**
	 * Get the font.
	 * @return a non-null String
	 */
	String getFont();

	/**
	 * Set the font family.
	 * @param fontFamily
	 */
	void setFontFamily(String fontFamily);

	/**
	 * Get the font family.
	 * @return a non-null String
	 */
	String getFontFamily();

	/**
	 * Set the font size.
	 * @param size
	 */
	void setFontSize(int size);

	/**
	 * Get the font size.
	 * @return an integer
	 */
	int getFontsize();

	/**
	 * Set the text.
	 * @param text
	 */
	void setText(String text);
}
