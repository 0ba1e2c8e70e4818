/*
 * Placeholder that holds a single toolbar component through a getter and setter.
 */
package com.sellefen.geasytools.webeditor.api.layout;

import com.sellefen.geasytools.webeditor.api.components.toolbar.IToolbarComponent;

public interface IToolBarPlaceHolder extends IPlaceHolder {
   IToolbarComponent getComponent();

   void setComponent(IToolbarComponent component);
}
