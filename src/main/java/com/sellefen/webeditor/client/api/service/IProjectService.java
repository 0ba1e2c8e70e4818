package com.sellefen.webeditor.client.api.service;

import com.sellefen.webeditor.api.domain.project.IProjectFile;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceMetaData;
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

	IProjectInstance getProjectInstanceById(String projectId) throws ServiceException;

	/**
	 * Add meta data for the project instance. the meta data correspond to the
	 * uploaded ref in the given format
	 *
	 * @param uploadedRef
	 *            the uploaded ref
	 * @param projectInstance
	 *            the project instance for which we want to add the meta data
	 * @param metaDataFormat
	 *            the format of the meta data to upload
	 * @return the newly added meta data
	 * @throws ServiceException
	 *             if something goes wrong
	 */
	IProjectInstanceMetaData addMetaData(String uploadedRef, IProjectInstance projectInstance,
			IProjectInstanceFormat metaDataFormat) throws ServiceException;
}
