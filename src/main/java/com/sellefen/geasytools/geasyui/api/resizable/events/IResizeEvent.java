package com.sellefen.geasytools.geasyui.api.resizable.events;

/**
 *
 * Abstract event for resizable events
 *
 *
 */
public interface IResizeEvent {

}
