package com.sellefen.webeditor.api.domain.project;

import com.sellefen.webeditor.api.domain.user.IUser;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.Date;
import java.util.HashSet;

/**
 * Extends IsSerializable, so implementations must stay serializable through GWT RPC between client
 * and server.
 */
public interface IProjectInstance extends IsSerializable {
	
	IProjectType getProjectType();

	String getId();

	String getName();

	IUser getAuthor();

	Date getCreationDate();

	/**
	 * The return type is the concrete HashSet, so every implementation must use that collection
	 * class.
	 */
	HashSet<IProjectGroup> getProjectGroups();

	IProjectInstanceMetaData getExportData();

	IProjectInstanceMetaData getImportData();

	IProjectFile getFile();

	void setFile(IProjectFile file);

	void setType(IProjectType type);

	void setName(String name);
}
