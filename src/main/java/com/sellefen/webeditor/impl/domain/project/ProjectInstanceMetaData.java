/*
 * Holds the project file that a metadata entry is tied to, giving each subclass a shared getter
 * and setter for it.
 */
package com.sellefen.webeditor.impl.domain.project;

import com.sellefen.webeditor.api.domain.project.IProjectFile;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceMetaData;

public abstract class ProjectInstanceMetaData implements IProjectInstanceMetaData {

	private IProjectFile file;
	@Override
	public IProjectFile getFile() {
		return file;
	}
	@Override
	public void setFile(IProjectFile file) {
		this.file = file;
	}
}
