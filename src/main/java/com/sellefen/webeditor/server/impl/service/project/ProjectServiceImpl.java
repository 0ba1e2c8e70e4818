/*
 * Implements the project service calls: listing a type's project files, loading, importing, saving
 * and exporting project instances, and attaching uploaded meta data. Most calls take a class name
 * from the project type, have the class loader service create the matching loader or writer, and
 * run it on files in the logged user's directories from the web editor service. Saved instances
 * are also recorded in the project store. Uploads are read through the HTTP session that
 * setSession stored for the current thread, so it must be set before importProjectInstance or
 * addMetaData on that thread.
 */
package com.sellefen.webeditor.server.impl.service.project;

import com.sellefen.webeditor.api.IProjectDao;
import com.sellefen.webeditor.api.domain.project.IProjectFile;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceMetaData;
import com.sellefen.webeditor.api.domain.project.IProjectType;
import com.sellefen.webeditor.client.api.service.IProjectService;
import com.sellefen.webeditor.impl.domain.exception.ServiceException;
import com.sellefen.webeditor.impl.domain.project.ProjectFile;
import com.sellefen.webeditor.impl.xstream.ProjectDao;
import com.sellefen.webeditor.server.impl.service.download.DownloadService;
import com.sellefen.webeditor.server.impl.service.upload.UploadService;
import com.sellefen.webeditor.server.impl.service.user.UserServiceImpl;
import com.sellefen.webeditor.server.impl.service.webeditor.WebEditorService;
import com.sellefen.webeditor.shared.server.api.service.project.IProjectInstanceLoader;
import com.sellefen.webeditor.shared.server.api.service.project.IProjectInstanceMetaDataLoader;
import com.sellefen.webeditor.shared.server.api.service.project.IProjectInstanceWriter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.servlet.http.HttpSession;

public class ProjectServiceImpl implements IProjectService {

	private static ProjectServiceImpl instance;
		
	private ProjectInstanceClassLoaderService classLoaderService = ProjectInstanceClassLoaderService.getInstance();
	private UserServiceImpl userService = UserServiceImpl.getInstance();
	private WebEditorService webeditorService = WebEditorService.getInstance();
	
	/** Need to be setup to have UploadService to work */
	private final ThreadLocal<HttpSession> session = new ThreadLocal<HttpSession>();

	private IProjectDao projectDao = new ProjectDao();
	
	private ProjectServiceImpl() {}
		
	public static ProjectServiceImpl getInstance() {
		if(instance == null)
			instance = new ProjectServiceImpl();
		return instance;
	}
	
	public void setSession(HttpSession session) {
		this.session.set(session);
	}
	
	@Override
	public String exportProjectInstance(IProjectInstance projectInstance, IProjectInstanceFormat projectInstanceFormat)	throws ServiceException {
		try {
			String writerQname = projectInstance.getProjectType().getProjectInstanceWriteQname();
			IProjectInstanceWriter piwriter = classLoaderService.getInstanceWriter(writerQname);
			File fileToDownload = null;
			File sourceFile = ProjectServiceHelper.convert(projectInstance.getFile());
			// Export is refused unless isExportable accepts the source: a file under the user's
			// project or temporary upload directory for this type, or a configured sample file.
			if(sourceFile == null || !isExportable(sourceFile, projectInstance.getProjectType())) {
				throw new ServiceException("Project file cannot be exported");
			}
			// Asking for the type's own saved format sends the stored file as it is. Any other
			// format has the writer produce a converted file in the user's temporary upload
			// folder, given the export data when the instance carries some.
			if(projectInstanceFormat.equals(projectInstance.getProjectType().getProjectTypeFormat())) {
				fileToDownload = sourceFile;
			} else {
				File directory = webeditorService.getTemporaryUploadFolderDirectory(userService.getLoggedUser(), projectInstance.getProjectType());
				File projectFile = sourceFile;
				if(projectInstance.getExportData() != null) {
					fileToDownload = piwriter.writeProjectFile(projectFile, projectInstance.getExportData(), projectInstanceFormat, directory);
				}
				else {
					fileToDownload = piwriter.writeProjectFile(projectFile, projectInstanceFormat, directory);
				}
			}
			// The returned UUID is the key the file is registered under, and the download servlet
			// expects it in its fileID parameter.
			String id = UUID.randomUUID().toString();
			DownloadService.getInstance().registerFileToDownload(id, fileToDownload);
			return id;
		} catch(Exception e) {
			e.printStackTrace();
			throw new ServiceException(e.getMessage());
		}	
	}

