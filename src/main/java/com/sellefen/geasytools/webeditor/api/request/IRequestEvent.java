package com.sellefen.geasytools.webeditor.api.request;

/**
 * Event interface that is used to make requests through a GWT EventBus.
 * 
 * Request are always associated with a {@link IResponseHandler}.
 *
 */
public interface IRequestEvent {

	/**
	 * Get the request that has to be performed.
	 * 
	 * @return a {@link IRequest}
	 */
	public IRequest getRequest();

	/**
	 * Get the response handler associated to the request.
	 * @return a {@link IResponseHandler}
	 */
	public IResponseHandler<?> getResponseHandler();

}
