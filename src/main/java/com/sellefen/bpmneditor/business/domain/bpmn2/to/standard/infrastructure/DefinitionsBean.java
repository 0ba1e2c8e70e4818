/*
 * Holds the top-level content of a BPMN definitions document: its name, target namespace, type
 * language and expression language as plain strings, plus lists of imports, messages, operations,
 * item definitions, processes, collaborations and timer event definitions. The strings are null
 * until set. Every list is created empty with the object, and its getter hands out that same list,
 * so callers add or remove entries on it directly. No setter replaces a list.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.IMessageBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.infrastructure.IDefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.event.definition.ITimerEventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.service.IOperationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.CollaborationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.ItemDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IMainModelElement;
import java.util.ArrayList;
import java.util.List;

/**
 * Root of the BPMN transfer model: the syntax model of a diagram.
 */
public class DefinitionsBean extends BaseElementBean implements IDefinitionsBean, IMainModelElement {

	private String name;
	private String targetNamespace;
	private String typeLanguage;
	private String expressionLanguage;
	/**
	 * The lists start empty rather than null, so callers can iterate over them or add to them
	 * without a null check; the getters below return these same instances.
	 */
	private List<ImportBean> imports = new ArrayList<ImportBean>();
	private List<IMessageBean> messages = new ArrayList<IMessageBean>();
	private List<IOperationBean> operations = new ArrayList<IOperationBean>();
	private List<ItemDefinitionBean> itemDefinitions = new ArrayList<ItemDefinitionBean>();
	private List<ProcessBean> processes = new ArrayList<ProcessBean>();
	private List<CollaborationBean> collaborations = new ArrayList<CollaborationBean>();
	private List<ITimerEventDefinitionBean> timerEventDefinitions = new ArrayList<ITimerEventDefinitionBean>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTargetNamespace() {
		return targetNamespace;
	}

	public void setTargetNamespace(String targetNamespace) {
		this.targetNamespace = targetNamespace;
	}

	public String getTypeLanguage() {
		return typeLanguage;
	}

	public void setTypeLanguage(String typeLanguage) {
		this.typeLanguage = typeLanguage;
	}

	public String getExpressionLanguage() {
		return expressionLanguage;
	}

	public void setExpressionLanguage(String expressionLanguage) {
		this.expressionLanguage = expressionLanguage;
	}

	/**
	 * Returns the live list, so changes made through it alter this definitions object.
	 */
	public List<ImportBean> getImports() {
		return imports;
	}

	public List<IMessageBean> getMessages() {
		return messages;
	}

	public List<IOperationBean> getOperations() {
		return operations;
	}

	public List<ItemDefinitionBean> getItemDefinitions() {
		return itemDefinitions;
	}

	public List<ProcessBean> getProcesses() {
		return processes;
	}

	public List<CollaborationBean> getCollaborations() {
		return collaborations;
	}

	public List<ITimerEventDefinitionBean> getTimerEventDefinitions() {
		return timerEventDefinitions;
	}
}
