/*
 * Declares writers that save a project into a given directory and return the resulting File,
 * either from a loaded project instance or from raw content together with its format.
 */
package com.sellefen.webeditor.shared.server.api.service.project;

import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceMetaData;
import com.sellefen.webeditor.impl.domain.exception.ServiceException;

import java.io.File;

/**
 * Defines interfaces of project writer components.
 *
 */
public interface IProjectInstanceWriter {

	File writeProjectFile(IProjectInstance projectInstance, File saveFileDirectory) throws ServiceException ;

	/**
	 * Content-based overload with no metadata; the format describes the given content file.
	 */
	File writeProjectFile(File content, IProjectInstanceFormat format,File saveFileDirectory) throws ServiceException ;
	
	/**
	 * Content-based overload that also takes the project's metadata.
	 */
	File writeProjectFile(File content, IProjectInstanceMetaData metadata, IProjectInstanceFormat format,File saveFileDirectory) throws ServiceException;
}
