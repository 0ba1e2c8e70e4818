/*
 * Project request whose one added member gives the project instance it targets.
 */
package com.sellefen.geasytools.webeditor.api.components.request;

import com.sellefen.geasytools.webeditor.api.project.request.IProjectRequest;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;

public interface IGetEditConfigurationPanelsByProjectInstance
		extends IProjectRequest {

	public IProjectInstance getProjectInstance();
	
}
