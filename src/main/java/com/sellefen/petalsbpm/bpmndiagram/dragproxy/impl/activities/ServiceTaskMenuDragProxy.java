/*
 * Adapts the service task drag proxy for a contextual menu, keeping its label, icons and element
 * type and adding the IHasMenuDragProxy members. The menu subject is kept by its setter and
 * getter, size is read from the rendered widget, and mouse-over events come from the DOM.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.activities;

import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasDragProxyContextualMenu;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasMenuDragProxy;
import com.sellefen.geasytools.geasyui.api.contextualmenu.events.IDragProxyContextualMenuHandler;
import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.event.shared.HandlerRegistration;

import java.util.LinkedHashSet;

public class ServiceTaskMenuDragProxy extends ServiceTaskDragProxy
        implements IHasMenuDragProxy {


    /**
     * Starts empty and nothing here adds to it; getDragProxies returns this same set, so a
     * caller's additions land here.
     */
    private LinkedHashSet<IHasMenuDragProxy> subDragProxies =
            new LinkedHashSet<IHasMenuDragProxy>();

    private IHasDragProxyContextualMenu subject;


    public ServiceTaskMenuDragProxy(IUIPanel uipanel) {
        super(uipanel);
        
        // Fixes the widget at 17 by 17 pixels, the size getWidth and getHeight later read back.
        setPixelSize(17, 17);
    }


    @Override
    public IHasDragProxyContextualMenu getContextualMenuSubject() {
        return subject;
    }

    @Override
    public void setContextualMenuSubject(IHasDragProxyContextualMenu subject) {
        this.subject = subject;

    }

    /**
     * The handler is neither stored nor called, so registering one has no effect.
     */
    @Override
    public void addContextualMenuHandler(
            IDragProxyContextualMenuHandler handler) {
        // No sub-context menu

    }

    @Override
    public LinkedHashSet<IHasMenuDragProxy> getDragProxies() {
        return subDragProxies;
    }

    @Override
    public float getHeight() {
        // GWT offset sizes are 0 while the widget is detached or hidden, so this is only
        // meaningful once shown.
        return this.getOffsetHeight();
    }

    @Override
    public Direction getMenuDirection() {
        return null;
    }

    @Override
    public float getWidth() {
        return this.getOffsetWidth();
    }


    @Override
    public HandlerRegistration addMouseOverHandler(MouseOverHandler handler) {
        // The returned registration removes the native mouseover listener added here.
        return this.addDomHandler(handler, MouseOverEvent.getType());
    }

}
