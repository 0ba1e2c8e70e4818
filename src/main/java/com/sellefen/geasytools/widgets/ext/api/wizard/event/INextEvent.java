package com.sellefen.geasytools.widgets.ext.api.wizard.event;

import com.sellefen.geasytools.widgets.ext.api.wizard.IFrame;

/**
 * Api of the next event.
 */
public interface INextEvent {

    /**
     * Return the actual frame before play the next event.
     * @return actual frame.
     */
    IFrame getActualFrame();

    /**
     * Return the previous frame to show.
     * @return previous frme.
     */
    IFrame getPreviousFrame();

}
