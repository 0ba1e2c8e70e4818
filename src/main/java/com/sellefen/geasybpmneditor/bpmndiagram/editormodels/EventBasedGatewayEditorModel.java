/*
 * Extends CommonEditorModel with two gateway settings, an instantiate flag and an event gateway
 * type, each stored and returned as is.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.editormodels;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.Constants;

@SuppressWarnings("serial")
public class EventBasedGatewayEditorModel extends CommonEditorModel {

	/**
	 * A Boolean wrapper, so null is a third state beside true and false.
	 */
	private Boolean instantiate;
	private Constants.EventGatewayType type;
	
	public void setInstantiate(Boolean instantiate) {
		this.instantiate = instantiate;
	}
	
	public Boolean getInstantiate() {
		return instantiate;
	}
	
	public Constants.EventGatewayType getType() {
		return type;
	}
	
	public void setType(Constants.EventGatewayType type) {
		this.type = type;
	}
	
}
