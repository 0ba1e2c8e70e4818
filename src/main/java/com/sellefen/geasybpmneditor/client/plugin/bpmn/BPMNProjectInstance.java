package com.sellefen.geasybpmneditor.client.plugin.bpmn;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.mock.IdGenerator;
import com.sellefen.bpmneditor.business.domain.di.api.IBPMNDiagram;
import com.sellefen.webeditor.api.domain.project.IProjectConfigurationData;
import com.sellefen.webeditor.api.domain.project.IProjectFile;
import com.sellefen.webeditor.api.domain.project.IProjectGroup;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceMetaData;
import com.sellefen.webeditor.api.domain.project.IProjectType;
import com.sellefen.webeditor.api.domain.user.IUser;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * Project instance for a descriptive BPMN workflow. It holds the name, definitions, backing file
 * and diagram, each set separately after construction.
 */
public class BPMNProjectInstance implements IProjectInstance {

	private String name;

	/**
	 * Defaults to a plain BPMNProjectType. setType replaces it, and getProjectType and getType
	 * both return this field.
	 */
	protected IProjectType type = new BPMNProjectType();

	private DefinitionsBean definitions;

	private IProjectFile projectFile;
	
	private IBPMNDiagram bpmndiagram;

	// nothing sets an author yet; kept out of the RPC and store, which have no user class to carry
	private transient IUser author;

	private boolean isPublic;

	private boolean autoSave;

	private List<IProjectInstanceMetaData> metaDatas = new ArrayList<IProjectInstanceMetaData>();

	private String id;

	/**
	 * The id comes from the diagram; while there is none or it has none (a new project), an id
	 * made once for this instance.
	 */
	public String getId() {
		if (bpmndiagram != null && bpmndiagram.getId() != null) {
			return bpmndiagram.getId();
		}
		if (id == null) {
			id = IdGenerator.createUniqueId();
		}
		return id;
	}

	public String getName() {
		
		return name;
	}

	public void setName(String name) {
		
		this.name = name;
	}

	public IProjectType getProjectType() {
		
		return type;
	}

	public void setDefinitions(final DefinitionsBean definitions) {

		this.definitions = definitions;
	}

	public DefinitionsBean getDefinitions() {
		return definitions;
	}

	/**
	 * Export and import data, creation date and groups are always null here, so callers must
	 * accept null.
	 */
	public IProjectInstanceMetaData getExportData() {

		return null;
	}

	public IProjectInstanceMetaData getImportData() {

		return null;
	}

	public IUser getAuthor() {

		return author;
	}

	public void setAuthor(IUser author) {
		this.author = author;
	}

	/**
	 * The id is the diagram's, so it is set on the diagram; without a diagram it is not kept.
	 */
	public void setId(String id) {
		if (bpmndiagram != null) {
			bpmndiagram.setId(id);
		}
	}

	public boolean isPublic() {
		return isPublic;
	}

	public void setPublic(boolean isPublic) {
		this.isPublic = isPublic;
	}

	public boolean isAutoSave() {
		return autoSave;
	}

	public void setAutoSave(boolean autoSave) {
		this.autoSave = autoSave;
	}

	public List<IProjectInstanceMetaData> getMetaDatas() {
		return metaDatas;
	}

	public void addMetadata(IProjectInstanceMetaData projectMetaData) {
		metaDatas.add(projectMetaData);
	}

	/**
	 * A BPMN project takes no configuration data beyond its name and definitions.
	 */
	public void bind(IProjectConfigurationData projectConfigurationData) {
	}

	public Date getCreationDate() {

		return null;
	}

	public IProjectFile getFile() {

		return projectFile;
	}

	/**
	 * setFile and setProjectFile write the same field, and getFile and getProjectFile read it.
	 */
	public void setFile(IProjectFile pf) {
		this.projectFile = pf;

	}

	public HashSet<IProjectGroup> getProjectGroups() {
		
		return null;
	}

	
	public void setType(IProjectType type) {
		this.type = type;
	}

	public IBPMNDiagram getBpmndiagram() {
		return bpmndiagram;
	}

	public void setBpmndiagram(IBPMNDiagram bpmndiagram) {
		this.bpmndiagram = bpmndiagram;
	}

	public IProjectFile getProjectFile() {
		return projectFile;
	}

	public void setProjectFile(IProjectFile projectFile) {
		this.projectFile = projectFile;
	}

	public IProjectType getType() {
		return type;
	}

}
