/*
 * Builds the property form for a sequence flow element: the rows from CommonFormTemplate, then a
 * "Conditionnal Expression" row bound to the conditionnalExpression field.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template;

import com.sellefen.geasybpmneditor.bpmndiagram.common.IBPMNElement;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.List;

/**
 * A common form template used for sequence flow elements.
 *
 */
public class SequenceFlowFormTemplate extends CommonFormTemplate
{	
	public SequenceFlowFormTemplate(IBPMNElement bpmnElement)
	{
		super(bpmnElement);
	}

	@Override
	protected List<LabelWidgetPair> getPairs()
	{
		ArrayList<LabelWidgetPair> result = new ArrayList<LabelWidgetPair>();
		result.addAll(super.getPairs());

		Widget conditionnalExpression = getUIField("conditionnalExpression");
		// No row is added when the field has no widget, so the form then holds only the inherited
		// rows.
		if (conditionnalExpression!=null)
		{
			result.add(new LabelWidgetPair("Conditionnal Expression",conditionnalExpression));
		}
		
		return result;
	}
}
