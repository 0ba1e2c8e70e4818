/*
 * Reads the editor configuration once, from a properties file in the folder named by the
 * WEBEDITOR_CONFIG_PATH system property, and derives the folders for uploads, projects and
 * attachments. Every folder getter creates its directory with mkdirs if it does not exist yet, and
 * splits paths by user id and project type id.
 */
package com.sellefen.webeditor.server.impl.service.webeditor;

import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectType;
import com.sellefen.webeditor.api.domain.user.IUser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class WebEditorService {

	private static WebEditorService instance;
	
	public static final String WEBEDITOR_CONFIG_PATH = "WEBEDITOR_CONFIG_PATH";
	public static String CONFIGURATION_FILE_NAME = "webeditor.configuration.properties";
	private Properties properties;
	
	private WebEditorService() { loadProperties(); }
	
	/**
	 * Created on the first call, so the configuration file is read only at that point.
	 */
	public static WebEditorService getInstance() {
		if(instance == null) {
			instance = new WebEditorService();
		}
		return instance;
	}
	
	private void loadProperties() {
		properties = new Properties();
		// If the system property is unset, the path starts with "null"; a missing or unreadable
		// file only prints a stack trace and leaves the properties empty.
		String path = System.getProperty(WEBEDITOR_CONFIG_PATH) + File.separator + CONFIGURATION_FILE_NAME;
		File file = new File(path);
		try (FileInputStream fis = new FileInputStream(file)) {
			properties.load(fis);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	public File getTemporaryUploadFolderDirectory(IUser user, IProjectType projectType) {
		// For example, a temp folder /tmp, user id u1 and project type id t1 give /tmp/u1/t1.
		File projectDirectory = new File(System.getProperty("java.io.tmpdir")+ File.separator + user.getId() + File.separator + projectType.getId());
		if(!projectDirectory.exists()) {
			projectDirectory.mkdirs();
		}
		return projectDirectory;

	}
		
	public File getProjectsDirectory() {
		// If PROJECTS_DIR is absent, getProperty returns null and the File constructor throws
		// NullPointerException.
		File projectDirectory = new File(properties.getProperty(WebEditorConfigurationProperties.PROJECTS_DIRECTORY));
		if(!projectDirectory.exists()) {
			projectDirectory.mkdirs();
		}
		return projectDirectory;
	}
	
	public File getProjectDirectory(IUser user, IProjectType projectType) {
		File projectDirectory = new File(getProjectsDirectory().getAbsolutePath()+ File.separator + user.getId() + File.separator + projectType.getId());
		if(!projectDirectory.exists()) {
			projectDirectory.mkdirs();
		}
		return projectDirectory;
	}
	
	public File getAttachedFilesDirectory(IUser user, IProjectInstance projectInstance) {
		// The attachments sit inside the project folder under the instance id, so id 42 gives
		// 42_attachments.
		File directory = new File(getProjectDirectory(user, projectInstance.getProjectType()), projectInstance.getId() + "_attachments");
		if(!directory.exists()) {
			directory.mkdirs();
		}
		return directory;
	}

	public Properties getConfigurationProperties() {
		return properties;
	}
	
	public interface WebEditorConfigurationProperties {
		public static final String PROJECTS_DIRECTORY = "PROJECTS_DIR";
		public static final String DB_MOCK = "DB_MOCK";
	}
}
