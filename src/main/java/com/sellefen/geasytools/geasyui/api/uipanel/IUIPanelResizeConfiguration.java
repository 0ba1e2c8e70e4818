package com.sellefen.geasytools.geasyui.api.uipanel;

/**
 *
 * Basic model for the resize configuration of an IUIPanel.
 *
 *
 */
public interface IUIPanelResizeConfiguration {

    /**
     *
     * @return increase size
     */
    int getIncreaseSize();

    /**
     *
     * @return decrease size
     */
    int getDecreaseSize();

    /**
     *
     * @return actual width
     */
    int getActualWidth();

    /**
     * 
     * @return actual height
     */
    int getActualHeight();

    /**
     *
     * @return max width allowed
     */
    int getMaxWidth();

    /**
     *
     * @return min width allowed
     */
    int getMinWidth();

    /**
     *
     * @return max height allowed
     */
    int getMaxHeight();

    /**
     *
     * @return min height allowed
     */
    int getMinHeight();

    /**
     *
     * @return ui panel linked
     */
    IUIPanel getUIPanel();
}
