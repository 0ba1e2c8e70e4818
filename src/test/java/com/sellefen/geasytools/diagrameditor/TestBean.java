package com.sellefen.geasytools.diagrameditor;

import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IModelElement;

import java.util.HashSet;

/**
 * Test domain element: a named element that may hold others, as a process holds its tasks.
 */
public class TestBean implements IModelElement {

	private String id;

	private String name;

	public HashSet<TestBean> children = new HashSet<TestBean>();

	public TestBean(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
