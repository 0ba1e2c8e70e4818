package com.sellefen.webeditor.api.domain.project;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * A group a project instance belongs to.
 */
public interface IProjectGroup extends IsSerializable {
}
