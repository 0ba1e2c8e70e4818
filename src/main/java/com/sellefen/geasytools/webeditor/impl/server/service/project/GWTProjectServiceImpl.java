/*
 * Servlet that serves the project RPC interface for GWT clients by forwarding each call to a
 * ProjectServiceImpl singleton. init must run before any call, as it fills the static delegate
 * field. Results and ServiceExceptions pass back unchanged, and GWT's servlet serialises them to
 * the client. The two upload-related methods first hand the delegate the caller's HTTP session.
 */
package com.sellefen.geasytools.webeditor.impl.server.service.project;

import com.sellefen.geasytools.webeditor.impl.client.service.project.IProjectService;
import com.sellefen.webeditor.api.domain.project.IProjectFile;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceMetaData;
import com.sellefen.webeditor.api.domain.project.IProjectType;
import com.sellefen.webeditor.impl.domain.exception.ServiceException;
import com.sellefen.webeditor.server.impl.service.project.ProjectServiceImpl;
import com.google.gwt.user.server.rpc.RemoteServiceServlet;

import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

public class GWTProjectServiceImpl extends RemoteServiceServlet implements IProjectService {
	
	private static final long serialVersionUID = -1302386057985728789L;
	/**
	 * Static, so every instance of this servlet class shares one delegate; it stays null until
	 * init runs.
	 */
	private static ProjectServiceImpl projectService;
	
	@Override
	public void init(ServletConfig config) throws ServletException {
	    // Runs first so the servlet keeps its configuration before the delegate is looked up.
	    super.init(config);
	    projectService = ProjectServiceImpl.getInstance();
	}

	public List<IProjectFile> getProjectFilesByProjectType(IProjectType projectType) throws ServiceException {
	    return projectService.getProjectFilesByProjectType(projectType);
    }
	
	public String exportProjectInstance(IProjectInstance projectInstance, IProjectInstanceFormat exportFormat) throws ServiceException {
		return projectService.exportProjectInstance(projectInstance, exportFormat);
	}

	public List<IProjectInstance> importProjectInstance(String uploadRef, IProjectType projectType, IProjectInstanceFormat format) throws ServiceException {
		// The session comes from the request GWT bound to this thread, and it is set before the
		// import call so the delegate sees this caller's session during the import.
		projectService.setSession(getThreadLocalRequest().getSession());
		return projectService.importProjectInstance(uploadRef, projectType, format);
	}

	public List<IProjectInstance> loadProjectInstances(List<IProjectFile> files)
			throws ServiceException {
		return projectService.loadProjectInstances(files);
	}

	public IProjectFile saveProjectInstance(IProjectInstance projectInstance) throws ServiceException {
		return projectService.saveProjectInstance(projectInstance);
	}
	
	public IProjectInstance getProjectInstanceById(String id) throws ServiceException {
		return projectService.getProjectInstanceById(id);
	}
	
	public IProjectInstanceMetaData addMetaData(String upLoadRef, IProjectInstance project, IProjectInstanceFormat format) throws ServiceException {
		// Same session step as in importProjectInstance, done before delegating.
		projectService.setSession(getThreadLocalRequest().getSession());
		return projectService.addMetaData(upLoadRef, project, format);
	}

}
