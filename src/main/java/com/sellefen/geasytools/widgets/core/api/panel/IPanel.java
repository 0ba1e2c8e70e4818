/*
 * Contract for a titled widget whose width and height are set as integers.
 */
package com.sellefen.geasytools.widgets.core.api.panel;

import com.sellefen.geasytools.widgets.core.api.widget.IWidget;

public interface IPanel extends IWidget {
	
	void setTitle (String title);
	
	String getTitle ();
	
	void setWidth (int width);
	
	void setHeight (int height);
}
