/*
 * Placeholder for several components, with a reported maximum count and show or hide for all of
 * them at once. Components come back as a HashSet, so the returned collection holds no duplicates
 * and has no fixed order.
 */
package com.sellefen.geasytools.webeditor.api.layout;

import com.sellefen.geasytools.webeditor.api.components.IComponent;
import com.sellefen.geasytools.webeditor.api.layout.events.IMultipleComponentPlaceHolderHandler;

import java.util.HashSet;

public interface IMultipleComponentPlaceHolder extends IPlaceHolder {
   HashSet< IComponent > getComponents();

   void addComponent(IComponent component);

   int getMaxComponents();

   void hideAllComponents();

   void displayAllComponents();

   void addHandler(IMultipleComponentPlaceHolderHandler handler);
}
