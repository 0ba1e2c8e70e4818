/*
 * Response handler typed to receive a list of edit configuration panels, declaring nothing beyond
 * IResponseHandler.
 */
package com.sellefen.geasytools.webeditor.api.components.response;

import com.sellefen.geasytools.webeditor.api.project.configuration.view.IEditConfigurationPanel;
import com.sellefen.geasytools.webeditor.api.request.IResponseHandler;

import java.util.List;

public interface IGetEditConfigurationPanelsByProjectInstanceResponseHandler 
	extends IResponseHandler<List<IEditConfigurationPanel>>{
	
}
