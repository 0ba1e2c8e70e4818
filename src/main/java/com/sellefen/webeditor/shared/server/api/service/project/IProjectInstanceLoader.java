package com.sellefen.webeditor.shared.server.api.service.project;

import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.impl.domain.exception.ServiceException;

import java.io.File;
import java.util.List;

/**
 * Defines methods for loading projects from the filesystem
 *
 */
public interface IProjectInstanceLoader {

    /**
     * Load project instances from files
     * @param files
     *            The files to load
     * @param format
     *            {@link IProjectInstanceFormat} format of the specified files
     * @return loaded instances
     * @throws ServiceException
     */
    List<IProjectInstance> getProjectInstances(List<File> files, IProjectInstanceFormat format) throws ServiceException ;

}
