/*
 * Holds one WSDL operation's name with the names of its input, output and fault messages, and
 * links back to the service that holds it. ServiceTO.addInterface sets that link, so
 * getParentWSDLInfo works only after the operation has been added to a service that is itself in a
 * WSDLInfo.
 */
package com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains bean information about a WSDL operation: the names of its input, output and fault
 * messages.
 */
public class OperationTO implements WSDLMappingObject {

	private ServiceTO parentService;
	private String operationName;
	private String input;
	private String output;
	/**
	 * Starts empty, so hasFaults is false until addFault is called; duplicates are kept.
	 */
	private List<String> faults = new ArrayList<String>();

	public OperationTO(String operationName, String input) {
		this.operationName = operationName;
		this.input = input;
	}

	public OperationTO() {
	}

	public void addOutput(String output) {
		// Replaces any earlier output, so only the last one added is kept.
		this.output = output;
	}

	public void addFault(String fault) {
		faults.add(fault);
	}

	public String getOperationName() {
		return operationName;
	}

	public String getInput() {
		return input;
	}

	public String getOutput() {
		return output;
	}

	public boolean hasOutput() {
		return output != null;
	}

	public boolean hasFaults() {
		return !faults.isEmpty();
	}

	public List<String> getFaults() {
		return faults;
	}

	public ServiceTO getParentService() {
		return parentService;
	}

	public void setParentService(ServiceTO parentService) {
		this.parentService = parentService;
	}

	/**
	 * The WSDL of the parent service.
	 */
	public WSDLInfo getParentWSDLInfo() {
		// Throws a NullPointerException while no parent service is set, and returns null if that
		// service has no parent WSDL.
		return parentService.getParentInfo();
	}
}
