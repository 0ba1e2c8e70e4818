package com.sellefen.bpmneditor.mapping.client.file.upload;

import com.sellefen.bpmneditor.mapping.client.ui.assign.DragAndDropGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * A node of the tree of information taken from the user's files. A node that carries mapping
 * information can be dragged onto the diagram elements of its drag and drop groups.
 */
public class FileInformationNode {

	private final String text;
	private final String icon;
	private final MappingInformation information;
	private final Set<DragAndDropGroup> groups;
	private final FileInformationNode parent;
	private final List<FileInformationNode> children = new ArrayList<FileInformationNode>();
	private boolean expanded = true;

	/**
	 * A node that only shows text (and an icon when not null).
	 */
	public FileInformationNode(String text, String icon, FileInformationNode parent) {
		this(text, icon, null, Collections.<DragAndDropGroup>emptySet(), parent);
	}

	public FileInformationNode(String text, String icon, MappingInformation information, DragAndDropGroup group,
			FileInformationNode parent) {
		this(text, icon, information, Collections.singleton(group), parent);
	}

	public FileInformationNode(String text, String icon, MappingInformation information,
			Set<DragAndDropGroup> groups, FileInformationNode parent) {
		this.text = text;
		this.icon = icon;
		this.information = information;
		this.groups = groups;
		this.parent = parent;
	}

	public void addChild(FileInformationNode child) {
		children.add(child);
	}

	public List<FileInformationNode> getChildren() {
		return children;
	}

	public String getText() {
		return text;
	}

	public String getIcon() {
		return icon;
	}

	public MappingInformation getInformation() {
		return information;
	}

	public Set<DragAndDropGroup> getGroups() {
		return groups;
	}

	public FileInformationNode getParent() {
		return parent;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}
}
