package com.sellefen.bpmneditor.mapping.client.file.upload.repository;

import java.io.Serializable;

/**
 * A file repository (service registry) that the mapping window offers to look WSDL files up in.
 */
public interface FileRepositoryDescription extends Serializable {

}
