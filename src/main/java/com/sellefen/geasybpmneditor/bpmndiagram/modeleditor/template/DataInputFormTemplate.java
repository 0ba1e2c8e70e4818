/*
 * Form for data inputs: Name and Documentation from the parent, then a "Type" row for the taskType
 * field, added only when getUIField returns a widget for it. No mapping policies or refresh logic
 * of its own are defined.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template;

import com.sellefen.geasybpmneditor.bpmndiagram.common.CoreBPMNElement;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.List;

/**
 * Form template of the DataInput Model
 * 
 */
public class DataInputFormTemplate extends CommonFormTemplate {

	public DataInputFormTemplate(CoreBPMNElement bpmnElement) {
		super( bpmnElement );
	}

	/*
	 * (non-Javadoc)
	 * @see com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template.CommonFormTemplate#getPairs()
	 */
	@Override
	protected List<LabelWidgetPair> getPairs() {
		
		List<LabelWidgetPair> result = new ArrayList<LabelWidgetPair>();
		result.addAll( super.getPairs() );

		Widget taskType = getUIField("taskType");
		if( taskType != null ) {
			result.add(new LabelWidgetPair("Type", taskType));
		}

		return result;
	}
}
