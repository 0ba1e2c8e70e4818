package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard;

/**
 * Marker of the containers of flow elements.
 */
public interface WithFlowElementsBean {
}
