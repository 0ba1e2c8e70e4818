// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Collaboration;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.Message;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.PartnerRole;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.Process;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Interface;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Operation;
import com.sellefen.easybpmn.model.bpmn.impl.standard.infrastructure.ImportImpl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * The root of a BPMN 2.0 model. Lookups by QName compare its local part with the id, then with the
 * name, of each candidate; the namespace is not compared.
 */
public class Definitions extends BPMNElement {
	private String targetNamespace;
	private String typeLanguage;
	private String expressionLanguage;
	private final List<Import> imports = new ArrayList<Import>();
	private final List<Message> messages = new ArrayList<Message>();
	private final List<Interface> interfaces = new ArrayList<Interface>();
	private final List<PartnerRole> partnerRoles = new ArrayList<PartnerRole>();
	private final List<Process> processes = new ArrayList<Process>();
	private final List<Collaboration> collaborations = new ArrayList<Collaboration>();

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

	public Import newImport() {
		return new ImportImpl();
	}

	public void addImport(Import i) {
		imports.add(i);
	}

	public List<Import> getImports() {
		return imports;
	}

	/** The first import of the given namespace, or null. */
	public Import getImport(String namespace) {
		for (Import i : imports) {
			if (i.getNamespace() != null && i.getNamespace().toString().equals(namespace)) {
				return i;
			}
		}
		return null;
	}

	public Message newMessage() {
		return new Message();
	}

	public void addMessage(Message message) {
		messages.add(message);
	}

	public List<Message> getMessages() {
		return messages;
	}

	public Message getMessage(QName name) {
		return find(messages, name);
	}

	public Interface newInterface() {
		return new Interface();
	}

	public void addInterface(Interface itf) {
		interfaces.add(itf);
	}

	public List<Interface> getInterfaces() {
		return interfaces;
	}

	/** The operations of all interfaces that match the given name. */
	public List<Operation> getOperations(QName name) {
		List<Operation> result = new ArrayList<Operation>();
		for (Interface itf : interfaces) {
			Operation op = find(itf.getOperations(), name);
			if (op != null) {
				result.add(op);
			}
		}
		return result;
	}

	public PartnerRole newPartnerRole() {
		return new PartnerRole();
	}

	public void addPartnerRole(PartnerRole partnerRole) {
		partnerRoles.add(partnerRole);
	}

	public List<PartnerRole> getPartnerRoles() {
		return partnerRoles;
	}

	public Process newProcess() {
		return new Process();
	}

	public void addProcess(Process process) {
		processes.add(process);
	}

	public List<Process> getProcesses() {
		return processes;
	}

	public Collaboration newCollaboration() {
		return new Collaboration();
	}

	public void addCollaboration(Collaboration collaboration) {
		collaborations.add(collaboration);
	}

	public List<Collaboration> getCollaborations() {
		return collaborations;
	}

	/** The first element whose id, else the first whose name, is the local part of the QName. */
	public static <T extends BPMNElement> T find(List<T> elements, QName name) {
		for (T e : elements) {
			if (name.getLocalPart().equals(e.getId())) {
				return e;
			}
		}
		for (T e : elements) {
			if (name.getLocalPart().equals(e.getName())) {
				return e;
			}
		}
		return null;
	}
}
