/*
 * Interface that the editor's lookups read choices from. DefinitionsHelper lists each process as a
 * callable element and scans the sequence flows of each process for outgoing flows.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.infrastructure;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.IMessageBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.foundation.IBaseElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.event.definition.ITimerEventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.service.IOperationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;
import java.util.List;

/**
 * Root of a BPMN transfer model: what the editor forms offer as choices.
 */
public interface IDefinitionsBean extends IBaseElementBean {

	public List<IMessageBean> getMessages();

	public List<IOperationBean> getOperations();

	public List<ITimerEventDefinitionBean> getTimerEventDefinitions();

	/**
	 * DefinitionsHelper iterates this list without a null check, so it must return a list, which
	 * may be empty. Returning an empty list gives no callable elements and no outgoing flows.
	 */
	public List<ProcessBean> getProcesses();
}
