/*
 * Resize control for a panel's left edge: a strip 30 px wide and as tall as the panel's client
 * area, holding an increase and a decrease image button. The getters create the buttons lazily,
 * and refresh sizes the strip and centres the two buttons vertically, 46 px apart.
 */
package com.sellefen.geasytools.geasyui.impl.uipanel;

import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.user.client.ui.Image;

/**
 * Default implementation of the resize UI handler for the left of a panel.
 * 
 */
public class DefaultLeftResizeUIHandler extends UIPanelResizeUIHandler {

	/**
	 * Protected so a subclass can swap which image acts as increase and which as decrease.
	 */
	protected Image increaseBtn;
	protected Image decreaseBtn;

	/**
	 * Constructor for the class.
	 * 
	 * @param uiPanel
	 *            The panel to manage.
	 */
	public DefaultLeftResizeUIHandler(IUIPanel uiPanel) {
		super(uiPanel);
		setStyleName("uiPanel-left-ResizeBck");
	}

	@Override
	public HasClickHandlers getDecreaseBtn() {
		if (decreaseBtn == null) {
			decreaseBtn = new Image("images/uipanel/left_decrease.png");
		}
		return decreaseBtn;
	}

	@Override
	public HasClickHandlers getIncreaseBtn() {
		if (increaseBtn == null) {
			increaseBtn = new Image("images/uipanel/left_increase.png");
		}
		return increaseBtn;
	}

	@Override
	public int getHeight() {
		return getUIPanel().getClientHeight();
	}

	@Override
	public int getWidth() {
		return 30;
	}

	@Override
	public void refresh() {
		setPixelSize(getWidth(), getHeight());
		// For a client height of 200 the middle is 100, so the increase button sits at (4, 77) and
		// the decrease button at (4, 123); odd heights round down.
		final int panelHeightMiddle = new Integer(getHeight() / 2).intValue();
		getMainPanel().setWidgetPosition(increaseBtn, 4,
				panelHeightMiddle - 23);
		getMainPanel().setWidgetPosition(decreaseBtn, 4,
				panelHeightMiddle + 23);
	}

	@Override
	public void hideDecreaseBtn() {
		// Uses the field directly, so the button must already have been created through its
		// getter.
		decreaseBtn.setVisible(false);
	}

	@Override
	public void hideIncreaseBtn() {
		increaseBtn.setVisible(false);
	}

	@Override
	public void showDecreaseBtn() {
		decreaseBtn.setVisible(true);
	}

	@Override
	public void showIncreaseBtn() {
		increaseBtn.setVisible(true);
	}

}
