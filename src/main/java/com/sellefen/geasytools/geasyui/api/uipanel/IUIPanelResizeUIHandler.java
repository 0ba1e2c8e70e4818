package com.sellefen.geasytools.geasyui.api.uipanel;

import com.google.gwt.event.dom.client.HasClickHandlers;

/**
 *
 * A handler placed on a UIPanel to configure its size.
 *
 */
public interface IUIPanelResizeUIHandler {

    /**
     * Display the two buttons for resize. Must be called by the source element
     * of this handler on a mouse over event ...
     */
    void show();

    /**
     * Hide the two buttons for resize. Must be called by the source element of
     * this handler on a mouse out event ...
     */
    void hide();

    /**
     *
     * @return width
     */
    int getWidth();

    /**
     *
     * @return height
     */
    int getHeight();

    /**
     *
     * @param width
     *            to apply
     */
    void setWidth(int width);

    /**
     *
     * @param height
     *            to apply
     */
    void setHeight(int height);

    /**
     *
     * @return increase
     */
    HasClickHandlers getIncreaseBtn();

    /**
     *
     * @return decrease
     */
    HasClickHandlers getDecreaseBtn();

    /**
     * Display the btn with a direct effect.
     */
    void showIncreaseBtn();

    /**
     * Display the btn with a direct effect.
     */
    void showDecreaseBtn();

    /**
     * Hide the btn with a direct effect.
     */
    void hideIncreaseBtn();

    /**
     * Hide the btn with a direct effect.
     */
    void hideDecreaseBtn();

    /**
     *
     * @return ui panel
     */
    IUIPanel getUIPanel();

    /**
     * Refresh the handler.
     */
    void refresh();

}
