/*
 * Describes one import of an outside document by three strings: its import type, its location and
 * its namespace, each null until set. It extends BPMNElementBean directly rather than
 * BaseElementBean, so it does not inherit the id field declared there.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BPMNElementBean;

/**
 * Import of an outside document, such as a schema or a WSDL.
 */
public class ImportBean extends BPMNElementBean {

	private String importType;
	private String location;
	private String namespace;

	public String getImportType() {
		return importType;
	}

	public void setImportType(String importType) {
		this.importType = importType;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}
}
