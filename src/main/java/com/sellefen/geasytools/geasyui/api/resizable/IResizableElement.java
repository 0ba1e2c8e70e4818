package com.sellefen.geasytools.geasyui.api.resizable;

import com.sellefen.geasytools.geasyui.api.core.IPoint;
import com.sellefen.geasytools.geasyui.api.resizable.events.IResizeHandler;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.google.gwt.event.shared.HandlerManager;
import com.google.gwt.event.shared.HasHandlers;

/**
 *
 * Resizable objects functionnality, for an IUIElement element, please see the
 * Resizable interface.
 *
 *
 * CONSTRAINT : this interface works only for an IUIElement AND an IDraggable !
 */
public interface IResizableElement extends HasHandlers {

    /**
     *
     * @return the UIPanel associated to the element. Is used to predict
     *         elements proportion and positions from his children.
     */
    IUIPanel getUIPanel();

    /**
     *
     * @return the north/west point of the UI Element.
     */
    IPoint getNorthWestPoint();

    /**
     *
     * @return the south/east point of the UI Element.
     */
    IPoint getSouthEastPoint();

    /**
     *
     * @return the north/east point of the UI Element.
     */
    IPoint getNorthEastPoint();

    /**
     *
     * @return the south/west point of the UI Element.
     */
    IPoint getSouthWestPoint();

    /**
     *
     * @return a handler manager managing the default mechanisms of the
     *         IResizableElement
     */
    IResizableElementDefaultHandlers getResizableDefaultHandlers();

    /**
     *
     * @return true if the north/west corner of the element is adapting
     */
    boolean isResizableOnNorthWest();

    /**
     *
     * @return true if the south/east corner of the element is adapting
     */
    boolean isResizableOnSouthEast();

    /**
     *
     * @return true if the north/east corner of the element is adapting
     */
    boolean isResizableOnNorthEast();

    /**
     *
     * @return true if the south/west corner of the element is adapting
     */
    boolean isResizableOnSouthWest();

    /**
     *
     * @return the handler manager
     */
    HandlerManager getHandlerManager();

    /**
     *
     * @param resizeHandler
     *            user handler
     */
    void addResizeHandler(IResizeHandler resizeHandler);

    /**
     *
     * @return width
     */
    float getWidth();

    /**
     *
     * @return height
     */
    float getHeight();

    /**
     *
     * @param height
     *            to apply
     */
    void setHeight(float height);

    /**
     *
     * @param width
     *            to apply
     */
    void setWidth(float width);
}
