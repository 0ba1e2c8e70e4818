package com.sellefen.webeditor.server.impl.service.user;

import com.sellefen.webeditor.api.domain.user.IUser;
import com.sellefen.webeditor.client.api.service.IUserService;

/**
 * Stand-in for a sign-in service: the editor has no login, so every call is made by one default
 * user, whose id names the user's folders on the server.
 */
public class UserServiceImpl implements IUserService {

	private static UserServiceImpl instance;

	private final IUser loggedUser = new IUser() {
		public String getId() {
			return "default";
		}
	};

	private UserServiceImpl() {}

	public static UserServiceImpl getInstance() {
		if(instance == null)
			instance = new UserServiceImpl();
		return instance;
	}

	public IUser getLoggedUser() {
		return loggedUser;
	}
}
