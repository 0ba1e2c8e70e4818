package com.sellefen.geasytools.widgets.ext.impl.file;

import com.sellefen.geasytools.widgets.ext.api.file.IFolder;

import java.util.HashMap;
import java.util.HashSet;

/**
 * A folder entry of a folder panel; what it stands for is kept in its attributes.
 */
public class Folder implements IFolder {

	private String name;
	private IFolder parent;
	private HashSet<IFolder> children = new HashSet<IFolder>();
	private HashMap<String, Object> attributes = new HashMap<String, Object>();

	public HashSet<IFolder> getChildren() {
		return children;
	}

	public void addFolder(IFolder folder) {
		children.add(folder);
		folder.setParent(this);
	}

	public IFolder getParent() {
		return parent;
	}

	public void setParent(IFolder parent) {
		this.parent = parent;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** No icon: the folder panel shows folders by name. */
	public String getIcoUrl() {
		return null;
	}

	public void setAttribute(String key, Object value) {
		attributes.put(key, value);
	}

	public Object getValue(String key) {
		return attributes.get(key);
	}
}
