/*
 * Describes the descriptive BPMN 2.0 project type. It holds its id, name and description, the
 * server loader and writer class names, and BPMN and XPDL as import and export formats, with BPMN
 * as the default. The two format getters are overridden to build their lists fresh, so the lists
 * handed to the setters are not what callers get back.
 */
package com.sellefen.geasybpmneditor.client.plugin.bpmn;

import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.impl.domain.project.ProjectType;

import java.util.ArrayList;
import java.util.List;

public class BPMNProjectType extends ProjectType {

	public BPMNProjectType() {
		super("BPMNDesc", "BPMN 2.0 Descriptive Workflow",
				"A private process or workflow");
		setLoaderQname("com.sellefen.geasybpmneditor.server.plugin.bpmn.BPMNWorkflowProjectInstanceLoader");
		setWriterQname("com.sellefen.geasybpmneditor.server.plugin.bpmn.BPMNWorkflowProjectInstanceWriter");
		List<IProjectInstanceFormat> exportFormats = new ArrayList<IProjectInstanceFormat>();
		exportFormats.add(BPMNExportFormat.BPMN);
		exportFormats.add(BPMNExportFormat.XPDL);
		setExportFormats(exportFormats);
		List<IProjectInstanceFormat> importFormats = new ArrayList<IProjectInstanceFormat>();
		importFormats.add(BPMNExportFormat.BPMN);
		importFormats.add(BPMNExportFormat.XPDL);
		setImportFormats(importFormats);
		setFormat(BPMNExportFormat.BPMN);
	}

	/**
	 * Sets only id, name and description; no loader, writer or default format is set, but the
	 * overridden format getters still report BPMN and XPDL.
	 */
	protected BPMNProjectType(String id, String name, String desc) {
		super(id, name, desc);
		
	}

	@Override
	public List<IProjectInstanceFormat> getExportFormats() {
		// A new list on every call, so a caller that changes it affects neither this type nor
		// other callers.
		List<IProjectInstanceFormat> formats = new ArrayList<IProjectInstanceFormat>();
		formats.add(BPMNExportFormat.BPMN);
		formats.add(BPMNExportFormat.XPDL);
		return formats;
	}

	public List<IProjectInstanceFormat> getImportFormats() {
		List<IProjectInstanceFormat> formats = new ArrayList<IProjectInstanceFormat>();
		formats.add(BPMNExportFormat.BPMN);
		formats.add(BPMNExportFormat.XPDL);
		return formats;
	}
}
