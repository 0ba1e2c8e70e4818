package com.sellefen.geasytools.geasyui.impl.uipanel;

import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Widget;

/**
 * Default implementation of the UI resizer for the bottom of the UIPanel.
 * 
 */
public class DefaultBottomResizeUIHandler extends DefaultTopResizeUIHandler {

	/**
	 * Constructor for the class.
	 * 
	 * @param uiPanel
	 *            The UIPanel to manage.
	 */
	public DefaultBottomResizeUIHandler(IUIPanel uiPanel) {
		super(uiPanel);
		setStyleName("uiPanel-bottom-ResizeBck");
		// inversing the increase and decrease buttons.
		Image tmpImg = (Image) getIncreaseBtn();
		// The parent's images are swapped, so the bottom edge uses the parent's decrease image as
		// its increase button and the reverse. Titles are rewritten because the parent titled each
		// image for its original role.
		this.increaseBtn = (Image) getDecreaseBtn();
		this.decreaseBtn = tmpImg;
		this.increaseBtn.setTitle("Click to increase panel height");
		this.decreaseBtn.setTitle("Click to decrease panel height");
	}

	@Override
	public void refresh() {
		setPixelSize(getWidth(), getHeight());
		// Buttons sit 23 px either side of the horizontal middle and 7 px from the top. For a 400
		// px wide strip they land at x = 177 and x = 223.
		int panelWidthMiddle = new Integer(getWidth() / 2).intValue();
		getMainPanel().setWidgetPosition((Widget) getIncreaseBtn(),
				panelWidthMiddle - 23, 7);
		getMainPanel().setWidgetPosition((Widget) getDecreaseBtn(),
				panelWidthMiddle + 23, 7);
	}

}
