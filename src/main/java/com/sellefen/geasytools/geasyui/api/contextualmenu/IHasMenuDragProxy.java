/*
 * Declares a drag proxy that can carry a menu and points back to the element whose contextual menu
 * it stands for.
 */
package com.sellefen.geasytools.geasyui.api.contextualmenu;

import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxy;

public interface IHasMenuDragProxy extends IHasDragProxy, IHasDragProxyContextualMenu {
  IHasDragProxyContextualMenu getContextualMenuSubject();
  void setContextualMenuSubject(IHasDragProxyContextualMenu contextualMenuSubject);
}
