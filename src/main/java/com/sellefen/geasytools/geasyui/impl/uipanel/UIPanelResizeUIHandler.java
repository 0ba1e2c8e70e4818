package com.sellefen.geasytools.geasyui.impl.uipanel;

import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanelResizeUIHandler;
import com.google.gwt.user.client.ui.AbsolutePanel;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Widget;

/**
 * A strip along one side of a panel holding an increase and a decrease button. The strip starts
 * hidden; the panel shows it while the pointer is over that side.
 */
public abstract class UIPanelResizeUIHandler extends Composite implements IUIPanelResizeUIHandler {

	private AbsolutePanel mainPanel;

	private IUIPanel uiPanel;

	/**
	 * The buttons come from the subclass getters, which create them here.
	 */
	public UIPanelResizeUIHandler(IUIPanel uiPanel) {
		this.uiPanel = uiPanel;
		mainPanel = new AbsolutePanel();
		initWidget(mainPanel);
		mainPanel.add((Widget) getIncreaseBtn(), 0, 0);
		mainPanel.add((Widget) getDecreaseBtn(), 0, 0);
		hide();
	}

	public AbsolutePanel getMainPanel() {
		return mainPanel;
	}

	public IUIPanel getUIPanel() {
		return uiPanel;
	}

	public void show() {
		setVisible(true);
	}

	public void hide() {
		setVisible(false);
	}

	public void setWidth(int width) {
		setWidth(width + "px");
	}

	public void setHeight(int height) {
		setHeight(height + "px");
	}
}
