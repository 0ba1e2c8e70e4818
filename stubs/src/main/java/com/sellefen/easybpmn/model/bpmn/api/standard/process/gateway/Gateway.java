// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway;

import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowNode;

public abstract class Gateway extends FlowNode {
}
