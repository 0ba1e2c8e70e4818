/*
 * Holds a pool's editable settings on top of CommonEditorModel: participant multiplicity bounds, a
 * status text, partner role ids and interfaces. copy and getClone only delegate to the parent
 * class.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.editormodels;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.service.IInterfaceBean;
import com.sellefen.geasytools.modeleditor.modelmanager.client.HasModelManager;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class PoolEditorModel extends CommonEditorModel {

	/**
	 * Both bounds are kept as text, and nothing here parses them or checks that the minimum is at
	 * most the maximum.
	 */
	private String participantMultiplicityMin;
	private String participantMultiplicityMax;
	
	private String status;

	/**
	 * The setters store the list reference they are given and the getters return it, so changes a
	 * caller makes to that list are visible here.
	 */
	private ArrayList<String> partnerRoleIds;
	private ArrayList<IInterfaceBean> interfaces;
	
    public String getParticipantMultiplicityMax() {
		return participantMultiplicityMax;
	}

	public String getParticipantMultiplicityMin() {
		return participantMultiplicityMin;
	}
	
	public void setParticipantMultiplicityMax(String participantMultiplicityMax) {
		this.participantMultiplicityMax = participantMultiplicityMax;
	}
	
	public void setParticipantMultiplicityMin(String participantMultiplicityMin) {
		this.participantMultiplicityMin = participantMultiplicityMin;
	}
	
    public String getStatus() {
		return status;
	}
    
	public void setStatus(String status) {
		this.status = status;
	}
	
	public void setPartnerRoleIds(ArrayList<String> partnerRoleIds) {
		this.partnerRoleIds = partnerRoleIds;
	}

	public ArrayList<IInterfaceBean> getInterfaces() {
		return interfaces;
	}
	
	public void setInterfaces(ArrayList<IInterfaceBean> interfaces) {
		this.interfaces = interfaces;
	}

	public ArrayList<String> getPartnerRoleIds() {
		return partnerRoleIds;
	}

	@Override
	public void copy(Object object) {
		super.copy(object);
	}

	@Override
	public HasModelManager getClone() {
		return super.getClone();
	}
}
