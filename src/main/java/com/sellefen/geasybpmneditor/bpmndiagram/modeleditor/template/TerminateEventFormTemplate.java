/*
 * Builds the property form for a terminate event element, appending a "Type" row for the taskType
 * field after the rows from CommonFormTemplate; the row is left out when getUIField returns null.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template;

import com.sellefen.geasybpmneditor.bpmndiagram.common.CoreBPMNElement;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.List;

/**
 * A common form template used for terminate event elements.
 *
 */
public class TerminateEventFormTemplate extends CommonFormTemplate
{
	
	public TerminateEventFormTemplate(CoreBPMNElement bpmnElement)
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
