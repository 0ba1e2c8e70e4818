package com.sellefen.webeditor.client.api.service;

import com.sellefen.webeditor.api.domain.user.IUser;

/**
 * 
 * User service, retrieve logged user, manage...
 * 
 *
 */
public interface IUserService {
	
	/**
	 * Get the user to be used by the Webeditor. Each framework integration should implements an IUser implementation
	 * and build the corresponding IUserService that should be responsible to create and set the adapted IUser:
	 * This is WAY it is important for the user service to be a client interface.
	 * @return the logged user
	 */
	IUser getLoggedUser();
}
