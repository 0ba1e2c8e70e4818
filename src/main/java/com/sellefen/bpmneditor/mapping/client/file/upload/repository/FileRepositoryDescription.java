package com.sellefen.bpmneditor.mapping.client.file.upload.repository;

import com.sellefen.bpmneditor.mapping.client.file.upload.service.to.SearchFormData;

import java.io.Serializable;
import java.util.List;

/**
 * A file repository (service registry) that the mapping window offers to look WSDL files up in.
 */
public interface FileRepositoryDescription extends Serializable {

	/**
	 * The name the mapping window shows for the repository.
	 */
	String getName();

	/**
	 * The names of the criteria a search phrase can be matched against.
	 */
	List<String> getCriteria();

	/**
	 * The search the repository's inquiry service reads, from the phrase and the chosen criteria.
	 */
	SearchFormData createSearchFormData(String searchPhrase, List<String> criteria);

	/**
	 * The class name of the server's FileRepositoryInquiryService for this repository.
	 */
	String getInquiryServiceClassName();
}
