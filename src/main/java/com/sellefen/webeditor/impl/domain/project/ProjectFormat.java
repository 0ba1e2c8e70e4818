/*
 * Immutable name and description of a project file format; equals and hashCode are not overridden
 * here, so format comparisons and map lookups match by object identity.
 */
package com.sellefen.webeditor.impl.domain.project;

import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;

/**
 * A named file format of project instances.
 */
public class ProjectFormat implements IProjectInstanceFormat {

	private String name;
	private String description;

	/** For GWT serialization. */
	protected ProjectFormat() {
	}

	public ProjectFormat(String name, String description) {
		this.name = name;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}
}
