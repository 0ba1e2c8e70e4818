/*
 * Base of these form templates. getPairs returns a label-and-widget row for the name and
 * documentation fields and skips any field that getUIField does not supply; subclasses append
 * their own rows after these. There are two constructors, one for a single element and one for a
 * whole diagram view.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template;

import com.sellefen.geasybpmneditor.bpmndiagram.common.IBPMNElement;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.List;

/**
 * Root class for the form templates.
 * 
 * All the templates show two fields in common :
 *   - Name
 *   - Documentation
 * 
 */
public abstract class CommonFormTemplate extends AbstractTemplate {

	public CommonFormTemplate( IBPMNElement bpmnElement ) {
		super( bpmnElement );
	}

	public CommonFormTemplate( IDiagramView bpmnDiagram ) {
		super( bpmnDiagram );
	}

	/*
	 * (non-Javadoc)
	 * @see com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template.AbstractTemplate#getPairs()
	 */
	@Override
	protected List<LabelWidgetPair> getPairs() {
		List<LabelWidgetPair> result = new ArrayList<LabelWidgetPair>();
		
		Widget name = getUIField("name");
		Widget documentation = getUIField("documentation");

		// A missing field yields no row rather than an empty one, so the list holds zero, one or
		// two pairs.
		if( name != null ) {
			result.add(new LabelWidgetPair("Name", name));
		}

		if( documentation != null ) {
			result.add(new LabelWidgetPair("Documentation", documentation));
		}

		return result;
	}
}
