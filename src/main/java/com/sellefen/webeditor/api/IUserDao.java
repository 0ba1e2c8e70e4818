/*
 * Persistence contract for users: lookup by id and adding a user.
 */
package com.sellefen.webeditor.api;

import com.sellefen.webeditor.api.domain.user.IUser;

public interface IUserDao {
	public IUser getUserById(String id);
	public void addUser(IUser user);
}
