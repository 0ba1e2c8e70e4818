package com.sellefen.webeditor.client.api.service;

import com.sellefen.webeditor.api.domain.project.IProjectFile;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.api.domain.project.IProjectType;
import com.sellefen.webeditor.impl.domain.exception.ServiceException;

import java.util.List;

/**
 * 
 * Service relative a project
 * 
 *
 */
public interface IProjectService {

	/**
	 * Get list of project file from their project type
	 * @param projectType The project type whose corresponding list of project file is searched
	 * @return list of project file
	 * @throws ServiceException
	 */
	List<IProjectFile> getProjectFilesByProjectType(IProjectType projectType) throws ServiceException;
	
	List<IProjectInstance> loadProjectInstances(List<IProjectFile> projectFiles) throws ServiceException;
	
	String exportProjectInstance(IProjectInstance projectInstance, IProjectInstanceFormat projectInstanceFormat) throws ServiceException;
	
	List<IProjectInstance> importProjectInstance(String uploadedRef, IProjectType projectType, IProjectInstanceFormat format) throws ServiceException;

	IProjectFile saveProjectInstance(IProjectInstance projectInstance) throws ServiceException;
}
