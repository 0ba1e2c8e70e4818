/*
 * Carries a project type's id, name and description, the class names the server instantiates to
 * load its instances, write them and load meta data per format, and its import, export and
 * saved-file formats. The constructors set only the identity fields and the format lists. The
 * loader, writer and saved format come only from the setters, so they stay null until set. The
 * project service passes these class names to the class loader service and compares the saved
 * format against an export request.
 */
package com.sellefen.webeditor.impl.domain.project;

import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.api.domain.project.IProjectType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A project type whose loader and writer are named by class name, with its import and export
 * formats and the format its project files are saved in.
 */
public class ProjectType implements IProjectType {

	private String id;
	private String name;
	private String description;
	private String loaderQname;
	private String writerQname;
	private IProjectInstanceFormat format;
	private List<IProjectInstanceFormat> importFormats = new ArrayList<IProjectInstanceFormat>();
	private List<IProjectInstanceFormat> exportFormats = new ArrayList<IProjectInstanceFormat>();
	/**
	 * Keyed by meta data format; getMetaDataLoaderQnames hands out this map itself, and with no
	 * setter, entries are added through the returned map.
	 */
	private HashMap<IProjectInstanceFormat, String> metaDataLoaderQnames = new HashMap<IProjectInstanceFormat, String>();

	/** For GWT serialization. */
	protected ProjectType() {
	}

	public ProjectType(String id, String name, String description) {
		this.id = id;
		this.name = name;
		this.description = description;
	}

	public ProjectType(String id, String name, String description, List<IProjectInstanceFormat> importFormats,
			List<IProjectInstanceFormat> exportFormats) {
		this(id, name, description);
		// The given lists are stored as they are, replacing the empty defaults, so passing null
		// makes the matching getter return null.
		this.importFormats = importFormats;
		this.exportFormats = exportFormats;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public List<IProjectInstanceFormat> getExportFormats() {
		return exportFormats;
	}

	public void setExportFormats(List<IProjectInstanceFormat> exportFormats) {
		this.exportFormats = exportFormats;
	}

	public List<IProjectInstanceFormat> getImportFormats() {
		return importFormats;
	}

	public void setImportFormats(List<IProjectInstanceFormat> importFormats) {
		this.importFormats = importFormats;
	}

	public String getProjectInstanceLoaderQname() {
		return loaderQname;
	}

	public void setLoaderQname(String loaderQname) {
		this.loaderQname = loaderQname;
	}

	public String getProjectInstanceWriteQname() {
		return writerQname;
	}

	public void setWriterQname(String writerQname) {
		this.writerQname = writerQname;
	}

	public IProjectInstanceFormat getProjectTypeFormat() {
		return format;
	}

	public void setFormat(IProjectInstanceFormat format) {
		this.format = format;
	}

	public Map<IProjectInstanceFormat, String> getMetaDataLoaderQnames() {
		return metaDataLoaderQnames;
	}
}
