/*
 * Carries a search phrase and the chosen criteria to the inquiry service; createSearchFormData in
 * the registry description builds it.
 */
package com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.governance;

import com.sellefen.bpmneditor.mapping.client.file.upload.service.to.SearchFormData;

import java.util.ArrayList;
import java.util.List;

/**
 * A Petals Master search: the phrase and the criteria (service properties) it is matched against.
 */
public class PetalsMasterSearchFormData extends SearchFormData {

	private String searchPhrase;

	/**
	 * An empty list by default, so an instance made without arguments has no null criteria. The
	 * two-argument constructor stores the caller's list itself.
	 */
	private List<PetalsMasterSearchCriteria> criteria = new ArrayList<PetalsMasterSearchCriteria>();

	public PetalsMasterSearchFormData() {
	}

	public PetalsMasterSearchFormData(String searchPhrase, List<PetalsMasterSearchCriteria> criteria) {
		this.searchPhrase = searchPhrase;
		this.criteria = criteria;
	}

	public String getSearchPhrase() {
		return searchPhrase;
	}

	public List<PetalsMasterSearchCriteria> getCriteria() {
		return criteria;
	}
}
