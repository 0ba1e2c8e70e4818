/*
 * Server contract, at the relative path "WSDLReadingService", for reading a user's uploaded WSDL
 * files and for generating BPEL from BPMN definitions plus a key-to-WSDL-object mapping, which
 * returns a string the listener uses as a download address.
 */
package com.sellefen.bpmneditor.presentation.gwt.bpel.client.service;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.WSDLInfoList;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.WSDLMappingObject;
import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

import java.util.Map;

@RemoteServiceRelativePath("WSDLReadingService")
public interface WSDLReadingService extends RemoteService {

	WSDLInfoList getWSDLInfo(String userId);
	
	String generateBPEL(String userId, DefinitionsBean defs, Map<String, WSDLMappingObject> mapping) throws Exception;
	
}
