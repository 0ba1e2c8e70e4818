/*
 * Persistence contract for project types: saving one and listing all stored types.
 */
package com.sellefen.webeditor.api;

import com.sellefen.webeditor.api.domain.project.IProjectType;

import java.util.List;

public interface IProjectTypeDao {

	public void saveProjectType(IProjectType projectType);
	public List<IProjectType> getAllProjectTypes();
}
