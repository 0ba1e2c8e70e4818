/*
 * Each metadata object holds a settable link to one project file and can be sent over GWT RPC.
 */
package com.sellefen.webeditor.api.domain.project;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * A metadata on a ProjectInstance.
 *
 */
public interface IProjectInstanceMetaData extends IsSerializable {

	public IProjectFile getFile();
	public void setFile(IProjectFile file);
}
