package com.sellefen.geasytools.geasyui.api.contextualmenu.events;

import com.google.gwt.event.shared.EventHandler;

/**
 * A Contextual Menu is a kind of menu that displayed for 
 * an object that can have a local menu. ContextualMenuHandler is
 * the handler for every events that occures on this menu (open,
 * close, over, click...)
 * 
 * Contextual menu is associated to an IHasContextualMenu which
 * is usually an element being dragged or dropped
 * 
 * IDragProxyContextualMenu is a contextual menu for drag proxy element
 *
 */
public interface IContextualMenuHandler extends EventHandler {

}
