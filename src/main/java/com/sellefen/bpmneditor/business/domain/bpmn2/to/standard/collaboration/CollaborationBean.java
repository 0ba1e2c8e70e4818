/*
 * Bean that holds the pools and message flows of one collaboration. ModelVisitor walks all the
 * pools before any of the message flows.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.collaboration.ICollaborationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Collaboration: its pools and the message flows between them.
 */
public class CollaborationBean extends BaseElementBean implements ICollaborationBean {

	private String name;
	private List<PoolBean> pools = new ArrayList<PoolBean>();
	private List<MessageFlowBean> messageFlows = new ArrayList<MessageFlowBean>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the field itself, so adding to the returned list adds a pool to this collaboration.
	 * No method of this class replaces the list, so it stays non-null.
	 */
	public List<PoolBean> getPools() {
		return pools;
	}

	/**
	 * Returns the live list in the same way, and ModelVisitor visits its entries in list order.
	 */
	public List<MessageFlowBean> getMessageFlows() {
		return messageFlows;
	}
}
