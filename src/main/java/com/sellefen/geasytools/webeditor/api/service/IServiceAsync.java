package com.sellefen.geasytools.webeditor.api.service;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * All service asynchronous classes must implement this interface.
 * 
 *
 */
public interface IServiceAsync extends IsSerializable {

}
