/*
 * Multi-component placeholder that also tracks one actual content panel through a getter and
 * setter. Its addHandler takes content-panel placeholder handlers, overloading the addHandler
 * methods it inherits from its parent interfaces.
 */
package com.sellefen.geasytools.webeditor.api.layout;

import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.geasytools.webeditor.api.layout.events.IContentPanelPlaceHolderHandler;

public interface IContentPanelPlaceHolder
      extends IMultipleComponentPlaceHolder {
   IContentPanelComponent getActualPanel();

   void setActualPanel(IContentPanelComponent panel);

   void addHandler(IContentPanelPlaceHolderHandler handler);
}
