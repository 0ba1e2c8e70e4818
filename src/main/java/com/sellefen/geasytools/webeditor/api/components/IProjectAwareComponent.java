package com.sellefen.geasytools.webeditor.api.components;

import com.sellefen.webeditor.api.domain.project.IProjectInstance;

/**
 * A component that shows one project instance.
 */
public interface IProjectAwareComponent {

	public IProjectInstance getProjectInstance();

	public void loadProjectInstance(IProjectInstance projectInstance);
}
