/*
 * Data holder for one WSDL message: its name, plus the local part and namespace of its element. It
 * also keeps a link to the WSDLInfo that contains it, which getParentInfo and getParentWSDLInfo
 * both return. The listener attaches it as the payload of message nodes in the tree.
 */
package com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to;

/**
 * Contains bean information about a message.
 */
public class MessageTO implements WSDLMappingObject {

	/**
	 * Neither constructor sets this field, so it stays null until setParentInfo is called.
	 */
	private WSDLInfo parentInfo;
	
	private String messageName;
	private String elementLocalpart;
	private String elementNamespace;

	public MessageTO(String messageName, String eltLocalPart, String eltNamespace) {
		super();
		this.messageName = messageName;
		this.elementLocalpart = eltLocalPart;
		this.elementNamespace = eltNamespace;
	}
	
	public MessageTO() {
		super();
	}
	
	public WSDLInfo getParentInfo() {
		return parentInfo;
	}

	public void setParentInfo(WSDLInfo parentInfo) {
		this.parentInfo = parentInfo;
	}

	public String getMessageName() {
		return messageName;
	}

	public void setMessageName(String messageName) {
		this.messageName = messageName;
	}

	public String getElementLocalpart() {
		return elementLocalpart;
	}

	public void setElementLocalpart(String elementLocalpart) {
		this.elementLocalpart = elementLocalpart;
	}

	public String getElementNamespace() {
		return elementNamespace;
	}

	public void setElementNamespace(String elementNamespace) {
		this.elementNamespace = elementNamespace;
	}

	/**
	 * Returns the same field as getParentInfo; this is the accessor the mapping interface
	 * requires.
	 */
	public WSDLInfo getParentWSDLInfo() {
		return this.parentInfo;
	}

	

	
	
}
