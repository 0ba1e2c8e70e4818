package com.sellefen.bpmneditor.business.domain.bpmn2.to.validation;

import java.util.HashMap;
import java.util.Map;

/**
 * Thrown when a BPMN model breaks validation rules. The errors map the id of each faulty element
 * to its message.
 */
public class BPMNValidationException extends Exception {

	private Map<String, String> validationErrors;

	public BPMNValidationException(Map<String, String> validationErrors) {
		this.validationErrors = validationErrors;
	}

	protected BPMNValidationException() {
		this.validationErrors = new HashMap<String, String>();
	}

	public Map<String, String> getValidationErrors() {
		return validationErrors;
	}
}
