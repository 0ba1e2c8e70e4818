/*
 * Export formats of a descriptive project, each with a display name and a description. getName
 * returns the display name field, so BPMN gives "BPMN 2.0", while the enum's own name() still
 * gives "BPMN".
 */
package com.sellefen.geasybpmneditor.client.plugin.bpmn;

import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;

/**
 * The formats a descriptive BPMN project is imported from and exported to.
 */
public enum BPMNExportFormat implements IProjectInstanceFormat {

	/**
	 * BPMN and XPDL are the two constants, in that order.
	 */
	BPMN("BPMN 2.0", "A zip of the BPMN 2.0 process and its diagram"),
	XPDL("XPDL 2.1", "An XPDL 2.1 process definition");

	private String name;
	private String description;

	private BPMNExportFormat(String name, String description) {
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
