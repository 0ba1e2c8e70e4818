/*
 * Export formats of an executable project, each with a display name and a description. getName
 * returns the display field ("BPEL 2.0" for BPEL), which differs from the enum's name() ("BPEL").
 */
package com.sellefen.geasybpmneditor.client.plugin.bpmn.executable;

import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;

/**
 * The formats an executable BPMN project is imported from (BPMN) and exported to.
 */
public enum ExecutableBPMNExportFormat implements IProjectInstanceFormat {

	/**
	 * The BPMN export also includes the WSDL mapping, unlike the descriptive BPMN format.
	 */
	BPMN("BPMN 2.0", "A zip of the BPMN 2.0 process, its diagram and its WSDL mapping"),
	/**
	 * The BPEL zip holds the processes and the WSDL files they refer to.
	 */
	BPEL("BPEL 2.0", "A zip of the WS-BPEL 2.0 processes and the WSDL files they use");

	private String name;
	private String description;

	private ExecutableBPMNExportFormat(String name, String description) {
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
