package com.sellefen.webeditor.impl.domain.exception;

import com.sellefen.geasytools.webeditor.api.service.IServiceException;

/**
 * Failure of a service call; it is sent to the client through GWT RPC.
 */
public class ServiceException extends Exception implements IServiceException {

	private static final long serialVersionUID = 1L;

	/** For GWT serialization. */
	public ServiceException() {
	}

	public ServiceException(String message) {
		super(message);
	}
}
