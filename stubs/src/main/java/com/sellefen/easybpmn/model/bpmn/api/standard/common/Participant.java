// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.common;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Interface;

import java.util.ArrayList;
import java.util.List;

/** The participant of a pool, with its partner role and the interfaces it offers. */
public class Participant extends BPMNElement {
	private PartnerRole partnerRole;
	private final List<Interface> interfaces = new ArrayList<Interface>();

	public PartnerRole getPartnerRole() {
		return partnerRole;
	}

	public void setPartnerRole(PartnerRole partnerRole) {
		this.partnerRole = partnerRole;
	}

	public void addInterface(Interface itf) {
		interfaces.add(itf);
	}

	public List<Interface> getInterfaces() {
		return interfaces;
	}
}
