/*
 * Describes a user's project: identity, name, author, creation date, visibility and auto-save
 * flags, groups, type, backing file, and import, export and further metadata. Extending
 * IsSerializable lets GWT RPC send instances between browser and server.
 */
package com.sellefen.webeditor.api.domain.project;

import com.sellefen.webeditor.api.domain.user.IUser;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.Date;
import java.util.HashSet;
import java.util.List;

public interface IProjectInstance extends IsSerializable {
	
	IProjectType getProjectType();

	String getId();

	String getName();

	boolean isPublic();

	boolean isAutoSave();

	IUser getAuthor();

	Date getCreationDate();

	/**
	 * Declared as a concrete HashSet, so implementations must expose their groups in that exact
	 * type.
	 */
	HashSet<IProjectGroup> getProjectGroups();

	IProjectInstanceMetaData getExportData();

	IProjectInstanceMetaData getImportData();

	IProjectFile getFile();

	void setFile(IProjectFile file);

	void setType(IProjectType type);

	void setAuthor(IUser author);

	void setId(String id);

	void setName(String name);

	List<IProjectInstanceMetaData> getMetaDatas();
	void addMetadata(IProjectInstanceMetaData projectMetaData);
	
	void setPublic(boolean isPublic);

	void setAutoSave(boolean isAutoSave);
	
	/**
	 * Binds the given configuration data set to this project instance.
	 * 
	 * @param projectConfigurationData the configuration data
	 */
	void bind(IProjectConfigurationData projectConfigurationData);
}
