// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.collaboration;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.Process;

import java.util.ArrayList;
import java.util.List;

/** The lanes of a process, or the child lanes of a lane. */
public class LaneSet extends BPMNElement {
	private final Process process;
	private final List<Lane> lanes = new ArrayList<Lane>();

	public LaneSet(Process process) {
		this.process = process;
	}

	public Process getProcess() {
		return process;
	}

	public Lane newLane() {
		return new Lane(this);
	}

	public void addLane(Lane lane) {
		lanes.add(lane);
	}

	public List<Lane> getLanes() {
		return lanes;
	}
}
