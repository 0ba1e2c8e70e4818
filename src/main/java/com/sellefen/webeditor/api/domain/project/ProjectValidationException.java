package com.sellefen.webeditor.api.domain.project;

/**
 * Thrown when the content of a project instance does not validate.
 */
public class ProjectValidationException extends Exception {

	private static final long serialVersionUID = 1L;

	public ProjectValidationException() {
	}

	public ProjectValidationException(String message) {
		super(message);
	}
}
