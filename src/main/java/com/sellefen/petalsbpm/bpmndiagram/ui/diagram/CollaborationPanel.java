/*
 * Process panel variant for collaboration diagrams. Only the listed types are accepted for
 * dropping: draggable proxies, the three connector kinds, both pool kinds, data objects, inputs
 * and outputs, and text annotations. Its conformity rules come from DescriptiveCollaborationRules
 * and are built once on first request.
 */
package com.sellefen.petalsbpm.bpmndiagram.ui.diagram;

import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramViewConformityRule;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.impl.draggable.DraggableProxy;
import com.sellefen.petalsbpm.bpmndiagram.ui.artifacts.TextAnnotation;
import com.sellefen.petalsbpm.bpmndiagram.ui.collaboration.CollapsedPool;
import com.sellefen.petalsbpm.bpmndiagram.ui.collaboration.Pool;
import com.sellefen.petalsbpm.bpmndiagram.ui.connectors.DataAssociation;
import com.sellefen.petalsbpm.bpmndiagram.ui.connectors.MessageFlow;
import com.sellefen.petalsbpm.bpmndiagram.ui.connectors.SequenceFlow;
import com.sellefen.petalsbpm.bpmndiagram.ui.data.DataInput;
import com.sellefen.petalsbpm.bpmndiagram.ui.data.DataObject;
import com.sellefen.petalsbpm.bpmndiagram.ui.data.DataOutput;

import java.util.HashSet;

public class CollaborationPanel extends ProcessPanel {

	public CollaborationPanel(int width, int height, boolean isExecutable) {
		super(width, height, isExecutable);
	}
	
	public CollaborationPanel() {
		// Default size of 800 by 600, not executable.
		this(800, 600, false);
	}

	@Override
	public HashSet<Class<? extends IDraggableElement>> getAcceptedTypes() {
		// A new set is built on each call, so a caller may change it without affecting later
		// calls.
		HashSet<Class<? extends IDraggableElement>> acceptedTypes = new HashSet<Class<? extends IDraggableElement>>();
		 
		acceptedTypes.add(DraggableProxy.class);
		 
		acceptedTypes.add(SequenceFlow.class);
		acceptedTypes.add(MessageFlow.class);
		acceptedTypes.add(DataAssociation.class);
		
		acceptedTypes.add(Pool.class);
		acceptedTypes.add(CollapsedPool.class);
		
		acceptedTypes.add(DataObject.class);
		acceptedTypes.add(DataInput.class);
		acceptedTypes.add(DataOutput.class);
		
		acceptedTypes.add(TextAnnotation.class);
				
		return acceptedTypes;
	}
	
	@Override
	public HashSet<IDiagramViewConformityRule> getConformityRules() {
		// The field is inherited. It is filled on the first call only, and later calls return the
		// same set.
		if (rules == null) {
			rules = new HashSet<IDiagramViewConformityRule>();
			// This local shadows the field, which is why the next line uses this.rules to reach
			// it.
			DescriptiveCollaborationRules rules = new DescriptiveCollaborationRules(this);
			this.rules.addAll(rules.getRules());
		}
		return rules;
	}

}
