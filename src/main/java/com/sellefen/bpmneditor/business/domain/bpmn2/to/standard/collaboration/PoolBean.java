/*
 * Bean that groups a participant, its service interfaces and its process. ModelVisitor visits them
 * in that order, and each of them can be absent.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.ParticipantBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service.InterfaceBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Pool: a participant, the interfaces it offers and its process.
 */
public class PoolBean extends BaseElementBean {

	private String name;
	/**
	 * May be null, in which case the visitor skips the participant and partner-role hooks.
	 */
	private ParticipantBean participant;
	private List<InterfaceBean> interfaces = new ArrayList<InterfaceBean>();
	/**
	 * May be null, in which case the visitor skips the process, its lanes and its sequence flows.
	 */
	private ProcessBean process;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ParticipantBean getParticipant() {
		return participant;
	}

	public void setParticipant(ParticipantBean participant) {
		this.participant = participant;
	}

	/**
	 * Returns the live list, which no method of this class replaces. The interfaces are visited in
	 * list order, with each operation visited under its interface.
	 */
	public List<InterfaceBean> getInterfaces() {
		return interfaces;
	}

	public ProcessBean getProcess() {
		return process;
	}

	public void setProcess(ProcessBean process) {
		this.process = process;
	}
}
