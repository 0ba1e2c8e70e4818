package com.sellefen.webeditor.api.domain.project;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * A file format a project instance is imported from or exported to.
 */
public interface IProjectInstanceFormat extends IsSerializable {

	String getName();

	String getDescription();
}
