/*
 * Holds, as a plain bean, one project file as the client sees it: an id, a display name and a
 * server path, the project type and format it is read with, and optionally the loaded instance and
 * its attached meta data. The project service fills it through the setters after writing or
 * listing a file, and the helper turns its absolute path back into a File; IsSerializable lets GWT
 * RPC carry it to the client.
 */
package com.sellefen.webeditor.impl.domain.project;

import com.sellefen.webeditor.api.domain.project.IProjectFile;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceMetaData;
import com.sellefen.webeditor.api.domain.project.IProjectType;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.ArrayList;
import java.util.List;

/**
 * A project file on the server, as the client sees it: its path, project type and format.
 */
public class ProjectFile implements IProjectFile, IsSerializable {

	private String id;
	private String name;
	private String absolutePath;
	private IProjectType projectType;
	private IProjectInstanceFormat format;
	private IProjectInstance projectInstance;
	/**
	 * The list starts empty and is never reassigned, so getMetaDatas returns this live list and
	 * callers see every addMetaData and removeMetaData.
	 */
	private ArrayList<IProjectInstanceMetaData> metaDatas = new ArrayList<IProjectInstanceMetaData>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAbsolutePath() {
		return absolutePath;
	}

	public void setAbsolutePath(String absolutePath) {
		this.absolutePath = absolutePath;
	}

	public IProjectType getProjectType() {
		return projectType;
	}

	public void setProjectType(IProjectType projectType) {
		this.projectType = projectType;
	}

	public IProjectInstanceFormat getFormat() {
		return format;
	}

	public void setFormat(IProjectInstanceFormat format) {
		this.format = format;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public IProjectInstance getProjectInstance() {
		return projectInstance;
	}

	public void setProjectInstance(IProjectInstance projectInstance) {
		this.projectInstance = projectInstance;
	}

	public List<IProjectInstanceMetaData> getMetaDatas() {
		return metaDatas;
	}

	public void addMetaData(IProjectInstanceMetaData md) {
		metaDatas.add(md);
	}

	/**
	 * Removes only the first element equal to md by its equals method, and does nothing when none
	 * matches.
	 */
	public void removeMetaData(IProjectInstanceMetaData md) {
		metaDatas.remove(md);
	}
}
