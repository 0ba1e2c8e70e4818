/*
 * A bottom-edge resize bar. It reuses the top bar's sizing (full client width, 30 px tall) and its
 * images, but swaps which image increases and which decreases, then sets its own style name.
 */
package com.sellefen.geasytools.geasyui.impl.uipanel;

import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Widget;

public class DefaultBottomResizeUIHandler extends DefaultTopResizeUIHandler {

	public DefaultBottomResizeUIHandler(IUIPanel uiPanel) {
		super(uiPanel);
		
		setStyleName("uiPanel-bottom-ResizeBck");

		//swap the img
		Image tmpImg = (Image) getIncreaseBtn();
		// The getters create the images on first call, so both exist before the swap. Afterwards
		// the image from up_decrease.png serves as the increase button.
		increaseBtn = (Image) getDecreaseBtn();
		decreaseBtn = tmpImg;
		
		increaseBtn.setTitle("Click to increase panel height");
		decreaseBtn.setTitle("Click to decrease panel height");
		
	}
	
	@Override
	public void refresh() {
		setPixelSize(getWidth_2(), getHeight_2());
		int panelWidthMiddle = getWidth_2() / 2;
		// For a 400 px wide panel the middle is 200, so increase sits at x 177 and decrease at x
		// 223, both 7 px down.
		getMainPanel().setWidgetPosition((Widget) getIncreaseBtn(), panelWidthMiddle - 23, 7);
		getMainPanel().setWidgetPosition((Widget) getDecreaseBtn(), panelWidthMiddle + 23, 7);
			
	}

}
