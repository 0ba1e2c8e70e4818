/*
 * Resize control for a panel's top edge: a strip 30 px high and as wide as the panel's client
 * area, with lazily created increase and decrease image buttons that get their tooltips when first
 * built. refresh sizes the strip to the current panel width and centres the two buttons
 * horizontally at y 4.
 */
package com.sellefen.geasytools.geasyui.impl.uipanel;

import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.user.client.ui.Image;

/**
 * Default implementation of the UI resizer for the top of a UIPanel.
 * 
 */
public class DefaultTopResizeUIHandler extends UIPanelResizeUIHandler {

	protected Image increaseBtn;
	protected Image decreaseBtn;

	/**
	 * Constructor for the class.
	 * 
	 * @param uiPanel
	 *            The panel to manage.
	 */
	public DefaultTopResizeUIHandler(IUIPanel uiPanel) {
		super(uiPanel);
		setStyleName("uiPanel-up-ResizeBck");
	}

	@Override
	public HasClickHandlers getDecreaseBtn() {
		// Built only on the first call, so every later call returns the same Image and click
		// handlers attached to it stay in place.
		if (decreaseBtn == null) {
			decreaseBtn = new Image("images/uipanel/up_decrease.png");
			decreaseBtn.setTitle("Click to decrease panel height");
		}
		return decreaseBtn;
	}

	@Override
	public HasClickHandlers getIncreaseBtn() {
		if (increaseBtn == null) {
			increaseBtn = new Image("images/uipanel/up_increase.png");
			increaseBtn.setTitle("Click to increase panel height");
		}
		return increaseBtn;
	}

	@Override
	public int getHeight() {
		return 30;
	}

	@Override
	public int getWidth() {
		return getUIPanel().getClientWidth();
	}

	@Override
	public void refresh() {
		setPixelSize(getWidth(), getHeight());
		// With a client width of 300 the middle is 150, placing the increase button at x 127 and
		// the decrease button at x 173; odd widths round down.
		final int panelWidthMiddle = new Integer(getWidth() / 2).intValue();
		getMainPanel()
				.setWidgetPosition(increaseBtn, panelWidthMiddle - 23, 4);
		getMainPanel()
				.setWidgetPosition(decreaseBtn, panelWidthMiddle + 23, 4);
	}

	@Override
	public void hideDecreaseBtn() {
		// Uses the field directly, so the button must already exist through its getter.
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
