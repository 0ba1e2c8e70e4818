package com.sellefen.geasytools.geasyui.api.resizable.events;

/**
 * Event launched when the resize is stopped.
 *
 *
 */
public interface IResizeStopEvent {

}
