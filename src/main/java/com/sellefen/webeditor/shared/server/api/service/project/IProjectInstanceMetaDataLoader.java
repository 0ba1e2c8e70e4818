/*
 * Declares one operation that reads the metadata of a single project instance from a file in a
 * given format, reporting failure as a ServiceException.
 */
package com.sellefen.webeditor.shared.server.api.service.project;

import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceMetaData;
import com.sellefen.webeditor.impl.domain.exception.ServiceException;

import java.io.File;

public interface IProjectInstanceMetaDataLoader {
	
	IProjectInstanceMetaData getMetaData( File file, IProjectInstanceFormat format ) throws ServiceException;

}
