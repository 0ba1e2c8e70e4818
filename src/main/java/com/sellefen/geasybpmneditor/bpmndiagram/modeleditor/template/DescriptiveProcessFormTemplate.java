/*
 * Form for a process as a whole, titled "Process". It can be built from the descriptive process
 * panel, passed up as a diagram view, or from a single element. getPairs adds no rows of its own,
 * so the form shows only Name and Documentation.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template;

import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasybpmneditor.bpmndiagram.common.CoreBPMNElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Form template of the Process Model
 * 
 */
public class DescriptiveProcessFormTemplate extends CommonFormTemplate {

	public DescriptiveProcessFormTemplate(DescriptiveProcessPanel descriptivePanel) {
		super( descriptivePanel );
	}

	public DescriptiveProcessFormTemplate( CoreBPMNElement bpmnElement ) {
		super( bpmnElement );
	}

	/*
	 * (non-Javadoc)
	 * @see com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template.AbstractTemplate#getPairs()
	 */
	@Override
	public List<LabelWidgetPair> getPairs() {

		// getPairs is public here, widening the parent's protected access, so callers outside the
		// package can read these rows.
		List<LabelWidgetPair> result = new ArrayList<LabelWidgetPair>();
		result.addAll( super.getPairs() );

		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template.AbstractTemplate#getTitle()
	 */
	@Override
	protected String getTitle() {
		return "Process";
	}
}
