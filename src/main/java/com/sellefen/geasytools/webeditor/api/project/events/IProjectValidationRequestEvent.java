package com.sellefen.geasytools.webeditor.api.project.events;

/**
 * This event is used to notify the other components of this editor that the user
 * wants to validate the current project.
 */
public interface IProjectValidationRequestEvent {

}
