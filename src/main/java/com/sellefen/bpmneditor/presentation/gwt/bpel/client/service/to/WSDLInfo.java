package com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Contains the services and messages extracted from one WSDL file. The WSDL is named by its target
 * namespace.
 */
public class WSDLInfo implements Serializable {

	private String wsdlName;
	private List<ServiceTO> services = new ArrayList<ServiceTO>();
	private List<MessageTO> messages = new ArrayList<MessageTO>();

	public WSDLInfo(String targetNamespace) {
		this.wsdlName = targetNamespace;
	}

	/**
	 * The no-argument constructor is needed for GWT RPC serialization.
	 */
	public WSDLInfo() {
	}

	/**
	 * Also makes this WSDL the parent of the service.
	 */
	public void addService(ServiceTO service) {
		service.setParentInfo(this);
		services.add(service);
	}

	/**
	 * Also makes this WSDL the parent of the message.
	 */
	public void addMessage(MessageTO message) {
		message.setParentInfo(this);
		messages.add(message);
	}

	public String getWsdlName() {
		return wsdlName;
	}

	public List<ServiceTO> getServices() {
		return services;
	}

	public List<MessageTO> getMessages() {
		return messages;
	}
}
