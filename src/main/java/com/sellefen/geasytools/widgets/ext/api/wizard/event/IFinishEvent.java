package com.sellefen.geasytools.widgets.ext.api.wizard.event;

/**
 * Api of the clicked finish event, used to stop the wizard.
 */
public interface IFinishEvent {

}
