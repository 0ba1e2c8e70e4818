/*
 * Placeholder that holds a single menu component through a getter and setter.
 */
package com.sellefen.geasytools.webeditor.api.layout;

import com.sellefen.geasytools.webeditor.api.components.menu.IMenuComponent;

public interface IMainMenuPlaceHolder extends IPlaceHolder {
   IMenuComponent getComponent();

   void setComponent(IMenuComponent component);
}
