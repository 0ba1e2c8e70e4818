/*
 * Marker type with no members, passed to IConfigurationPanelHandler.onLoad.
 */
package com.sellefen.geasytools.webeditor.api.project.configuration.view.events;

public interface IConfigurationPanelLoadEvent
{
}
