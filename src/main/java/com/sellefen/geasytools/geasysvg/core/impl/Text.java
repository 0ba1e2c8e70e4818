/*
 * Wraps a text element, caching the string and font settings after forwarding each one to impl.
 * Width and height are always read from impl, so any value set through the inherited setWidth or
 * setHeight is ignored by these getters. x and y go to impl as absolute values, as in Circle.
 */
package com.sellefen.geasytools.geasysvg.core.impl;

import com.sellefen.geasytools.geasysvg.core.api.IText;
import com.google.gwt.user.client.Element;

/**
 * <code>Text</code> is an implementation of <code>IText</code>.
 * For more details please see the API.
 * @see IText
 *
 */
public class Text extends SVGElement implements IText {

	private String font;
	private String fontFamily;
	/**
	 * fontSize is 0 until setFontSize runs; font and fontFamily stay null until they are set.
	 */
	private int fontSize;
	private String text;

	public Text(Element element, String text, float x, float y) {
		super(element, x, y);
		// The constructor only records the text; impl is not told of it.
		this.text = text;
	}

	@Override
	public String getFont() {
		return font;
	}

	@Override
	public String getFontFamily() {
		return fontFamily;
	}

	@Override
	public int getFontsize() {
		return fontSize;
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public void setFont(String font) {
		((IText) impl).setFont(font);
		this.font = font;
	}

	@Override
	public float getWidth() {
		return ((IText) impl).getWidth();
	}

	@Override
	public float getHeight() {
		return ((IText)impl).getHeight();
	}

	@Override
	public void setFontFamily(String fontFamily) {
		((IText) impl).setFontFamily(fontFamily);
		this.fontFamily = fontFamily;
	}

	@Override
	public void setFontSize(int size) {
		((IText) impl).setFontSize(size);
		this.fontSize = size;
	}

	@Override
	public void setText(String text) {
		((IText) impl).setText(text);
		this.text = text;
	}

	@Override
	public void setX(float x) {
		impl.setX(x);
		super.setX(x);
	}

	@Override
	public void setY(float y) {
		impl.setY(y);
		super.setY(y);
	}

}
