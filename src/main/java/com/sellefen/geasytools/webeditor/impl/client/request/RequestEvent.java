/*
 * Carries a request and its response handler over the event bus to IRequestHandler handlers
 * registered under TYPE.
 */
package com.sellefen.geasytools.webeditor.impl.client.request;

import com.sellefen.geasytools.webeditor.api.request.IRequest;
import com.sellefen.geasytools.webeditor.api.request.IRequestEvent;
import com.sellefen.geasytools.webeditor.api.request.IRequestHandler;
import com.sellefen.geasytools.webeditor.api.request.IResponseHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Sends a request on the event bus; the handler that knows the request answers it through the
 * response handler.
 */
public class RequestEvent extends GwtEvent<IRequestHandler> implements IRequestEvent {

	public static Type<IRequestHandler> TYPE = new Type<IRequestHandler>();

	private IRequest request;
	/**
	 * The response type is left open, so the handler answering the request must know which kind of
	 * response handler belongs to it.
	 */
	private IResponseHandler<?> responseHandler;

	public RequestEvent(IRequest request, IResponseHandler<?> responseHandler) {
		this.request = request;
		this.responseHandler = responseHandler;
	}

	@Override
	protected void dispatch(IRequestHandler handler) {
		// Each handler gets the whole event, with both the request and the response handler.
		handler.onRequest(this);
	}

	@Override
	public Type<IRequestHandler> getAssociatedType() {
		return TYPE;
	}

	public IRequest getRequest() {
		return request;
	}

	public IResponseHandler<?> getResponseHandler() {
		return responseHandler;
	}
}
