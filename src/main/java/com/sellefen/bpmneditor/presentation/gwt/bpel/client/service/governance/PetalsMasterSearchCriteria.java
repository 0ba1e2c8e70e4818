/*
 * Criteria that can be used in a search, each carrying a label for display; fromValue turns a
 * label back into its constant.
 */
package com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.governance;

import java.io.Serializable;

/**
 * All the search criteria that can be found in the Petals Master SOAP search.
 */
public enum PetalsMasterSearchCriteria implements Serializable {

	NAME("Name"), 
	CATEGORY("Category"), 
	PURPOSE("Purpose"), 
	OPERATIONS("Operations"), 
	PROTOCOL("Protocol"), 
	ORGANIZATION("Organization"), 
	RELATED_DOCS("Related Documents");
	
	private PetalsMasterSearchCriteria(String display) {
		this.s = display;
	}
	
	private String s;

	public String getDisplay() {
		return s;
	}
	
	/**
	 * Matching is exact and case-sensitive on the label, not the constant name: "Related
	 * Documents" gives RELATED_DOCS, while "RELATED_DOCS" or null gives null.
	 */
	public static PetalsMasterSearchCriteria fromValue(String v) {
        for (PetalsMasterSearchCriteria sc: values()) {
            if (sc.s.equals(v)) {
                return sc;
            }
        }
        return null;
	}
}
