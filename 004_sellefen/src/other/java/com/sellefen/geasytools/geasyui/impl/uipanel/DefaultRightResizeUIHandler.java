/*
 * A right-edge resize bar. It keeps the left bar's 30 px width and client-height sizing, but swaps
 * the increase and decrease images and sets its own style name.
 */
package com.sellefen.geasytools.geasyui.impl.uipanel;

import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Widget;

public class DefaultRightResizeUIHandler extends DefaultLeftResizeUIHandler {

	public DefaultRightResizeUIHandler(IUIPanel uiPanel) {
		super(uiPanel);

		setStyleName("uiPanel-right-ResizeBck");

		//swap the img
		Image tmpImg = (Image) getIncreaseBtn();
		// After the swap the image from left_decrease.png acts as the increase button and
		// left_increase.png as the decrease button.
		increaseBtn = (Image) getDecreaseBtn();
		decreaseBtn = tmpImg;

		increaseBtn.setTitle("Click to increase panel height");
		decreaseBtn.setTitle("Click to decrease panel height");
	}

	@Override
	public void refresh() {
		setPixelSize(getWidth_2(), getHeight_2());
		int panelHeightMiddle = getHeight_2() / 2;
		// The getters now return the swapped fields. The x offset is 7 instead of 4.
		getMainPanel().setWidgetPosition((Widget) getIncreaseBtn(), 7, panelHeightMiddle - 23);
		getMainPanel().setWidgetPosition((Widget) getDecreaseBtn(), 7, panelHeightMiddle + 23);
	}

}
