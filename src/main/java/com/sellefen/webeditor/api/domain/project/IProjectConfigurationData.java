package com.sellefen.webeditor.api.domain.project;

/**
 * A set of configuration data bound to a project instance.
 */
public interface IProjectConfigurationData {
}
