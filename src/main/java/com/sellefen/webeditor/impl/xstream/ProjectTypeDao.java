/*
 * Stores project types in the "projectTypes" directory through the inherited XStream-backed list,
 * and hands out that same list for reads.
 */
package com.sellefen.webeditor.impl.xstream;

import com.sellefen.webeditor.api.IProjectTypeDao;
import com.sellefen.webeditor.api.domain.project.IProjectType;

import java.util.List;

public class ProjectTypeDao extends AbstractDao<IProjectType> implements IProjectTypeDao{


	@Override
	public List<IProjectType> getAllProjectTypes() {
		return getSpace();
	}

	@Override
	public void saveProjectType(IProjectType projectType) {
		save(projectType);
	}

	@Override
	protected String getSpaceName() {
		return "projectTypes";
	}

	/**
	 * Left empty, so saving a type that is already in the list changes nothing stored.
	 */
	@Override
	protected void update(IProjectType object) {
	}

}
