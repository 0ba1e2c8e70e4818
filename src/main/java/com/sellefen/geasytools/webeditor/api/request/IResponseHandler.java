package com.sellefen.geasytools.webeditor.api.request;

/**
 * Root class for all response handler objects.
 * 
 *
 * @param <T> The type of the data received.
 */
public interface IResponseHandler<T> {

	/**
	 * Receive a response and do it's job.
	 * 
	 * @param t the receive response
	 */
	public void receiveResponse(final T t);

}
