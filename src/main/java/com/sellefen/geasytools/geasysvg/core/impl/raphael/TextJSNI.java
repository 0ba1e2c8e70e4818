/*
 * Backs IText with a JavaScript text object placed at x, y with its content; createTextJS returns
 * its DOM node. Each setter forwards one value to a native method that writes the matching
 * attribute on the wrapper held by the base class. The text, font, font family, size and position
 * therefore all change in place.
 */
package com.sellefen.geasytools.geasysvg.core.impl.raphael;

import com.sellefen.geasytools.geasysvg.core.api.IText;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.Element;

public class TextJSNI extends SVGElementJSNI implements IText{
	
	protected native Element createTextJS(JavaScriptObject canvas , float x, float y , String text) /*-{
       var svgElement = canvas.text(x, y, text);
       return svgElement.node;
	}-*/ ;

	@Override
	public String getFont() {
		return null;
	}

	@Override
	public String getFontFamily() {
		return null;
	}

	@Override
	public int getFontsize() {
		return 0;
	}

	@Override
	public String getText() {
		return null;
	}

	/**
	 * Writes the combined font attribute as given, for example "12px Arial"; the family and the
	 * size also have their own setters.
	 */
	@Override
	public void setFont(String font) {
		setFontJS(getSvgElementJsObject(),font);
	}

	@Override
	public void setFontFamily(String fontFamily) {
		setFontFamilyJS(getSvgElementJsObject(),fontFamily);		
	}

	/**
	 * The size is an int, so fractional sizes such as 10.5 cannot be set through this call.
	 */
	@Override
	public void setFontSize(int size) {
		setFontSizeJS(getSvgElementJsObject(),size);
		
	}

	/**
	 * Replaces the whole text content rather than appending to it.
	 */
	@Override
	public void setText(String text) {
		setTextJS(getSvgElementJsObject(),text);		
	}
	
	/**
	 * Text is placed through its x and y attributes, unlike circles, which write cx and cy.
	 */
	@Override
	public void setX(float x){
		setXJS(getSvgElementJsObject(), x);
	}
	
	@Override
	public void setY(float y){
		setYJS(getSvgElementJsObject(), y);
	}
	
    public native void setXJS(JavaScriptObject jsObject, float x)/*-{
        jsObject.attr("x",x);
    }-*/;
    
    public native void setYJS(JavaScriptObject jsObject, float y)/*-{
        jsObject.attr("y",y);
    }-*/;
	
	public native void setFontJS(JavaScriptObject jsObject, String font)/*-{
        jsObject.attr("font",font);
	}-*/;
	
	public native void setFontFamilyJS(JavaScriptObject jsObject, String fontFamily)/*-{
        jsObject.attr("font-family",fontFamily);
	}-*/;
	
	public native void setFontSizeJS(JavaScriptObject jsObject, int size)/*-{
        jsObject.attr("font-size",size);
    }-*/;

	public native void setTextJS(JavaScriptObject jsObject, String text)/*-{
        jsObject.attr("text",text);
    }-*/;

}
