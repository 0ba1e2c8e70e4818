package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation;

import java.io.Serializable;

/**
 * Root of the BPMN transfer objects exchanged between the editor and the server.
 */
public abstract class BPMNElementBean implements Serializable {

	private String documentation;

	public String getDocumentation() {
		return documentation;
	}

	public void setDocumentation(String documentation) {
		this.documentation = documentation;
	}
}
