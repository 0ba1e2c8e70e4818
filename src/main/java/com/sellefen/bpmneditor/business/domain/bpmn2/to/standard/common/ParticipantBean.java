/*
 * Bean for the participant that a pool refers to, with an optional partner role.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;

/**
 * Participant of a collaboration, played by a pool.
 */
public class ParticipantBean extends BaseElementBean {

	private String name;
	/**
	 * May be null, in which case the visitor skips visitParticipantRole.
	 */
	private PartnerRoleBean partnerRole;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public PartnerRoleBean getPartnerRole() {
		return partnerRole;
	}

	public void setPartnerRole(PartnerRoleBean partnerRole) {
		this.partnerRole = partnerRole;
	}
}
