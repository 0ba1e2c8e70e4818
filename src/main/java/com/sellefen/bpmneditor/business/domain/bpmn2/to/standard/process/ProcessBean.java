/*
 * Holds one process: its name, its kind from Constants.ProcessTypes, and lists of lane sets and
 * sequence flows. Both lists start empty, and their getters return the lists themselves, so a
 * builder adds lane sets and flows through the getters. Because it implements
 * ICallableElementBean, a call activity can point at it as its called element.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.Constants;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.ICallableElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneSetBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Process of a pool: its lane sets, which hold the flow nodes, and its sequence flows.
 */
public class ProcessBean extends BaseElementBean implements ICallableElementBean {

	private String name;
	/**
	 * Null until set.
	 */
	private Constants.ProcessTypes type;
	private List<LaneSetBean> laneSets = new ArrayList<LaneSetBean>();
	private List<SequenceFlowBean> sequenceFlows = new ArrayList<SequenceFlowBean>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Constants.ProcessTypes getType() {
		return type;
	}

	public void setType(Constants.ProcessTypes type) {
		this.type = type;
	}

	public List<LaneSetBean> getLaneSets() {
		return laneSets;
	}

	public List<SequenceFlowBean> getSequenceFlows() {
		return sequenceFlows;
	}
}
