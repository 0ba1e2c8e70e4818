package com.sellefen.geasybpmneditor.client.plugin.bpmn;

import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;

/**
 * Formats of a descriptive BPMN project: a zip of BPMN 2.0 files, or an XPDL 2 file.
 */
public enum BPMNExportFormat implements IProjectInstanceFormat {

	BPMN("BPMN 2.0 (zip of the definitions and diagram files)"), XPDL("XPDL 2.1");

	private String description;

	private BPMNExportFormat(String description) {
		this.description = description;
	}

	public String getName() {
		return name();
	}

	public String getDescription() {
		return description;
	}
}
