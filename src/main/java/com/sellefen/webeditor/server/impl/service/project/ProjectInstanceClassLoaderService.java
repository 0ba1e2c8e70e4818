/*
 * Turns a class name stored on a project type into a new loader, writer or meta data loader by
 * reflection. Each request builds a fresh object through the class's no-argument constructor. The
 * lazily created singleton holds no other state.
 */
package com.sellefen.webeditor.server.impl.service.project;

import com.sellefen.webeditor.impl.domain.exception.ServiceException;
import com.sellefen.webeditor.shared.server.api.service.project.IProjectInstanceLoader;
import com.sellefen.webeditor.shared.server.api.service.project.IProjectInstanceMetaDataLoader;
import com.sellefen.webeditor.shared.server.api.service.project.IProjectInstanceWriter;

/**
 * Creates the loaders and writers of project instances from the class names the project types hold.
 */
public class ProjectInstanceClassLoaderService {

	private static ProjectInstanceClassLoaderService instance;

	private ProjectInstanceClassLoaderService() {}

	public static ProjectInstanceClassLoaderService getInstance() {
		if(instance == null)
			instance = new ProjectInstanceClassLoaderService();
		return instance;
	}

	public IProjectInstanceLoader getInstanceLoader(String qname) throws ServiceException {
		return newInstance(qname, IProjectInstanceLoader.class);
	}

	public IProjectInstanceWriter getInstanceWriter(String qname) throws ServiceException {
		return newInstance(qname, IProjectInstanceWriter.class);
	}

	public IProjectInstanceMetaDataLoader getMetaDataLoader(String qname) throws ServiceException {
		return newInstance(qname, IProjectInstanceMetaDataLoader.class);
	}

	private <T> T newInstance(String qname, Class<T> role) throws ServiceException {
		try {
			// Every failure is reported as a ServiceException naming the role and class: a missing
			// class, no accessible no-argument constructor, an exception inside the constructor,
			// or a class not implementing the requested interface, which makes cast throw.
			return role.cast(Class.forName(qname).getDeclaredConstructor().newInstance());
		} catch(Exception e) {
			throw new ServiceException("Cannot create the " + role.getSimpleName() + " " + qname + ": " + e);
		}
	}
}
