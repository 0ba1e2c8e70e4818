package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway;

/**
 * Gateway that follows all outgoing flows.
 */
public class ParallelGatewayBean extends GatewayBean {

	@Override
	public GatewayType getGatewayType() {
		return GatewayType.ParallelGateway;
	}
}
