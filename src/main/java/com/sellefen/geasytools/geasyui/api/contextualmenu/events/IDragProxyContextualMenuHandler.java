package com.sellefen.geasytools.geasyui.api.contextualmenu.events;

import com.sellefen.geasytools.geasyui.api.draggable.events.IDragProxyHandler;

/**
 * DragProxyContextualMenuHandler is the handler for every events
 * that occures on an IDragProxyContextualMenu
 * 
 *
 */
public interface IDragProxyContextualMenuHandler extends IContextualMenuHandler, IDragProxyHandler
{

}
