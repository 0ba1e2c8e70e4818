package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway;

/**
 * Gateway that follows one outgoing flow.
 */
public class ExclusiveGatewayBean extends GatewayBean {

	@Override
	public GatewayType getGatewayType() {
		return GatewayType.ExclusiveGateway;
	}
}
