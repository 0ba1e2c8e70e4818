package com.sellefen.geasytools.webeditor.api.service;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * This interface is the base interface for all service' exceptions classes.
 * 
 *
 */
public interface IServiceException extends IsSerializable {

}
