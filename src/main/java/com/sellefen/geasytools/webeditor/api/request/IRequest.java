package com.sellefen.geasytools.webeditor.api.request;

/**
 * Root class for requests objects.
 * 
 * A request object will be put on the event bus, and the right request
 * handler will implement business logic to respond to the request.
 * 
 * See {@link IRequestEvent}.
 * 
 */
public interface IRequest {

}
