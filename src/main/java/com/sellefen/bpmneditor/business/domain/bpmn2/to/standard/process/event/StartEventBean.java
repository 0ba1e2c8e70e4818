/*
 * Start event whose triggers are kept as a list of event definitions, such as a message or timer
 * definition. The list starts empty, callers fill it through the getter, and it may hold several
 * definitions or none.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.event.IStartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowNodeBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.EventDefinitionBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Start event, with the definitions of what triggers it.
 */
public class StartEventBean extends FlowNodeBean implements IStartEventBean {

	private List<EventDefinitionBean> triggers = new ArrayList<EventDefinitionBean>();

	public List<EventDefinitionBean> getTriggers() {
		return triggers;
	}
}
