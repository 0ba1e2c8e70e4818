/*
 * Stores one string triple. The namespace and key can't change after construction, and only the
 * value can be replaced.
 */
package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.extension.client;

import java.io.Serializable;

/**
 * A value added to a diagram element under a namespace and a key.
 */
public class AttributeExtension implements Serializable {

	private String namespace;

	private String key;

	private String value;

	/**
	 * Leaves all three fields null. A lookup by namespace and key never matches such an extension,
	 * because the element compares the given strings to these nulls.
	 */
	public AttributeExtension() {
	}

	public AttributeExtension(String namespace, String key, String value) {
		this.namespace = namespace;
		this.key = key;
		this.value = value;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
