package com.sellefen.geasytools.webeditor.api.layout.events;

/**
 * Told of layout changes.
 */
public interface ILayoutHandler {
}
