// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.ow2.easywsdl.schema.api.Documentation;
import org.ow2.easywsdl.schema.impl.DocumentationImpl;

/**
 * Base of every model element: id, name and documentation. A new element gets a generated id, so
 * that references to it can be written even when the caller sets none.
 */
public abstract class BPMNElement {
	private String id = "_" + UUID.randomUUID();
	private String name;
	private Documentation documentation;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Documentation getDocumentation() {
		return documentation;
	}

	public void setDocumentation(Documentation documentation) {
		this.documentation = documentation;
	}

	public Documentation createDocumentation() {
		return new DocumentationImpl();
	}

	/** The elements of the list that are of the given type, in list order. */
	protected static <T> List<T> select(List<?> list, Class<T> type) {
		List<T> result = new ArrayList<T>();
		for (Object o : list) {
			if (type.isInstance(o)) {
				result.add(type.cast(o));
			}
		}
		return result;
	}
}
