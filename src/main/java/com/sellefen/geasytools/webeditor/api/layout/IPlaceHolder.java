/*
 * Base placeholder contract, built as a GWT HasHandlers, with a title, name and position, width
 * and height setters, handler registration, and show and hide.
 */
package com.sellefen.geasytools.webeditor.api.layout;

import com.sellefen.geasytools.webeditor.api.layout.events.IPlaceHolderHandler;
import com.google.gwt.event.shared.HasHandlers;

public interface IPlaceHolder extends HasHandlers {
   String getTitle();

   void setTitle(String title);

   String getName();

   void setName(String name);

   void setWidth(int width);

   void setHeight(int height);

   IPlaceHolderPosition getPosition();

   void setPosition(IPlaceHolderPosition position);

   void addHandler(IPlaceHolderHandler handler);

   void show();

   void hide();
}
