// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.process.data;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;

import java.util.ArrayList;
import java.util.List;

/** Base of the data input and output associations of a task: their assignments. */
public abstract class DataAssociation extends BPMNElement {
	private final List<Assignement> assignements = new ArrayList<Assignement>();

	public Assignement newAssignement() {
		return new Assignement();
	}

	public void addAssignement(Assignement assignement) {
		assignements.add(assignement);
	}

	public List<Assignement> getAssignements() {
		return assignements;
	}
}
