package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.artifact;

/**
 * Marker of the containers of artifacts.
 */
public interface WithArtifactsBean {
}
