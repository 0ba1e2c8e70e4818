package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard;

/**
 * Marker of the flow nodes that can name a default outgoing sequence flow.
 */
public interface WithDefaultSequenceFlow {
}
