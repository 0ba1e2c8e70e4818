package com.sellefen.geasytools.geasyui.impl.uipanel;

import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Widget;

/**
 * Default implementation of the UI resizer for the right of the UIPanel.
 * 
 */
public class DefaultRightResizeUIHandler extends DefaultLeftResizeUIHandler {

	/**
	 * Constructor for the class.
	 * 
	 * @param uiPanel
	 *            The UIPanel to manage.
	 */
	public DefaultRightResizeUIHandler(IUIPanel uiPanel) {
		super(uiPanel);
		setStyleName("uiPanel-right-ResizeBck");
		// inversing the increase and decrease buttons.
		Image tmpImg = (Image) getIncreaseBtn();
		// The parent's images are swapped, so the right edge uses the parent's decrease image as
		// its increase button. Titles are reset to match the new roles.
		this.increaseBtn = (Image) getDecreaseBtn();
		this.decreaseBtn = tmpImg;
		this.increaseBtn.setTitle("Click to increase panel height");
		this.decreaseBtn.setTitle("Click to decrease panel height");
	}

	@Override
	public void refresh() {
		setPixelSize(getWidth(), getHeight());
		// Same vertical placement as the parent, but 7 px from the left instead of 4. For a 300 px
		// tall panel, y = 127 and y = 173.
		int panelHeightMiddle = new Integer(getHeight() / 2).intValue();
		getMainPanel().setWidgetPosition((Widget) getIncreaseBtn(), 7,
				panelHeightMiddle - 23);
		getMainPanel().setWidgetPosition((Widget) getDecreaseBtn(), 7,
				panelHeightMiddle + 23);
	}

}
