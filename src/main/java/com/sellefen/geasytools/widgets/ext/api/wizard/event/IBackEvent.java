package com.sellefen.geasytools.widgets.ext.api.wizard.event;

import com.sellefen.geasytools.widgets.ext.api.wizard.IFrame;

/**
 * Api of the back event.
 */
public interface IBackEvent {

    /**
     * Return the actual frame before play the back event.
     * @return actual frame.
     */
    IFrame getActualFrame();

    /**
     * Return the next frame to show.
     * @return next frme.
     */
    IFrame getNextFrame();
    
}
