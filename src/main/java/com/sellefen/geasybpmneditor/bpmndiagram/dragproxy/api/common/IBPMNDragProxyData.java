/*
 * Contract for a BPMN drag payload: getData gives the BaseElementBean being carried, and
 * getBPMNElementType gives the IBPMNElement subclass it belongs to.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.api.common;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import com.sellefen.geasybpmneditor.bpmndiagram.common.IBPMNElement;

/**
 * Data interface for all the  bpmn objects
 *
 */
public interface IBPMNDragProxyData {
	
	public BaseElementBean getData();
	
	public Class<? extends IBPMNElement> getBPMNElementType();
	
}
