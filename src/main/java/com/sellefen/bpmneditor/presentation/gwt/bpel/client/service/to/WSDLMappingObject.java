package com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to;

import com.sellefen.bpmneditor.mapping.client.file.upload.MappingInformation;

/**
 * Represents an object of a WSDL that can be mapped to a
 * task or an element in the BPMN2 model.
 */
public interface WSDLMappingObject extends MappingInformation {
	/**
	 * For a MessageTO this is null until its parent is set.
	 */
	WSDLInfo getParentWSDLInfo();
}
