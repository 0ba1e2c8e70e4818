package com.sellefen.geasytools.geasyui.api.resizable.events;

/**
 *
 * Event to launch when the resize is started.
 *
 *
 */
public interface IResizeStartEvent {

}
