// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.impl.standard.infrastructure;

import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Import;

import org.ow2.easywsdl.wsdl.api.Description;

/** The import that Definitions.newImport creates; its WSDL description is set by the caller. */
public class ImportImpl extends Import {

	public void setDescription(Description description) {
		this.description = description;
	}
}
