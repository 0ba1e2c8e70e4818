/*
 * Carries out project operations for the logged-in user: export, listing files, import, loading,
 * saving, attaching metadata and loading from a URL. Most operations take a qualified name from
 * the project type and get a loader, writer or metadata loader for it from
 * ProjectClassLoaderService. Files are placed in directories given by WebEditorService. Import and
 * addMetaData read uploads through UploadService, using the session that setSession stored for the
 * current thread, so setSession must run on that thread first. Exports hand back a random id under
 * which DownloadService holds the produced file.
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
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.servlet.http.HttpSession;

public class ProjectServiceImpl implements IProjectService {

	/**
	 * Shared instance, created on the first getInstance call and returned by every later call.
	 */
	private static ProjectServiceImpl instance;

	private ProjectClassLoaderService classLoaderService = ProjectClassLoaderService.getInstance();

	private UserServiceImpl userService = UserServiceImpl.getInstance();

	private WebEditorService webeditorService = WebEditorService.getInstance();

	private HttpSession session;
	/**
	 * Per-thread copy of the session; get() gives null on a thread where setSession was never
	 * called, and that null is what UploadService would receive.
	 */
	private final ThreadLocal<HttpSession> requestSession = new ThreadLocal<HttpSession>();
	/**
	 * Set by addMetaData once its qname checks pass, and read back through
	 * getCurrentProjectInstance.
	 */
	private IProjectInstance currentProjectInstance;

	private IProjectDao projectDao;

	private ProjectServiceImpl(){
		// Saved instances are recorded in, and later looked up from, this DAO.
		projectDao = new ProjectDao();
	}

	public static ProjectServiceImpl getInstance() {
		if (instance == null) {
			instance = new ProjectServiceImpl();
		}
		return instance;
	}

	/**
	 * Stores the session both in the field and in the thread-local; only the thread-local is read
	 * by the upload paths.
	 */
	public void setSession(HttpSession session) {
		this.session = session;
		requestSession.set(session);
	}

	public IProjectInstance getCurrentProjectInstance(){
		return currentProjectInstance;
	}

	/**
	 * Returns an id, not a file: the client passes it to the download service to fetch the result.
	 */
	@Override
	public String exportProjectInstance(IProjectInstance instance,IProjectInstanceFormat format) throws ServiceException {
		try {
			String writerQname = instance.getProjectType().getProjectInstanceWriteQname();
			IProjectInstanceWriter piwriter = classLoaderService.getInstanceWriter(writerQname);
			File fileToDownload = null;
			// When the requested format is the type's own format, the stored file is handed out
			// unchanged; any other format is written by the type's writer into the user's
			// temporary upload folder.
			if(format.equals(instance.getProjectType().getProjectTypeFormat())){
				fileToDownload = ProjectServiceHelper.convert(instance.getFile());
			}else{
				File directory = webeditorService.getTemporaryUploadFolderDirectory(userService.getLoggedUser(), instance.getProjectType());
				File projectFile = ProjectServiceHelper.convert(instance.getFile());
				// Export data, when present, is passed to the writer overload that takes it;
				// otherwise the plain overload is used.
				if(instance.getExportData() != null){
					fileToDownload = piwriter.writeProjectFile(projectFile,instance.getExportData(), format , directory);
				}else{
					fileToDownload =  piwriter.writeProjectFile(projectFile, format , directory);
				}
			}
			// register the file so it can be downloaded with the returned id
			String id = UUID.randomUUID().toString();
			DownloadService.getInstance().registerFileToDownload(id, fileToDownload);
			return id;
		} catch (Exception e) {
			// Every exception, including a ServiceException from an inner call, is wrapped again,
			// keeping only its message.
			e.printStackTrace();
			throw new ServiceException(e.getMessage());
		}


	}

    /**
     * Collects the file of each stored instance of the given type for the logged-in user; no
     * matching instances yield an empty list.
     */
    @Override
    public List<IProjectFile> getProjectFilesByProjectType(IProjectType projectType) throws ServiceException {
        ArrayList<IProjectFile> files = new ArrayList<IProjectFile>();
        try {
            List<IProjectInstance> instances = projectDao.getUserProjectsByType(userService.getLoggedUser(), projectType);
            for (IProjectInstance i : instances) {
                files.add(i.getFile());
            }
            return files;
        } catch (Exception e) {
            // Unlike export, the cause is kept on the wrapped exception.
            throw new ServiceException("Could not load project files", e);
        }
    }

	@Override
	public List<IProjectInstance> importProjectInstance(String uploadedRef,IProjectType projectType, IProjectInstanceFormat format) throws ServiceException {
		IProjectInstanceLoader piloader = ProjectClassLoaderService.getInstance()
				.getInstanceLoader(projectType.getProjectInstanceLoaderQname());
		// Requires setSession on this thread, since the upload is looked up in that session.
		File uploadedFile = UploadService.getInstance(requestSession.get()).getUploadedFileFromSession(uploadedRef, userService.getLoggedUser(), projectType);
		ArrayList<File> projectFiles = new ArrayList<File>();
		projectFiles.add(uploadedFile);
		// The single uploaded file is passed as a one-element list; the loader's result is
		// returned as is, and may hold several instances.
		List<IProjectInstance> instances = piloader.getProjectInstances(projectFiles, format);
		return instances;
	}

    @Override
	public List<IProjectInstance> loadProjectInstances(List<IProjectFile> projectFiles) throws ServiceException {

        // Only the first file is checked, and its type's loader is used for every file: for files
        // [a, b], both go through a's loader.
        if (projectFiles.size() == 0) {
            throw new ServiceException("There should be at least 1 project file in order to load a project instance");
        }
        if (projectFiles.get(0).getProjectType() == null) {
            throw new ServiceException(
                    "Project file:" + projectFiles.get(0) + " must have a project type. Actual project type is null");
        }

        if (projectFiles.get(0).getProjectType().getProjectInstanceLoaderQname() == null) {
            throw new ServiceException("Cannot load a project instance with a null project instance loader Qname");
        }

        if (projectFiles.get(0).getFormat() == null) {
            throw new ServiceException(
                    "Project file:" + projectFiles.get(0) + " must have a format. Actual format is null");
        }


		String loaderQname = projectFiles.get(0).getProjectType().getProjectInstanceLoaderQname();
		IProjectInstanceLoader piloader = classLoaderService.getInstanceLoader(loaderQname);
		// Stored instances are read back from the files first, then handed to the loader to
		// complete.
		List<IProjectInstance> storedIns = ProjectServiceHelper.retrieveProjectInstances(projectFiles);
		List<IProjectInstance> instances = piloader.getProjectInstances(storedIns);

        if (instances == null) {
            throw new ServiceException("Project instance loader :"+ loaderQname + " returned null. Please check implementation");
        }
		return instances;
	}

	@Override
	public IProjectFile saveProjectInstance(IProjectInstance projectInstance) throws ServiceException {

		String writerQname = projectInstance.getProjectType().getProjectInstanceWriteQname();
		IProjectInstanceWriter piwriter = classLoaderService.getInstanceWriter(writerQname);
		File directory = webeditorService.getProjectDirectory(userService.getLoggedUser(), projectInstance);
		// The writer decides the file name inside the project directory; a null result is reported
		// rather than converted.
		File file = piwriter.writeProjectFile(projectInstance , directory);
        if (file == null) {
            throw new ServiceException("Project instance writer :"+ writerQname + " returned null. Please check implementation");
        }
        IProjectFile pf = ProjectServiceHelper.convert(file);
        // The id is the current time in milliseconds, as text.
        pf.setId(String.valueOf(System.currentTimeMillis()));
        pf.setProjectType(projectInstance.getProjectType());
        pf.setFormat(projectInstance.getProjectType().getProjectTypeFormat());
        // The file is attached before the DAO save, so the stored instance refers to the file just
        // written.
        projectInstance.setFile(pf);
        projectDao.saveProjectInstance(projectInstance);
		return pf;
	}

	@Override
	public IProjectInstance getProjectInstanceById(String projectId) throws ServiceException {
		return projectDao.getProjectById(projectId);

	}

	@Override
	public IProjectInstanceMetaData addMetaData(String uploadRef,IProjectInstance projectInstance,
			IProjectInstanceFormat metaDataFormat) throws ServiceException {

        if (projectInstance.getProjectType() == null) {
            throw new ServiceException("Project instance must have an associated project type");
        }
        if (projectInstance.getProjectType().getMetaDataLoaderQnames() == null) {
            throw new ServiceException("Project Type:" + projectInstance.getProjectType().getName()
                    + " does not specify any meta data loader qnames");
        }
		// The type maps each metadata format to a loader qname; the value is cast to String, so a
		// non-String entry fails with ClassCastException.
		String qname = (String) projectInstance.getProjectType().getMetaDataLoaderQnames().get(metaDataFormat);
        if (qname == null) {
            throw new ServiceException("Project Type: " + projectInstance.getProjectType().getName()
                    + " does not specify any meta data loader qname for format: " + metaDataFormat.getName());
        }
		// Set only after every qname check has passed, so a rejected call leaves the previous
		// instance in place.
		currentProjectInstance = projectInstance;
		IProjectInstanceMetaDataLoader loader =   classLoaderService.getMetaDataLoader(qname);
		File uploadedFile = UploadService.getInstance(requestSession.get()).getUploadedFileFromSession(uploadRef, userService.getLoggedUser(), projectInstance.getProjectType());
		IProjectInstanceMetaData metaData = loader.getMetaData(uploadedFile, metaDataFormat);
        if (metaData == null) {
            throw new ServiceException("Meta data loader with Qname:" + qname
                    + " returned null. Please, make sure the loader have been properly implemeted");
        }
		File attachmentsDir = webeditorService.getAttachedFilesDirectory(userService.getLoggedUser(), projectInstance);
		// The upload keeps its own name: an upload named notes.xml ends up as the attachments
		// directory path, a separator, then notes.xml.
		File finalFile = new File(attachmentsDir.getAbsolutePath() + File.separator + uploadedFile.getName());
        // renameTo reports failure by returning false, not by throwing, so the result must be
        // checked.
        if (!uploadedFile.renameTo(finalFile)) {
            throw new ServiceException("Could not move uploaded file in final destination");
        }
		IProjectFile metaDataFile = ProjectServiceHelper.convert(finalFile);
		// The metadata refers to the moved file, not to the upload location.
		metaData.setFile(metaDataFile);
		return metaData;
	}

	@Override
	public IProjectInstance loadProjectInstanceByUrl(String remoteFileName,IProjectType projectType, IProjectInstanceFormat format)
			throws ServiceException {
		IProjectInstanceLoader piloader = ProjectClassLoaderService.getInstance()
				.getInstanceLoader(projectType.getProjectInstanceLoaderQname());
		try {

			// Only http and https urls of hosts outside this machine and its local network are fetched.
			URL url = new URL(remoteFileName);
			// Resolving the host before fetching lets the address checks below run on the real
			// address; a name that cannot be resolved throws UnknownHostException, an IOException,
			// and ends up in the second catch.
			InetAddress host = InetAddress.getByName(url.getHost());
			// matches needs the whole protocol to fit, so only http and https pass. Loopback,
			// wildcard, site-local such as 10.x or 192.168.x, and link-local addresses are
			// refused.
			if (!url.getProtocol().matches("https?") || host.isLoopbackAddress() || host.isAnyLocalAddress()
					|| host.isSiteLocalAddress() || host.isLinkLocalAddress()) {
				throw new ServiceException("Could not load project from url. Only public http and https urls are accepted");
			}
			File file = ProjectServiceHelper.getFile(url);
			ArrayList<File> projectFiles = new ArrayList<File>();
			projectFiles.add(file);
			List<IProjectInstance> instances = piloader.getProjectInstances(projectFiles, format);
			if (instances.isEmpty()) {
				throw new ServiceException("Could not load project from url. No project instance was found");
			}
			// When the loader finds several instances, only the first is returned.
			return instances.get(0);
		} catch (MalformedURLException e) {
			// MalformedURLException is itself an IOException, so it has to be caught before the
			// general IOException case.
			e.printStackTrace();
			throw new ServiceException("Could not load project from url. Make sure URL is well formed");
		} catch (IOException e) {
			e.printStackTrace();
			throw new ServiceException("Could not write file from url");
		}

	}

}
