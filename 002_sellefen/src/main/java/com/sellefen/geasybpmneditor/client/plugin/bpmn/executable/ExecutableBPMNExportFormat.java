package com.sellefen.geasybpmneditor.client.plugin.bpmn.executable;

import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;

/**
 * Formats of an executable BPMN project: a zip of BPMN 2.0 files, or a zip of BPEL processes with
 * their WSDLs.
 */
public enum ExecutableBPMNExportFormat implements IProjectInstanceFormat {

	BPMN("BPMN 2.0 (zip of the definitions and diagram files)"), BPEL("BPEL 2.0 (zip of the processes and WSDLs)");

	private String description;

	private ExecutableBPMNExportFormat(String description) {
		this.description = description;
	}

	public String getName() {
		return name();
	}

	public String getDescription() {
		return description;
	}
}
