// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;

import java.net.URI;

import org.ow2.easywsdl.schema.SchemaFactory;
import org.ow2.easywsdl.schema.api.Schema;
import org.ow2.easywsdl.wsdl.api.Description;

/** An import of a WSDL or XML schema document. */
public class Import extends BPMNElement {
	public static final String XSD_IMPORT_TYPE = "http://www.w3.org/2001/XMLSchema";

	private URI importType;
	private URI location;
	private URI namespace;
	private Schema schema;
	protected Description description;

	public URI getImportType() {
		return importType;
	}

	public void setImportType(URI importType) {
		this.importType = importType;
	}

	public URI getLocation() {
		return location;
	}

	public void setLocation(URI location) {
		this.location = location;
	}

	public URI getNamespace() {
		return namespace;
	}

	public void setNamespace(URI namespace) {
		this.namespace = namespace;
	}

	public Description getDescription() {
		return description;
	}

	/**
	 * The imported schema, read on first use from an absolute location when the import type is XML
	 * schema. Null for other imports and for a schema that cannot be read.
	 */
	public Schema getSchema() {
		if (schema == null && importType != null && XSD_IMPORT_TYPE.equals(importType.toString())
				&& location != null && location.isAbsolute()) {
			try {
				schema = SchemaFactory.newInstance().newSchemaReader().read(location.toURL());
			} catch (Exception e) {
				// the import keeps no schema, as callers expect of imports without one
			}
		}
		return schema;
	}
}
