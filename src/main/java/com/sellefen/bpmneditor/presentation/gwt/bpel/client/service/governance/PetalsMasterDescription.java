/*
 * Describes one registry to the repository search. It offers the criteria display names for the
 * form and turns the names the user chose back into criteria values inside a search form data. It
 * also names the server class that FileRepositoryServiceImpl loads through reflection to run the
 * inquiry.
 */
package com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.governance;

import com.sellefen.bpmneditor.mapping.client.file.upload.repository.FileRepositoryDescription;
import com.sellefen.bpmneditor.mapping.client.file.upload.service.to.SearchFormData;

import java.util.ArrayList;
import java.util.List;

/**
 * The Petals Master service registry, searched through PetalsMasterSearchFormData.
 */
public class PetalsMasterDescription implements FileRepositoryDescription {

	public String getName() {
		return "Petals Master";
	}

	public List<String> getCriteria() {
		List<String> criteria = new ArrayList<String>();
		// Names are listed in the enum's declaration order.
		for (PetalsMasterSearchCriteria c : PetalsMasterSearchCriteria.values()) {
			criteria.add(c.getDisplay());
		}
		return criteria;
	}

	public SearchFormData createSearchFormData(String searchPhrase, List<String> criteria) {
		List<PetalsMasterSearchCriteria> l = new ArrayList<PetalsMasterSearchCriteria>();
		for (String c : criteria) {
			l.add(PetalsMasterSearchCriteria.fromValue(c));
		}
		return new PetalsMasterSearchFormData(searchPhrase, l);
	}

	public String getInquiryServiceClassName() {
		// This class must implement FileRepositoryInquiryService with a no-argument constructor,
		// or every search and import reports an error.
		return "com.sellefen.bpmneditor.server.bpel.governance.PetalsMasterInquiryService";
	}
}
