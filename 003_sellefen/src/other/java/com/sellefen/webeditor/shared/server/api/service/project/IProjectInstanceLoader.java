/*
 * Declares two ways to obtain project instances: from a list of files paired with one format, or
 * from an existing list of instances.
 */
package com.sellefen.webeditor.shared.server.api.service.project;

import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.impl.domain.exception.ServiceException;

import java.io.File;
import java.util.List;

public interface IProjectInstanceLoader {
	
	List<IProjectInstance> getProjectInstances( List<File> files, IProjectInstanceFormat format ) throws ServiceException;

	/**
	 * Like the file-based overload, this one declares failures as ServiceException.
	 */
	List<IProjectInstance> getProjectInstances( List<IProjectInstance> projectsMetadata ) throws ServiceException;

}
