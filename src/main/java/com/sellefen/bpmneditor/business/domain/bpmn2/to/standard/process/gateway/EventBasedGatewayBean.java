package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway;

/**
 * Gateway that follows the flow of the event that occurs first.
 */
public class EventBasedGatewayBean extends GatewayBean {

	@Override
	public GatewayType getGatewayType() {
		return GatewayType.EventBasedGateway;
	}
}
