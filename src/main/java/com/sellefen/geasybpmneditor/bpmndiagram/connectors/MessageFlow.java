/*
 * Draws a message flow as a dashed line two units wide, with a white closed arrowhead at its end
 * and a small white circle at its start. Both are SVG markers created on the
 * DescriptiveProcessPanel canvas, with ids derived from the connector id. The editor model is
 * created lazily and then reused. Conformity rules come back as a new empty set. Each request for
 * a syntax binder creates a new one.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.connectors;

import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.MessageFlowEditorModel;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.syntax.IDiagramElementSyntaxModelBinder;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramElementViewConformityRule;
import com.sellefen.geasytools.geasysvg.core.impl.Circle;
import com.sellefen.geasytools.geasysvg.core.impl.Marker;
import com.sellefen.geasytools.geasysvg.core.impl.Path;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.google.gwt.core.client.GWT;

import java.util.HashSet;

public class MessageFlow extends ConnectorFlow{

	private MessageFlowEditorModel editorModel;

	public MessageFlow(IUIPanel uipanel, String id) {
		super(uipanel, id);
		Marker messageFlowEndMarker = ((DescriptiveProcessPanel)uipanel).getCanvas().createMarker(id + "-messageFlowEnd");
		// Closed triangle (ending in z) from (0,1) to the tip at (15,6) and back to (0,11); it is
		// later scaled by half.
		Path sequenceFlowArrow = ((DescriptiveProcessPanel)uipanel).getCanvas().createPath("M 0 1 L 15 6 L 0 11z", 0f, 0f);
		sequenceFlowArrow.setFillColour("white");
		// After scale(0.5) the tip at (15,6) lies at about (7.5,3), which the reference point
		// below places on the line's end.
		sequenceFlowArrow.getElement().setAttribute("transform", "scale(0.5)");
		messageFlowEndMarker.setRefX(7d);
		messageFlowEndMarker.setRefY(3d);
		messageFlowEndMarker.appendChild(sequenceFlowArrow);
		messageFlowEndMarker.setHeight(10f);
		messageFlowEndMarker.setWidth(10f);
		messageFlowEndMarker.setOrient("auto");
		linearPath.setMarkerEnd(messageFlowEndMarker);
		// Stroke width 2 makes this line heavier than the default dashed connector.
		linearPath.getElement().setAttribute("stroke-width", "2");
		linearPath.setStrokeDashArray("- ");
		//Creating message marker
		Circle c = ((DescriptiveProcessPanel)getUIPanel()).getCanvas().createCircle(4f, 3f, 2f);
		c.setFillColour("white");
		Marker m = ((DescriptiveProcessPanel)getUIPanel()).getCanvas().createMarker(id + "-messageFlowStart");
		m.setRefX(4d);
		m.setRefY(3d);
		m.appendChild(c);
		m.setHeight(200f);
		m.setWidth(200f);
		m.setOrient("auto");
		linearPath.setMarkerStart(m);
	}

	@Override
	public String getName() {
		return "Message Flow";
	}

	@Override
	public IEditorModel getEditorModel() {
		// Created through GWT deferred binding on first call only, then the same model is
		// returned.
		if (editorModel == null) {
			editorModel = (MessageFlowEditorModel) GWT.create(
					MessageFlowEditorModel.class);
		}
		return editorModel;
	}

	public HashSet<IDiagramElementViewConformityRule> getConformityRules() {
		HashSet<IDiagramElementViewConformityRule> rules = new HashSet<IDiagramElementViewConformityRule>();
		return rules;
	}

	public IDiagramElementSyntaxModelBinder getSyntaxModelBinder() {
		// Unlike DataAssociation, no binder is cached; each call returns a new instance.
		return new MessageFlowSyntaxModelBinder();
	}

}
