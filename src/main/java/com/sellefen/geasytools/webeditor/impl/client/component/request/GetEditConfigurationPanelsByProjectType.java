/*
 * Wraps one project instance, set once in the constructor, as a request that satisfies
 * IGetEditConfigurationPanelsByProjectInstance. Whoever receives the request reads that instance
 * back through getProjectInstance.
 */
package com.sellefen.geasytools.webeditor.impl.client.component.request;

import com.sellefen.geasytools.webeditor.api.components.request.IGetEditConfigurationPanelsByProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;

public class GetEditConfigurationPanelsByProjectType implements IGetEditConfigurationPanelsByProjectInstance {

	private IProjectInstance instance;
	
	public GetEditConfigurationPanelsByProjectType (IProjectInstance instance) {
		this.instance=instance;
	}

	@Override
	public IProjectInstance getProjectInstance() {
		return instance;
	}

}
