// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.collaboration;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.Participant;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.Process;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Interface;

/** A pool: its process, interface and participant. Written as a BPMN participant that has the pool's id. */
public class Pool extends BPMNElement {
	private Process process;
	private Interface itf;
	private Participant participant;

	public Process getProcess() {
		return process;
	}

	public void setProcess(Process process) {
		this.process = process;
	}

	public Interface getInterface() {
		return itf;
	}

	public void setInterface(Interface itf) {
		this.itf = itf;
	}

	public Participant newParticipant() {
		return new Participant();
	}

	public Participant getParticipant() {
		return participant;
	}

	public void setParticipant(Participant participant) {
		this.participant = participant;
	}
}
