package com.sellefen.geasybpmneditor.client.plugin.bpmn.executable;

import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.WSDLMappingObject;
import com.sellefen.webeditor.impl.domain.project.ProjectInstanceMetaData;

import java.util.HashMap;
import java.util.Map;

/**
 * Meta data carried along with a BPEL export.
 */
public class BPELExportMetaData extends ProjectInstanceMetaData {

	/**
	 * The user id to export for
	 */
	private String userId ;
	
	/**
	 * The mapping from task id to WSDL operation
	 */
	private Map<String,WSDLMappingObject> mapping ;
	
	/**
	 * The mapping starts empty, so getMapping returns null only if a null map is set later.
	 */
	public BPELExportMetaData(){
		mapping = new HashMap<String,WSDLMappingObject>() ;
	}
	
	/**
	 * The caller's map is stored as given, so later changes to it show through getMapping.
	 */
	public BPELExportMetaData(String userId, Map<String,WSDLMappingObject> mapping){
		this.mapping = mapping ;
		this.userId = userId ;
	}
	
	public void setMapping(Map<String,WSDLMappingObject> mapping){
		this.mapping = mapping ;
	}
	
	public Map<String,WSDLMappingObject> getMapping(){
		return mapping ;
	}
	
	public String getUserId(){
		return userId ;
	}
	
	public void setUserId(String userId){
		this.userId = userId ;
	}
}
