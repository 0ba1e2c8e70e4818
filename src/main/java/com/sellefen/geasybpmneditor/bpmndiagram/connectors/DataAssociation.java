/*
 * Draws a data association as a dashed line with a white open arrowhead at its end and a small
 * white circle at its start, both built as per-connector SVG markers on the panel's canvas. The
 * constructor needs the panel to be a DescriptiveProcessPanel and keeps one syntax binder per
 * instance. The editor model is created lazily on first request. Conformity rules and graphic
 * states come back as new empty sets. The editor view getter returns null and the setter keeps
 * nothing; the main model is null until setMainModel is called.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.connectors;

import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasybpmneditor.bpmndiagram.common.connector.ConnectorElement;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.DataAssociationEditorModel;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementGraphicState;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorView;
import com.sellefen.geasytools.diagrameditor.api.syntax.IDiagramElementSyntaxModelBinder;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramElementViewConformityRule;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IMainModelElement;
import com.sellefen.geasytools.geasysvg.core.impl.Circle;
import com.sellefen.geasytools.geasysvg.core.impl.Marker;
import com.sellefen.geasytools.geasysvg.core.impl.Path;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.google.gwt.core.client.GWT;

import java.util.HashSet;

public class DataAssociation extends ConnectorElement{

	private DataAssociationEditorModel editorModel;
	private DataAssociationSyntaxModelBinder syntaxBinder;
	private IMainModelElement mainModel;
	
	public DataAssociation(IUIPanel uipanel, String id) {
		super(uipanel, id);
		// The marker id is built from the connector id, so "flow1" gives
		// "flow1-dataAssociationEnd" and each connector owns a separate marker.
		Marker dataAssociationEndMarker = ((DescriptiveProcessPanel)uipanel).getCanvas().createMarker(id + "-dataAssociationEnd");
		// Open polyline from (0,0) to the tip at (10,5) and back to (0,10); it has no closing
		// segment.
		Path dataAssociationArrow = ((DescriptiveProcessPanel)uipanel).getCanvas().createPath("M 0 0 L 10 5 L 0 10", 0f, 0f);
		dataAssociationArrow.setFillColour("white");
		// Reference point (10,5) is the arrow tip, so the tip lands exactly on the line's end
		// point.
		dataAssociationEndMarker.setRefX(10d);
		dataAssociationEndMarker.setRefY(5d);
		dataAssociationEndMarker.appendChild(dataAssociationArrow);
		dataAssociationEndMarker.setHeight(10f);
		dataAssociationEndMarker.setWidth(10f);
		dataAssociationEndMarker.setOrient("auto");
		linearPath.setMarkerEnd(dataAssociationEndMarker);
		linearPath.setStrokeDashArray("- ");
		//Creating data associated object marker
		Circle c = ((DescriptiveProcessPanel)getUIPanel()).getCanvas().createCircle(4f, 3f, 2f);
		c.setFillColour("white");
		Marker m = ((DescriptiveProcessPanel)getUIPanel()).getCanvas().createMarker(id + "-dataAssociationStart");
		m.setRefX(4d);
		m.setRefY(3d);
		m.appendChild(c);
		// The 200 by 200 marker box is far larger than the circle, so the circle is not clipped by
		// the marker's bounds.
		m.setHeight(200f);
		m.setWidth(200f);
		m.setOrient("auto");
		linearPath.setMarkerStart(m);
		syntaxBinder = new DataAssociationSyntaxModelBinder();
	}

	@Override
	public String getName() {
		return "Data Association";
	}

	public HashSet<IDiagramElementViewConformityRule> getConformityRules() {
		// A new empty set is returned on each call, so a caller that adds to it changes nothing
		// stored here.
		HashSet<IDiagramElementViewConformityRule> rules = new HashSet<IDiagramElementViewConformityRule>();
		return rules;
	}

	@Override
	public IEditorModel getEditorModel() {
		// Built once through GWT deferred binding; later calls return the same instance.
		if (editorModel == null) {
			editorModel = (DataAssociationEditorModel) GWT.create(
					DataAssociationEditorModel.class);
		}
		return editorModel;
	}

	public IEditorView getEditorView() {
		// No editor view is kept for this connector, so callers get null.
		return null;
	}

	public HashSet<IDiagramElementGraphicState> getStates() {
		HashSet<IDiagramElementGraphicState> states = new HashSet<IDiagramElementGraphicState>();
		return states;
	}

	public IDiagramElementSyntaxModelBinder getSyntaxModelBinder() {
		return syntaxBinder;
	}

	public void setEditorView(IEditorView editorView) {

	}

	@Override
	public IMainModelElement getMainModel() {
		return mainModel;
	}

	public void setMainModel(IMainModelElement mainModel) {
		this.mainModel = mainModel;
	}

}
