package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard;

/**
 * Enumerations shared by the BPMN transfer objects, the editor models and the server.
 */
public class Constants {

	public enum TaskType {
		NONE, SERVICE_TASK, RECEIVE_TASK, SEND_TASK
	}

	public enum ProcessTypes {
		EXECUTABLE, NON_EXECUTABLE, NONE, PUBLIC
	}

	public enum ItemKind {
		INFORMATION, PHYSICAL
	}

	public enum EventGatewayType {
		EXCLUSIVE, PARALLEL
	}
}