	/**
	 * Canonical paths resolve ".", ".." and symbolic links before the prefix test, so
	 * base/../other/x is judged by where it really points. Adding the separator keeps a sibling
	 * /base2/x from matching base /base. Outside both bases, a file still passes if its path
	 * equals that of a configured sample whose type id matches; samples are comma-separated
	 * typeId:path[:name] entries.
	 */
	private boolean isExportable(File file, IProjectType projectType) throws java.io.IOException {
		String path = file.getCanonicalPath();
		File[] bases = {
				webeditorService.getProjectDirectory(userService.getLoggedUser(), projectType),
				webeditorService.getTemporaryUploadFolderDirectory(userService.getLoggedUser(), projectType) };
		for (File base : bases) {
			if (path.startsWith(base.getCanonicalPath() + File.separator)) {
				return true;
			}
		}
		String dbMockValue = webeditorService.getConfigurationProperties().getProperty(WebEditorService.WebEditorConfigurationProperties.DB_MOCK);
		if (dbMockValue != null) {
			for (String sample : dbMockValue.split(",")) {
				String[] spec = sample.split(":");
				if (spec.length >= 2 && projectType.getId().equals(spec[0])
						&& new File(spec[1]).getCanonicalPath().equals(path)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public List<IProjectFile> getProjectFilesByProjectType(IProjectType projectType) throws ServiceException {
		try {
			String dbMockValue = webeditorService.getConfigurationProperties().getProperty(WebEditorService.WebEditorConfigurationProperties.DB_MOCK);
			// Each sample is typeId:absolutePath:name, split on colons, and only samples of the
			// requested type are listed; for example, "t1:/s/a.xml:Demo" gives a file named Demo
			// when type t1 is asked for.
			String[] samples = dbMockValue.split(",");
			ArrayList<IProjectFile> files = new ArrayList<IProjectFile>();
			for (String sample : samples) {
				String[] spec = sample.split(":");
				String pt = spec[0];
				String projectFileAbsolutePath = spec[1];
				String projectName = spec[2];
				if (projectType.getId().equals(pt)) {
					ProjectFile pf = new ProjectFile();
					pf.setName(projectName);            
					// The id is a random number as text, so the same file gets a different id on
					// each listing.
					pf.setId(String.valueOf(Math.random()));
					pf.setAbsolutePath(projectFileAbsolutePath);
					pf.setFormat(projectType.getProjectTypeFormat());
					pf.setProjectType(projectType);
					files.add(pf);
				}
			}
			// and the projects the user saved, as saveProjectInstance describes them
			File[] saved = webeditorService.getProjectDirectory(userService.getLoggedUser(), projectType).listFiles();
			// Only regular files directly inside the user's project directory for this type are
			// listed, named after their file names and given the type's saved format.
			for (File file : saved) {
				if (file.isFile()) {
					IProjectFile pf = ProjectServiceHelper.convert(file);
					pf.setId(String.valueOf(Math.random()));
					pf.setFormat(projectType.getProjectTypeFormat());
					pf.setProjectType(projectType);
					files.add(pf);
				}
			}
	
			return files;
		} catch(Throwable t) {
			t.printStackTrace();
			throw new ServiceException(t.getMessage());
		}
	}
	
	@Override
	public List<IProjectInstance> importProjectInstance(String uploadedRef, IProjectType projectType, IProjectInstanceFormat format) throws ServiceException {
		ProjectInstanceClassLoaderService classLoaderService = this.classLoaderService;
		// The uploaded file is fetched from the session by its reference for the logged user, and
		// the loader receives a one-element list holding it in the requested format.
		IProjectInstanceLoader piloader = ProjectInstanceClassLoaderService.getInstance().getInstanceLoader(projectType.getProjectInstanceLoaderQname());
		File uploadedFile = UploadService.getInstance(session.get()).getUploadedFileFromSession(uploadedRef, userService.getLoggedUser(), projectType);
		ArrayList<File> projectFiles = new ArrayList<File>();
		projectFiles.add(uploadedFile);
		List<IProjectInstance> instances = piloader.getProjectInstances(projectFiles, format);
		return instances;
	}
	
	@Override
	public List<IProjectInstance> loadProjectInstances(List<IProjectFile> projectFiles) throws ServiceException {
		// The first project file decides the loader class and the format for the whole list, so
		// every file is read with the first one's type and format.
		if(projectFiles.size() == 0){
			throw new ServiceException("There should be at least 1 project file in order to load a project instance");
		}
		if(projectFiles.get(0).getProjectType() == null) {
			throw new ServiceException("Project file:" + projectFiles.get(0) + " must have a project type. Actual project type is null");
		}
		if(projectFiles.get(0).getProjectType().getProjectInstanceLoaderQname() == null) {
			throw new ServiceException("Cannot load a project instance with a null project instance loader Qname");
		}
		if(projectFiles.get(0).getFormat() == null) {
			throw new ServiceException("Project file:" + projectFiles.get(0) + " must have a format. Actual format is null");
		}
		String loaderQname = projectFiles.get(0).getProjectType().getProjectInstanceLoaderQname();
		IProjectInstanceLoader piloader = classLoaderService.getInstanceLoader(loaderQname);
		IProjectInstanceFormat format = projectFiles.get(0).getFormat();
		List<File> projectFs = ProjectServiceHelper.convert(projectFiles);
		try {
			// Every file, not just the first, must pass isExportable for the first file's type
			// before the loader sees any of them; a file without a path converts to null and is
			// rejected here.
			for (File projectF : projectFs) {
				if (projectF == null || !isExportable(projectF, projectFiles.get(0).getProjectType())) {
					throw new ServiceException("Project file cannot be loaded");
				}
			}
		} catch (IOException e) {
			throw new ServiceException(e.getMessage());
		}
		List<IProjectInstance> instances = piloader.getProjectInstances(projectFs, format);
		if(instances == null) {
			throw new ServiceException("Project instance loader :" + loaderQname + " returned null. Please check implementation");
		}
		return instances;
	}
	
	@Override
	public IProjectFile saveProjectInstance(IProjectInstance projectInstance) throws ServiceException {
		String writerQname = projectInstance.getProjectType().getProjectInstanceWriteQname();
		IProjectInstanceWriter piwriter = classLoaderService.getInstanceWriter(writerQname);
		File directory = webeditorService.getProjectDirectory(userService.getLoggedUser(), projectInstance.getProjectType());
		// The writer chooses the file name inside the user's project directory for this type,
		// where getProjectFilesByProjectType later lists it.
		File file = piwriter.writeProjectFile(projectInstance, directory);
		if(file == null) {
			throw new ServiceException("Project instance writer :" + writerQname + " returned null. Please check implementation");
		}
		IProjectFile pf = ProjectServiceHelper.convert(file);
		// The id is the current time in milliseconds, so two saves in the same millisecond get
		// equal ids.
		pf.setId(String.valueOf(System.currentTimeMillis()));
		pf.setProjectType(projectInstance.getProjectType());
		pf.setFormat(projectInstance.getProjectType().getProjectTypeFormat());
		// The file descriptor is set on the instance before storing, so the store keeps the path;
		// an earlier entry with the same instance id is replaced.
		projectInstance.setFile(pf);
		projectDao.saveProjectInstance(projectInstance);
		return pf;
	}

	@Override
	public IProjectInstance getProjectInstanceById(String projectId) throws ServiceException {
		return projectDao.getProjectById(projectId);
	}

	@Override
	public IProjectInstanceMetaData addMetaData(String uploadRef, IProjectInstance projectInstance,
			IProjectInstanceFormat metaDataFormat) throws ServiceException {
		if (projectInstance.getProjectType() == null) {
			throw new ServiceException("Project instance must have an associated project type");
		}
		if (projectInstance.getProjectType().getMetaDataLoaderQnames() == null) {
			throw new ServiceException("Project Type:" + projectInstance.getProjectType().getName()
					+ " does not specify any meta data loader qnames");
		}
		// The loader class name is looked up by the meta data format as a map key; a missing type,
		// a missing map and a missing entry each give their own error.
		String qname = (String) projectInstance.getProjectType().getMetaDataLoaderQnames().get(metaDataFormat);
		if (qname == null) {
			throw new ServiceException("Project Type: " + projectInstance.getProjectType().getName()
					+ " does not specify any meta data loader qname for format: " + metaDataFormat.getName());
		}
		IProjectInstanceMetaDataLoader loader = classLoaderService.getMetaDataLoader(qname);
		File uploadedFile = UploadService.getInstance(session.get()).getUploadedFileFromSession(uploadRef, userService.getLoggedUser(), projectInstance.getProjectType());
		IProjectInstanceMetaData metaData = loader.getMetaData(uploadedFile, metaDataFormat);
		if (metaData == null) {
			throw new ServiceException("Meta data loader with Qname:" + qname
					+ " returned null. Please, make sure the loader have been properly implemeted");
		}
		// Once the loader accepts the upload, the file moves from the upload area into the
		// instance's attachments directory under its own name, replacing any attachment with that
		// name; the meta data then points at the moved file.
		File attachmentsDir = webeditorService.getAttachedFilesDirectory(userService.getLoggedUser(), projectInstance);
		File finalFile = new File(attachmentsDir.getAbsolutePath() + File.separator + uploadedFile.getName());
		try {
			Files.move(uploadedFile.toPath(), finalFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new ServiceException("Could not move uploaded file in final destination");
		}
		IProjectFile metaDataFile = ProjectServiceHelper.convert(finalFile);
		metaData.setFile(metaDataFile);
		return metaData;
	}

}
