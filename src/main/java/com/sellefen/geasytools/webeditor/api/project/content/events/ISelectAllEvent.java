package com.sellefen.geasytools.webeditor.api.project.content.events;

/**
 * This event is fired when the user wants to select all the elements in the
 * current content panel.
 */
public interface ISelectAllEvent {

}
