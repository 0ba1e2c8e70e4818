package com.sellefen.geasytools.widgets.ext.api.wizard.event;

/**
 * Api of the wizard load event.
 */
public interface ILoadEvent {

}
