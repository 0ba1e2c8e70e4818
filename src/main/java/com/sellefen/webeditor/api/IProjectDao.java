/*
 * Persistence contract for project instances: saving one, lookup by id, listing a user's projects
 * overall or of one type, and access to the companion project-type store.
 */
package com.sellefen.webeditor.api;

import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectType;
import com.sellefen.webeditor.api.domain.user.IUser;

import java.util.List;

public interface IProjectDao {

	public void saveProjectInstance(IProjectInstance projectInstance);
	
	public List<IProjectInstance> getUserProjectsByType(IUser user, IProjectType type);
	public List<IProjectInstance> getAllUserProjects(IUser user);
	public IProjectTypeDao getProjectTypeDao();
	public IProjectInstance getProjectById(String projectId);
}
