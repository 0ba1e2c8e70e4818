/*
 * Describes a stored project file: its name, absolute path, id, project type and format, a
 * back-link to the owning project instance, and a list of attached metadata that can be added to
 * or removed from.
 */
package com.sellefen.webeditor.api.domain.project;

import java.util.List;

public interface IProjectFile {
	public abstract String getName();

	public abstract void setName(String name);

	public abstract String getAbsolutePath();

	public abstract void setAbsolutePath(String absolutePath);

	public abstract IProjectType getProjectType();

	public abstract void setProjectType(IProjectType projectType);

	public abstract void setFormat(IProjectInstanceFormat format);
	public abstract IProjectInstanceFormat getFormat();

	public abstract String getId();

	public abstract void setId(String id);
	
	public abstract IProjectInstance getProjectInstance();
	
	public abstract void setProjectInstance(IProjectInstance projectInstance);
	
	public abstract List<IProjectInstanceMetaData> getMetaDatas();
	public abstract void addMetaData(IProjectInstanceMetaData md);
	public abstract void removeMetaData(IProjectInstanceMetaData md);
}
