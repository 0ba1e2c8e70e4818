/*
 * Defines the executable BPMN project type: its id, label and description, its native BPMN format,
 * and the server class names for loading and writing. It offers BPMN and BPEL as export formats
 * but only BPMN for import. The BPEL export is the one that the plugin's handler intercepts for
 * mapping.
 */
package com.sellefen.geasybpmneditor.client.plugin.bpmn.executable;

import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.impl.domain.project.ProjectType;

import java.util.ArrayList;
import java.util.List;

/**
 * Executable BPMN 2.0-based project type
 */
public class ExecutableBPMNProjectType extends ProjectType {

	public ExecutableBPMNProjectType() {
		super("BPMNExec","BPMN 2.0 Executive Workflow","An executable private process or workflow");
		setFormat(ExecutableBPMNExportFormat.BPMN);
		// The plugin's getProjectInstanceLoaderType returns this same class name, so the two
		// strings have to stay equal.
		setLoaderQname("com.sellefen.geasybpmneditor.server.plugin.bpmn.executable.ExecutableBPMNProjectInstanceLoader");
		setWriterQname("com.sellefen.geasybpmneditor.server.plugin.bpmn.executable.ExecutableBPMNProjectInstanceWriter");
		
		List<IProjectInstanceFormat> exportFormats = new ArrayList<IProjectInstanceFormat>();
		exportFormats.add(ExecutableBPMNExportFormat.BPMN);
		exportFormats.add(ExecutableBPMNExportFormat.BPEL);
		setExportFormats(exportFormats);
		
		List<IProjectInstanceFormat> importFormats = new ArrayList<IProjectInstanceFormat>();
        importFormats.add(ExecutableBPMNExportFormat.BPMN);
        setImportFormats(importFormats);
	}

}
