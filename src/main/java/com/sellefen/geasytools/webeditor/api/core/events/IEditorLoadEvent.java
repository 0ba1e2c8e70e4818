package com.sellefen.geasytools.webeditor.api.core.events;

/**
 * Fired once the editor is built.
 */
public interface IEditorLoadEvent {
}
