/*
 * Bean for one lane that ModelVisitor walks. Its flow nodes are passed to type-specific hooks, and
 * its child lane set is walked recursively through visitChildLaneSet.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.collaboration.ILaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowNodeBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Lane: the flow nodes it holds and its child lane set.
 */
public class LaneBean extends BaseElementBean implements ILaneBean {

	private String name;
	private List<FlowNodeBean> flowNodes = new ArrayList<FlowNodeBean>();
	/**
	 * Null means the lane has no nested lanes. The nesting must not lead back to this lane, or the
	 * walk recurses without end.
	 */
	private LaneSetBean childLaneSet;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the live list; adding to it adds a node to this lane.
	 */
	public List<FlowNodeBean> getFlowNodes() {
		return flowNodes;
	}

	public LaneSetBean getChildLaneSet() {
		return childLaneSet;
	}

	public void setChildLaneSet(LaneSetBean childLaneSet) {
		this.childLaneSet = childLaneSet;
	}
}
