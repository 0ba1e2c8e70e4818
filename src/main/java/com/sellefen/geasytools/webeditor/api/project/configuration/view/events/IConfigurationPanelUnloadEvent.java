/*
 * Marker type with no members, passed to IConfigurationPanelHandler.onUnload.
 */
package com.sellefen.geasytools.webeditor.api.project.configuration.view.events;

public interface IConfigurationPanelUnloadEvent
{
}
