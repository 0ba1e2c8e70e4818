/*
 * Declares the client-side asynchronous calls for working with project instances: export, import,
 * load by file list or by URL, save, look up by id, and add metadata. Each call returns at once,
 * and its result or failure arrives later through the AsyncCallback passed as its last argument.
 */
package com.sellefen.geasytools.webeditor.impl.client.service.project;

import com.sellefen.geasytools.webeditor.api.service.IServiceAsync;
import com.sellefen.webeditor.api.domain.project.IProjectFile;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceMetaData;
import com.sellefen.webeditor.api.domain.project.IProjectType;
import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

public interface IProjectServiceAsync extends IServiceAsync {

	/**
	 * The exported project arrives in the callback as a single String in the requested format.
	 */
	void exportProjectInstance(
			IProjectInstance projectInstance,
			IProjectInstanceFormat format,
			AsyncCallback<String> callback);
	
	void getProjectFilesByProjectType(
			IProjectType projectType,
			AsyncCallback<List<IProjectFile>> callback);
	/**
	 * The content to import is passed as a String, despite the parameter's name, and one import
	 * can yield several project instances.
	 */
	void importProjectInstance(
			String inputStream,
			IProjectType projectType,
			IProjectInstanceFormat format,
			AsyncCallback<List<IProjectInstance>> callback);
	/**
	 * Yields one list of instances for the whole list of files passed in.
	 */
	void loadProjectInstances(
			List<IProjectFile> projectFiles,
			AsyncCallback<List<IProjectInstance>> callback);
	void loadProjectInstanceByUrl(String projectInstanceUrl, 
			IProjectType projectType,
			IProjectInstanceFormat projectInstanceFormat,
			AsyncCallback<IProjectInstance> callback);
	void saveProjectInstance(
			IProjectInstance projectInstance,
			AsyncCallback<IProjectFile> callback);
	
	void getProjectInstanceById(
			String projectId,
			AsyncCallback<IProjectInstance> callback);
	void addMetaData(
			String type,
			IProjectInstance projectInstance,
			IProjectInstanceFormat format,
			AsyncCallback<IProjectInstanceMetaData> callback);
}
