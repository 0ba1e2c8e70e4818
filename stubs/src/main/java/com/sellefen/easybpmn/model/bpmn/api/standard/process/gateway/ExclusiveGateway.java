// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway;

import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowElement;

/** An exclusive gateway and its default element, written as the id in the default attribute. */
public class ExclusiveGateway extends Gateway {
	private FlowElement defaultElement;

	public FlowElement getDefault() {
		return defaultElement;
	}

	public void setDefault(FlowElement defaultElement) {
		this.defaultElement = defaultElement;
	}
}
