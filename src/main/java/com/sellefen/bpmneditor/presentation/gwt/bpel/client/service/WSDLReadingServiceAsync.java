/*
 * Client-side twin of WSDLReadingService: each method takes the same arguments plus an
 * AsyncCallback, and the result, or any exception thrown by generateBPEL, is delivered to that
 * callback's onSuccess or onFailure.
 */
package com.sellefen.bpmneditor.presentation.gwt.bpel.client.service;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.WSDLInfoList;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.WSDLMappingObject;
import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.Map;

public interface WSDLReadingServiceAsync {

	void getWSDLInfo(String userId, AsyncCallback<WSDLInfoList> callback);

	void generateBPEL(String userId, DefinitionsBean defs, Map<String, WSDLMappingObject> mapping,
			AsyncCallback<String> callback);

	
}
