package com.sellefen.webeditor.api.domain.user;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * A user of the editor; the server keeps each user's projects under the user's id.
 */
public interface IUser extends IsSerializable {

	String getId();
}
