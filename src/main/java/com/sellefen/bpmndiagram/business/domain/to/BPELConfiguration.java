/*
 * Serializable holder for five string settings, each read and written only through a plain getter
 * and setter pair. Nothing is validated, so every field stays null until its setter runs, and any
 * value, null included, is accepted.
 */
package com.sellefen.bpmndiagram.business.domain.to;

import java.io.Serializable;

public class BPELConfiguration implements Serializable{
	
	private static final long serialVersionUID = -1031247991656905290L;
	
	private String WDSLURI;
	private String BPELURI;
	private String nameSpaceURL;
	private String interfaceName;
	private String endPointName;
	
	public String getWDSLURI() {
		return WDSLURI;
	}
	/**
	 * The field is assigned without this. because the parameter name differs in case from the
	 * field; setBPELURI relies on the same difference.
	 */
	public void setWDSLURI(String wdsluri) {
		WDSLURI = wdsluri;
	}
	public String getBPELURI() {
		return BPELURI;
	}
	public void setBPELURI(String bpeluri) {
		BPELURI = bpeluri;
	}
	public String getNameSpaceURL() {
		return nameSpaceURL;
	}
	public void setNameSpaceURL(String nameSpaceURL) {
		this.nameSpaceURL = nameSpaceURL;
	}
	public String getInterfaceName() {
		return interfaceName;
	}
	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}
	public String getEndPointName() {
		return endPointName;
	}
	public void setEndPointName(String endPointName) {
		this.endPointName = endPointName;
	}

}
