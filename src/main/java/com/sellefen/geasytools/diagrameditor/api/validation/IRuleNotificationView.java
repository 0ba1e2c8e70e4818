/*
 * Rule notification view contract: it reads rules from its IRuleNotificationRegistry model and is
 * updated through refresh.
 */
package com.sellefen.geasytools.diagrameditor.api.validation;

import com.sellefen.geasytools.diagrameditor.IDiagramController;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;

public interface IRuleNotificationView {

	void refresh();
	IRuleNotificationRegistry getModel();
	IDiagramController getDiagramController();
	IDiagramView getDiagramView();
}
