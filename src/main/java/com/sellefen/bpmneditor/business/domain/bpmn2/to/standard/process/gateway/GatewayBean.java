/*
 * Abstract base of the gateway beans. Each subclass answers getGatewayType with its own
 * GatewayType value, so callers can switch on the kind of gateway without instanceof checks.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.gateway.IGatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowNodeBean;

/**
 * Gateway; its type matches the bean class.
 */
public abstract class GatewayBean extends FlowNodeBean implements IGatewayBean {

	public enum GatewayType {
		ExclusiveGateway, ParallelGateway, EventBasedGateway
	}

	public abstract GatewayType getGatewayType();
}
