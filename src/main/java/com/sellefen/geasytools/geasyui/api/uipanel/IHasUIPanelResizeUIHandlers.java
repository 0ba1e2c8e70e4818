package com.sellefen.geasytools.geasyui.api.uipanel;

import com.sellefen.geasytools.geasyui.api.core.IRegion;

/**
 *
 * Basic model getters for the four handlers of a UIPanel.
 *
 *
 *
 */
public interface IHasUIPanelResizeUIHandlers {

    /**
     * Each side of the UIPanel exposes an IRegion here and an IUIPanelResizeUIHandler below;
     * refreshUIHandlers runs when a resize ends.
     */
    IRegion getTopRegion();

    IRegion getBottomRegion();

    IRegion getLeftRegion();

    IRegion getRightRegion();

    /**
     *
     * @return top resize handler
     */
    IUIPanelResizeUIHandler getTopResizeHandler();

    /**
     *
     * @return bottom resize handler
     */
    IUIPanelResizeUIHandler getBottomResizeHandler();

    /**
     *
     * @return left resize handler
     */
    IUIPanelResizeUIHandler getLeftResizeHandler();

    /**
     *
     * @return right resize handler
     */
    IUIPanelResizeUIHandler getRightResizeHandler();

    /**
     *
     * @return configuration on how to resize the UIPanel.
     */
    IUIPanelResizeConfiguration getResizeConfiguration();

    /**
     *
     * This method has to refresh the different sizes of the source element of
     * the current resize handler when a resize end event is launched.
     */
    void refreshUIHandlers();
}
