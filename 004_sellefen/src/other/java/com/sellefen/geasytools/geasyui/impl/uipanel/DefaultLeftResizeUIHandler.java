/*
 * A left-edge resize bar for a UI panel. It is a 30 px wide strip as tall as the panel's client
 * height and holds increase and decrease images that their getters create on first request.
 * refresh sizes the strip and centres the images vertically, and the show and hide methods toggle
 * their visibility.
 */
package com.sellefen.geasytools.geasyui.impl.uipanel;

import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.user.client.ui.Image;

public class DefaultLeftResizeUIHandler extends UIPanelResizeUIHandler {

	protected Image increaseBtn;
	protected Image decreaseBtn;

	public DefaultLeftResizeUIHandler(IUIPanel uiPanel) {
		super(uiPanel);
		setStyleName("uiPanel-left-ResizeBck");
	}

	public HasClickHandlers getDecreaseBtn() {
		if (decreaseBtn == null) {
			decreaseBtn = new Image("images/uipanel/left_decrease.png");
		}
		return decreaseBtn;
	}

	public HasClickHandlers getIncreaseBtn() {
		if (increaseBtn == null) {
			increaseBtn = new Image("images/uipanel/left_increase.png");
		}
		return increaseBtn;
	}


	public int getHeight_2() {
		// The height is read on every call, so refresh follows the panel's current height.
		return getUIPanel().getClientHeight();
	}

	public int getWidth_2() {
		return 30;
	}

	public void refresh() {
		setPixelSize(getWidth_2(), getHeight_2());
		// For a client height of 300 the middle is 150, so increase goes to (4, 127) and decrease
		// to (4, 173).
		int panelHeightMiddle = getHeight_2() / 2;
		// This reads the fields rather than the getters, so the images must already have been
		// created by earlier getter calls.
		getMainPanel().setWidgetPosition(increaseBtn, 4, panelHeightMiddle - 23);
		getMainPanel().setWidgetPosition(decreaseBtn, 4, panelHeightMiddle + 23);

	}

	/**
	 * This needs decreaseBtn to have been created through getDecreaseBtn first.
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
