package com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.governance;

import com.sellefen.bpmneditor.mapping.client.file.upload.repository.FileRepositoryDescription;

/**
 * The Petals Master service registry, searched through PetalsMasterSearchFormData.
 */
public class PetalsMasterDescription implements FileRepositoryDescription {

}
