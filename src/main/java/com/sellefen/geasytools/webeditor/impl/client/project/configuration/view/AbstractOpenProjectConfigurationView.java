package com.sellefen.geasytools.webeditor.impl.client.project.configuration.view;

import com.sellefen.geasytools.webeditor.api.project.configuration.view.IOpenProjectConfigurationView;
import com.sellefen.geasytools.widgets.ext.api.file.IFile;
import com.sellefen.geasytools.widgets.ext.api.file.IFolder;
import com.sellefen.geasytools.widgets.ext.impl.file.File;
import com.sellefen.geasytools.widgets.ext.impl.file.Folder;
import com.sellefen.webeditor.api.domain.project.IProjectFile;
import com.sellefen.webeditor.api.domain.project.IProjectType;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the open dialog: shows the project types as the folders of its file explorer and the
 * project files as its files, each entry holding what it stands for.
 */
public abstract class AbstractOpenProjectConfigurationView implements IOpenProjectConfigurationView {

	/** Attribute of a folder that holds its project type. */
	public static final String PROJECT_TYPE = "projectType";

	/** Attribute of a file that holds its project file. */
	public static final String PROJECT_FILE = "projectFile";

	public void setAvailableProjectTypes(List<IProjectType> projectTypes) {
		getFileExplorerPanel().setFolders(toFolders(projectTypes));
	}

	public void setProjectFiles(List<IProjectFile> projectFiles) {
		List<IFile> files = new ArrayList<IFile>();
		for (IProjectFile projectFile : projectFiles) {
			File file = new File();
			file.setName(projectFile.getName());
			file.setAttribute(PROJECT_FILE, projectFile);
			files.add(file);
		}
		getFileExplorerPanel().setFiles(files);
	}

	/**
	 * One folder for each project type, named after it.
	 */
	public static List<IFolder> toFolders(List<IProjectType> projectTypes) {
		List<IFolder> folders = new ArrayList<IFolder>();
		for (IProjectType projectType : projectTypes) {
			Folder folder = new Folder();
			folder.setName(projectType.getName());
			folder.setAttribute(PROJECT_TYPE, projectType);
			folders.add(folder);
		}
		return folders;
	}
}
