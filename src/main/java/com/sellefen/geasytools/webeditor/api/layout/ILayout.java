/*
 * Layout contract that maps positions to placeholders in a HashMap. It has typed accessors for the
 * main menu, toolbar and main content panel placeholders, and a lookup by position.
 */
package com.sellefen.geasytools.webeditor.api.layout;

import java.util.HashMap;

public interface ILayout {
   HashMap< IPlaceHolderPosition, IPlaceHolder > getPlaceHolders();

   void addPlaceHolder(IPlaceHolderPosition position, IPlaceHolder placeHolder);

   IMainMenuPlaceHolder getMainMenuPlaceHolder();

   IToolBarPlaceHolder getToolBarPlaceHolder();

   IContentPanelPlaceHolder getMainContentPanelPlaceHolder();

   IPlaceHolder getPlaceHolderByPosition(IPlaceHolderPosition position);
}
