package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Set of lanes of a process or of a lane.
 */
public class LaneSetBean extends BaseElementBean {

	private List<LaneBean> lanes = new ArrayList<LaneBean>();

	public List<LaneBean> getLanes() {
		return lanes;
	}
}
