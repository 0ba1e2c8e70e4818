// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.service;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;

import java.util.ArrayList;
import java.util.List;

public class Interface extends BPMNElement {
	private final List<Operation> operations = new ArrayList<Operation>();

	public Operation newOperation() {
		return new Operation();
	}

	public void addOperation(Operation operation) {
		operations.add(operation);
	}

	public List<Operation> getOperations() {
		return operations;
	}

	/** The first operation of the given name, or null. */
	public Operation getOperation(String name) {
		for (Operation op : operations) {
			if (name.equals(op.getName())) {
				return op;
			}
		}
		return null;
	}
}
