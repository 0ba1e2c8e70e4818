package com.sellefen.bpmneditor.mapping.client.ui.assign;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.ModelVisitor;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.CollaborationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneSetBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowNodeBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.EventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.MessageEventDefinitionBean;
import com.sellefen.bpmneditor.mapping.client.file.upload.FileInformationNode;
import com.google.gwt.dom.client.Element;
import com.google.gwt.event.dom.client.DragOverEvent;
import com.google.gwt.event.dom.client.DragOverHandler;
import com.google.gwt.event.dom.client.DragStartEvent;
import com.google.gwt.event.dom.client.DragStartHandler;
import com.google.gwt.event.dom.client.DropEvent;
import com.google.gwt.event.dom.client.DropHandler;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.Tree;
import com.google.gwt.user.client.ui.TreeItem;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.layout.HorizontalLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the information taken from the user's files as a tree beside the diagram elements to map
 * (tasks, message start events and message end events). A node that carries information is dragged
 * onto an element of one of its groups, which it is then mapped to.
 */
public class AssignmentPanel extends Panel {

	/** A diagram element to map, with the label that shows it and what it is mapped to. */
	private static class Target {
		final FlowNodeBean element;
		final DragAndDropGroup group;
		final String kind;
		final Label label = new Label();

		Target(FlowNodeBean element, DragAndDropGroup group, String kind) {
			this.element = element;
			this.group = group;
			this.kind = kind;
		}
	}

	private final Map<String, Target> targets = new LinkedHashMap<String, Target>();
	private final HashMap<String, List<Object>> mapping = new HashMap<String, List<Object>>();
	private final Tree informationTree = new Tree();
	private FileInformationNode dragged;

	public AssignmentPanel(DefinitionsBean defs) {
		setBorder(false);
		setLayout(new HorizontalLayout(10));
		Panel filesPanel = new Panel("Drag from the files");
		filesPanel.add(informationTree);
		Panel elementsPanel = new Panel("Drop on the diagram elements");
		new ElementCollector(defs).collect(defs);
		for (final Target target : targets.values()) {
			showMapping(target, null);
			target.label.addDomHandler(new DragOverHandler() {
				public void onDragOver(DragOverEvent event) {
					if (dragged != null && dragged.getGroups().contains(target.group)) {
						event.preventDefault();
					}
				}
			}, DragOverEvent.getType());
			target.label.addDomHandler(new DropHandler() {
				public void onDrop(DropEvent event) {
					event.preventDefault();
					assign(target.element.getId(), dragged);
				}
			}, DropEvent.getType());
			elementsPanel.add(target.label);
		}
		add(filesPanel);
		add(elementsPanel);
	}

	/**
	 * Shows these trees in place of the ones shown before; the mappings already made stay.
	 */
	public void setInformation(List<FileInformationNode> roots) {
		informationTree.clear();
		for (FileInformationNode root : roots) {
			informationTree.addItem(createItem(root));
		}
	}

	public Tree getInformationTree() {
		return informationTree;
	}

	/**
	 * Maps the element to the node's information, in place of any earlier mapping, when the node
	 * carries information of the element's group. Returns whether it did.
	 */
	public boolean assign(String elementId, FileInformationNode node) {
		Target target = targets.get(elementId);
		if (target == null || node == null || node.getInformation() == null
				|| !node.getGroups().contains(target.group)) {
			return false;
		}
		List<Object> l = new ArrayList<Object>();
		l.add(node.getInformation());
		mapping.put(elementId, l);
		showMapping(target, node.getText());
		return true;
	}

	/**
	 * Whether every element to map that is of the given class or a subclass of it is mapped.
	 */
	public boolean areAllMapped(Class<?> type) {
		for (Target target : targets.values()) {
			if (isOfClass(target.element, type) && !mapping.containsKey(target.element.getId())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The mapped elements: the id of each, with what it is mapped to.
	 */
	public HashMap<String, List<Object>> getMapping() {
		return new HashMap<String, List<Object>>(mapping);
	}

	private static boolean isOfClass(Object o, Class<?> type) {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			if (c == type) {
				return true;
			}
		}
		return false;
	}

	private void showMapping(Target target, String mappedTo) {
		String name = target.element.getName() != null ? target.element.getName() : target.element.getId();
		target.label.setText(target.kind + " " + name + " \u2192 " + (mappedTo != null ? mappedTo : "(not mapped)"));
	}

	private TreeItem createItem(final FileInformationNode node) {
		FlowPanel content = new FlowPanel();
		if (node.getIcon() != null) {
			content.add(new Image(node.getIcon()));
		}
		content.add(new InlineLabel(node.getText()));
		if (node.getInformation() != null) {
			content.getElement().setDraggable(Element.DRAGGABLE_TRUE);
			content.addDomHandler(new DragStartHandler() {
				public void onDragStart(DragStartEvent event) {
					dragged = node;
					event.setData("text", node.getText());
				}
			}, DragStartEvent.getType());
		}
		TreeItem item = new TreeItem(content);
		item.setUserObject(node);
		for (FileInformationNode child : node.getChildren()) {
			item.addItem(createItem(child));
		}
		item.setState(node.isExpanded());
		return item;
	}

	/**
	 * Finds the elements to map in the lanes of every process.
	 */
	private class ElementCollector extends ModelVisitor {

		ElementCollector(DefinitionsBean defs) {
			super(defs);
		}

		/**
		 * Walks the processes of the definitions and of their pools; an element met twice is kept once.
		 */
		void collect(DefinitionsBean defs) {
			List<ProcessBean> processes = new ArrayList<ProcessBean>(defs.getProcesses());
			for (CollaborationBean collaboration : defs.getCollaborations()) {
				for (PoolBean pool : collaboration.getPools()) {
					if (pool.getProcess() != null) {
						processes.add(pool.getProcess());
					}
				}
			}
			for (ProcessBean process : processes) {
				for (LaneSetBean laneSet : process.getLaneSets()) {
					parseLaneSet(laneSet);
				}
			}
		}

		@Override
		public void visitTask(TaskBean task) {
			add(task, DragAndDropGroup.TASK, "Task");
		}

		@Override
		public void visitStartEvent(StartEventBean event) {
			if (hasMessage(event.getTriggers())) {
				add(event, DragAndDropGroup.START_EVENT, "Start event");
			}
		}

		@Override
		public void visitEndEvent(EndEventBean event) {
			if (hasMessage(event.getResults())) {
				add(event, DragAndDropGroup.END_EVENT, "End event");
			}
		}

		private void add(FlowNodeBean element, DragAndDropGroup group, String kind) {
			targets.put(element.getId(), new Target(element, group, kind));
		}

		private boolean hasMessage(List<EventDefinitionBean> definitions) {
			for (EventDefinitionBean definition : definitions) {
				if (definition instanceof MessageEventDefinitionBean) {
					return true;
				}
			}
			return false;
		}
	}
}
