package com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Contains bean information about a WSDL service: the operations of each interface it implements.
 */
public class ServiceTO implements Serializable {

	private WSDLInfo parentInfo;
	private String serviceName;
	/**
	 * Operations by interface name, in the order the interfaces were added.
	 */
	private Map<String, List<OperationTO>> operations = new LinkedHashMap<String, List<OperationTO>>();

	public ServiceTO(String serviceName) {
		this.serviceName = serviceName;
	}

	/**
	 * The no-argument constructor is needed for GWT RPC serialization.
	 */
	public ServiceTO() {
	}

	/**
	 * Also makes this service the parent of each operation.
	 */
	public void addInterface(String interfaceName, List<OperationTO> interfaceOperations) {
		for (OperationTO op : interfaceOperations) {
			op.setParentService(this);
		}
		operations.put(interfaceName, interfaceOperations);
	}

	public Map<String, List<OperationTO>> getOperations() {
		return operations;
	}

	public String getServiceName() {
		return serviceName;
	}

	public WSDLInfo getParentInfo() {
		return parentInfo;
	}

	public void setParentInfo(WSDLInfo parentInfo) {
		this.parentInfo = parentInfo;
	}
}
