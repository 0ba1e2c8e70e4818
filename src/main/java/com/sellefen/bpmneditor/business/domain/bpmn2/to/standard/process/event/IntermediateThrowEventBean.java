/*
 * Intermediate throw event whose results are kept as a list of event definitions, such as a
 * message definition. The list starts empty, callers fill it in place through the getter, and it
 * may hold several definitions or none.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.event.IIntermediateThrowEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowNodeBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.EventDefinitionBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Intermediate event that throws, with the definitions of what it results in.
 */
public class IntermediateThrowEventBean extends FlowNodeBean implements IIntermediateThrowEventBean {

	private List<EventDefinitionBean> results = new ArrayList<EventDefinitionBean>();

	public List<EventDefinitionBean> getResults() {
		return results;
	}
}
