/*
 * Reply from getWSDLInfo: one WSDLInfo per file read, plus an optional error message. The list
 * starts empty, so addWSDLInfo works at once; setInfos replaces the list itself.
 */
package com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Contains the list of all the information extracted from the uploaded WSDL files.
 */
public class WSDLInfoList implements Serializable {
	
	private List<WSDLInfo> infos = new ArrayList<WSDLInfo>();
	private String errorMessage;
	
	public void addWSDLInfo(WSDLInfo info) {
		infos.add(info);
	}

	public List<WSDLInfo> getInfos() {
		return infos;
	}

	public void setInfos(List<WSDLInfo> infos) {
		this.infos = infos;
	}	
	
	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String message) {
		this.errorMessage = message;
	}
}
