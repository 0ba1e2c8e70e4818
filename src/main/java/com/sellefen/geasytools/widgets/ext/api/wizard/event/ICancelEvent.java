package com.sellefen.geasytools.widgets.ext.api.wizard.event;

/**
 * Api of the clicked cancel event, used to stop the wizard.
 */
public interface ICancelEvent {

}
