package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.collaboration;

/**
 * Marker of the elements that message flows may connect.
 */
public interface IInteractionNodeBean {
}
