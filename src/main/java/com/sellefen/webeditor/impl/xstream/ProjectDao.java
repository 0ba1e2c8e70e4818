/*
 * Keeps project instances in the list named "projects" that AbstractDao provides, and finds them
 * by linear scans. Saving inserts an instance whose id is not present yet and otherwise overwrites
 * the entry holding that id, so each id appears at most once. The user queries keep the stored
 * instances whose author id matches, then optionally narrow them by project type id.
 */
package com.sellefen.webeditor.impl.xstream;

import com.sellefen.webeditor.api.IProjectDao;
import com.sellefen.webeditor.api.IProjectTypeDao;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectType;
import com.sellefen.webeditor.api.domain.user.IUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the saved project instances, one per id.
 */
public class ProjectDao extends AbstractDao<IProjectInstance> implements IProjectDao {

	private IProjectTypeDao projectTypeDao = new ProjectTypeDao();

	@Override
	public void saveProjectInstance(IProjectInstance projectInstance) {
		if (indexOf(projectInstance.getId()) < 0) {
			save(projectInstance);
		} else {
			update(projectInstance);
		}
	}

	@Override
	public List<IProjectInstance> getUserProjectsByType(IUser user, IProjectType type) {
		List<IProjectInstance> projects = new ArrayList<IProjectInstance>();
		for (IProjectInstance p : getAllUserProjects(user)) {
			if (p.getProjectType().getId().equals(type.getId())) {
				projects.add(p);
			}
		}
		return projects;
	}

	@Override
	public List<IProjectInstance> getAllUserProjects(IUser user) {
		List<IProjectInstance> projects = new ArrayList<IProjectInstance>();
		for (IProjectInstance p : getSpace()) {
			// Instances without an author are skipped instead of failing on the null author.
			if (p.getAuthor() != null && p.getAuthor().getId().equals(user.getId())) {
				projects.add(p);
			}
		}
		return projects;
	}

	@Override
	public IProjectTypeDao getProjectTypeDao() {
		return projectTypeDao;
	}

	@Override
	public IProjectInstance getProjectById(String projectId) {
		int i = indexOf(projectId);
		return i < 0 ? null : space.get(i);
	}

	/**
	 * Gives the first position whose stored id equals projectId, or -1, which saveProjectInstance
	 * reads as not yet stored.
	 */
	private int indexOf(String projectId) {
		for (int i = 0; i < space.size(); i++) {
			if (space.get(i).getId().equals(projectId)) {
				return i;
			}
		}
		return -1;
	}

	@Override
	protected String getSpaceName() {
		return "projects";
	}

	@Override
	protected void update(IProjectInstance projectInstance) {
		// Called from saveProjectInstance only after indexOf found the id, so there the index is a
		// valid position.
		space.set(indexOf(projectInstance.getId()), projectInstance);
	}
}
