package com.sellefen.bpmndiagram.business.domain.util;

import com.sellefen.bpmndiagram.business.domain.to.FlowNode;

/**
 * Utility operations on a flow node.
 */
public class FlowNodeUtil {

	/*
	 * The flow node to work on.
	 */
	private FlowNode flowNode;
	
	/*
	 * Constructor
	 */
	public FlowNodeUtil(FlowNode flowNode){
		this.flowNode = flowNode;
	}

	/**
	 * Returns the text after the last '/', e.g. "a/b/c.wsdl" gives "c.wsdl". A URL with no '/' is
	 * returned whole, and "a/b/" gives "b" because split drops trailing empty strings.
	 */
	public String retrieveWSDLFileName() {

		String WSDLUploadPath = this.flowNode.getWSDLUrl();
		String[] result 	  = null;
		
		result = WSDLUploadPath.split("/");
		
		return result[result.length - 1];
	}
	
}
