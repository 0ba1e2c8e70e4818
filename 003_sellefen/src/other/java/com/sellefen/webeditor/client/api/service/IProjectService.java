package com.sellefen.webeditor.client.api.service;

import com.sellefen.webeditor.api.domain.project.IProjectFile;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceMetaData;
import com.sellefen.webeditor.api.domain.project.IProjectType;
import com.sellefen.webeditor.impl.domain.exception.ServiceException;

import java.util.List;

public interface IProjectService {

	List<IProjectFile> getProjectFilesByProjectType(IProjectType projectType) throws ServiceException;

	/**
	 * Load the project instances from the project files
	 *
	 * @param projectFiles
	 *            the project files
	 * @return the project instances
	 * @throws ServiceException
	 *             if the list of project file is empty or if the project type is null,
	 *             or the project instance loader qname is null,
	 *             or if the project file format is null
	 */
	List<IProjectInstance> loadProjectInstances(List<IProjectFile> projectFiles) throws ServiceException;

	IProjectInstance loadProjectInstanceByUrl(String remoteFileName, IProjectType projectType,
			IProjectInstanceFormat format) throws ServiceException;

	String exportProjectInstance(IProjectInstance projectInstance, IProjectInstanceFormat projectFileFormat)
			throws ServiceException;

	/**
	 * Import a project instance previously uploaded
	 *
	 * @param uploadedRef
	 *            the ref
	 * @param projectType
	 *            the project type of this project instance
	 * @param projectFileFormat
	 *            the file format to import
	 * @return the imported project instances
	 * @throws ServiceException
	 *             if something gone wrong
	 */
	List<IProjectInstance> importProjectInstance(String uploadedRef, IProjectType projectType,
			IProjectInstanceFormat projectFileFormat) throws ServiceException;

	/**
	 * Saves the project instance
	 *
	 * @param projectInstance
	 *            the project instance to save
	 * @throws ServiceException
	 *             if something goes wrong
	 * @return the project file associated to the new saved project instance
	 */
	IProjectFile saveProjectInstance(IProjectInstance projectInstance)
			throws ServiceException;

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
