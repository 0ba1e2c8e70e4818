/*
 * Builds the property form for a parallel gateway element: the rows from CommonFormTemplate
 * followed by a "Type" row for the taskType field, added only when getUIField returns a widget for
 * it.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template;

import com.sellefen.geasybpmneditor.bpmndiagram.common.CoreBPMNElement;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.List;

/**
 * A common form template used for parallel gateway elements.
 *
 */
public class ParallelGatewayFormTemplate extends CommonFormTemplate
{
	public ParallelGatewayFormTemplate(CoreBPMNElement bpmnElement)
	{
		super(bpmnElement);
	}
	
	@Override
	protected List<LabelWidgetPair> getPairs()
	{
		ArrayList<LabelWidgetPair> result = new ArrayList<LabelWidgetPair>();
		result.addAll(super.getPairs());

		Widget taskType = getUIField("taskType");
		if (taskType!=null)
		{
			result.add(new LabelWidgetPair("Type",taskType));
		}
		
		return result;
	}
}
