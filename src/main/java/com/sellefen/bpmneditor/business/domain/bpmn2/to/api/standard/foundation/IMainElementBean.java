package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.foundation;

/**
 * Marker of the top-level elements of the BPMN transfer model.
 */
public interface IMainElementBean {
}
