/*
 * A top-edge resize bar for a UI panel. It is a 30 px tall strip as wide as the panel's client
 * width, and its getters create and title the increase and decrease images on first call. refresh
 * sizes the strip and places the images on either side of its horizontal middle, and the show and
 * hide methods toggle their visibility. The bottom bar subclasses it.
 */
package com.sellefen.geasytools.geasyui.impl.uipanel;

import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.user.client.ui.Image;

public class DefaultTopResizeUIHandler extends UIPanelResizeUIHandler {

	protected Image increaseBtn;
	protected Image decreaseBtn;

	public DefaultTopResizeUIHandler(IUIPanel uiPanel) {
		super(uiPanel);
		setStyleName("uiPanel-up-ResizeBck");
	}

	public HasClickHandlers getDecreaseBtn() {
		if (decreaseBtn == null) {
			decreaseBtn = new Image("images/uipanel/up_decrease.png");
			decreaseBtn.setTitle("Click to decrease panel height");
		}
		return decreaseBtn;
	}

	public HasClickHandlers getIncreaseBtn() {
		if (increaseBtn == null) {
			increaseBtn = new Image("images/uipanel/up_increase.png");
			increaseBtn.setTitle("Click to increase panel height");
		}
		return increaseBtn;
	}

	public int getHeight_2() {
		return 30;
	}

	public int getWidth_2() {
		 // The width is read on every call, so refresh follows the panel's current width.
		 return getUIPanel().getClientWidth();
	}

	public void refresh() {
		setPixelSize(getWidth_2(), getHeight_2());
		int panelWidthMiddle = getWidth_2() / 2;
		// For a client width of 400 the middle is 200, so increase lands at (177, 4) and decrease
		// at (223, 4). These calls use the fields directly, so the getters must have run first.
		getMainPanel().setWidgetPosition(increaseBtn, panelWidthMiddle - 23, 4);
		getMainPanel().setWidgetPosition(decreaseBtn, panelWidthMiddle + 23, 4);

	}

	/**
	 * This needs getDecreaseBtn to have created the image already.
	 */
	public void hideDecreaseBtn() {
		decreaseBtn.setVisible(false);
	}

	public void hideIncreaseBtn() {
		increaseBtn.setVisible(false);
	}

	public void showDecreaseBtn() {
		decreaseBtn.setVisible(true);
	}

	public void showIncreaseBtn() {
		increaseBtn.setVisible(true);
	}

}
