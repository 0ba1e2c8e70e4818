/*
 * Draws a sequence flow connector and tells which kind of flow it is. The constructor adds an end
 * marker with a black filled triangle to the inherited linear path. getType reads this flow's
 * editor model, then the source element's editor model, to choose between conditional, default and
 * plain. The editor model is created on first use and shared by getEditorModel and getType. The
 * syntax binder is made once per flow.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.connectors;

import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.ActivityEditorModel;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.ExclusiveGatewayEditorModel;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.SequenceFlowEditorModel;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.syntax.IDiagramElementSyntaxModelBinder;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramElementViewConformityRule;
import com.sellefen.geasytools.geasysvg.core.impl.Marker;
import com.sellefen.geasytools.geasysvg.core.impl.Path;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.google.gwt.core.client.GWT;

import java.util.HashSet;

/**
 * Solid flow with a filled arrow at its end, joining two flow nodes of a process.
 */
public class SequenceFlow extends ConnectorFlow {

	/**
	 * Stays null until getEditorModel first runs, so it is read through that method, which getType
	 * also does.
	 */
	private SequenceFlowEditorModel editorModel;

	/**
	 * Built together with the flow, so getSyntaxModelBinder hands out the same binder on every
	 * call, where MessageFlow builds a new one each time.
	 */
	private SequenceFlowSyntaxModelBinder syntaxBinder = new SequenceFlowSyntaxModelBinder();

	/**
	 * The panel must be a DescriptiveProcessPanel, or the casts throw ClassCastException.
	 */
	public SequenceFlow(IUIPanel uipanel, String id) {
		super(uipanel, id);
		// The marker id is the element id plus a suffix, so each flow has its own marker, and it
		// never matches the "-messageFlowEnd" id of a message flow with the same id.
		Marker end = ((DescriptiveProcessPanel) uipanel).getCanvas().createMarker(id + "-sequenceFlowEnd");
		Path arrow = ((DescriptiveProcessPanel) uipanel).getCanvas().createPath("M 0 0 L 10 5 L 0 10 z", 0f, 0f);
		arrow.setFillColour("black");
		// The triangle spans 0 to 10 on both axes, with its tip at (10,5). Using that point as the
		// reference puts the tip right on the path's end point.
		end.setRefX(10d);
		end.setRefY(5d);
		end.appendChild(arrow);
		end.setHeight(10f);
		end.setWidth(10f);
		end.setOrient("auto");
		linearPath.setMarkerEnd(end);
	}

	/**
	 * CONDITIONAL when the flow holds a condition, DEFAULT when its source names it as its
	 * default flow, NONE otherwise.
	 */
	public SequenceFlowType getType() {
		// A condition counts only if it holds a non-blank character. An expression of "  " trims
		// to length 0 and falls through to the default check.
		String condition = ((SequenceFlowEditorModel) getEditorModel()).getConditionnalExpression();
		if (condition != null && condition.trim().length() > 0) {
			return SequenceFlowType.CONDITIONAL;
		}
		// instanceof is false for null, so a flow without a source returns NONE.
		if (getSource() instanceof IDiagramElementView) {
			IEditorModel source = ((IDiagramElementView) getSource()).getEditorModel();
			Object defaultFlow = null;
			// Only activity and exclusive gateway models carry a default flow. Any other source
			// leaves defaultFlow null, which gives NONE.
			if (source instanceof ActivityEditorModel) {
				defaultFlow = ((ActivityEditorModel) source).getDefaultSequenceFlow();
			} else if (source instanceof ExclusiveGatewayEditorModel) {
				defaultFlow = ((ExclusiveGatewayEditorModel) source).getDefaultSequenceFlow();
			}
			// Compares by reference, so the source's default must be this very model element
			// object. The condition is checked first, so a flow that is also the default still
			// returns CONDITIONAL.
			if (defaultFlow != null && defaultFlow == getDiagramElement().getModelElement()) {
				return SequenceFlowType.DEFAULT;
			}
		}
		return SequenceFlowType.NONE;
	}

	@Override
	public String getName() {
		return "Sequence Flow";
	}

	@Override
	public IEditorModel getEditorModel() {
		if (editorModel == null) {
			editorModel = (SequenceFlowEditorModel) GWT.create(SequenceFlowEditorModel.class);
		}
		return editorModel;
	}

	public HashSet<IDiagramElementViewConformityRule> getConformityRules() {
		// A new empty set on each call, so changing it has no effect on the flow.
		return new HashSet<IDiagramElementViewConformityRule>();
	}

	public IDiagramElementSyntaxModelBinder getSyntaxModelBinder() {
		return syntaxBinder;
	}
}
