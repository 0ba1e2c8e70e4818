package com.sellefen.webeditor.server.impl.service.project;

import com.sellefen.webeditor.api.domain.project.IProjectFile;
import com.sellefen.webeditor.impl.domain.project.ProjectFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Converts between the project files the client sees and the files on the server.
 */
public class ProjectServiceHelper {

	/** @return the file at the project file's path, or null if there is none */
	public static File convert(IProjectFile projectFile) {
		if(projectFile == null || projectFile.getAbsolutePath() == null)
			return null;
		return new File(projectFile.getAbsolutePath());
	}

	public static IProjectFile convert(File file) {
		ProjectFile pf = new ProjectFile();
		pf.setName(file.getName());
		pf.setAbsolutePath(file.getAbsolutePath());
		return pf;
	}

	public static List<File> convert(List<IProjectFile> projectFiles) {
		List<File> files = new ArrayList<File>();
		for(IProjectFile pf : projectFiles) {
			files.add(convert(pf));
		}
		return files;
	}
}
