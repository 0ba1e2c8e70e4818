package com.sellefen.geasytools.webeditor.ui.layout;

import com.sellefen.geasytools.webeditor.api.layout.IContentPanelPlaceHolder;
import com.sellefen.geasytools.webeditor.api.layout.IMainMenuPlaceHolder;
import com.sellefen.geasytools.webeditor.api.layout.IToolBarPlaceHolder;
import com.sellefen.geasytools.webeditor.impl.client.layout.AbstractLayout;
import com.sellefen.geasytools.webeditor.impl.client.layout.ContentPanelPlaceHolder;
import com.sellefen.geasytools.webeditor.impl.client.layout.MainMenuPlaceHolder;
import com.sellefen.geasytools.webeditor.impl.client.layout.MultipleComponentsPlaceHolder;
import com.sellefen.geasytools.webeditor.impl.client.layout.ToolbarPlaceHolder;
import com.google.gwt.user.client.ui.Widget;
import com.gwtext.client.core.RegionPosition;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.layout.BorderLayout;
import com.gwtext.client.widgets.layout.BorderLayoutData;

/**
 * The editor's default layout: menu bar and toolbar on top, the palette place holder on the west,
 * the project tabs in the center and the properties place holder below them.
 */
public class DefaultLayout extends AbstractLayout {

	// Set by getMainWidget, which the super constructor calls before field initializers would
	// run, so these fields have none.
	private MainMenuPlaceHolder mainMenuPlaceHolder;
	private ToolbarPlaceHolder toolbarPlaceHolder;
	private ContentPanelPlaceHolder contentPanelPlaceHolder;

	/**
	 * The layout fills the window it is put in.
	 */
	public DefaultLayout() {
		setSize("100%", "100%");
	}

	@Override
	public Widget getMainWidget() {
		mainMenuPlaceHolder = new MainMenuPlaceHolder();
		toolbarPlaceHolder = new ToolbarPlaceHolder();
		contentPanelPlaceHolder = new ContentPanelPlaceHolder(0);
		MultipleComponentsPlaceHolder west = new MultipleComponentsPlaceHolder(0);
		MultipleComponentsPlaceHolder south = new MultipleComponentsPlaceHolder(0);
		west.setWidth(220);
		// The palette scrolls within the window's height.
		west.getElement().setAttribute("style", "width:220px;max-height:calc(100vh - 55px);overflow:auto");
		south.setHeight(220);
		addPlaceHolder(DefaultPlaceHolderPositions.NORTH, mainMenuPlaceHolder);
		addPlaceHolder(DefaultPlaceHolderPositions.CENTER, contentPanelPlaceHolder);
		addPlaceHolder(DefaultPlaceHolderPositions.WEST, west);
		addPlaceHolder(DefaultPlaceHolderPositions.SOUTH, south);

		Panel north = new Panel();
		north.setBorder(false);
		north.add(mainMenuPlaceHolder);
		north.add(toolbarPlaceHolder);
		Panel center = new Panel();
		center.setBorder(false);
		center.setLayout(new BorderLayout());
		center.setSize("100%", "100%");
		center.add(south, new BorderLayoutData(RegionPosition.SOUTH));
		center.add(contentPanelPlaceHolder, new BorderLayoutData(RegionPosition.CENTER));
		Panel main = new Panel();
		main.setBorder(false);
		main.setLayout(new BorderLayout());
		main.setSize("100%", "100%");
		main.add(north, new BorderLayoutData(RegionPosition.NORTH));
		main.add(west, new BorderLayoutData(RegionPosition.WEST));
		main.add(center, new BorderLayoutData(RegionPosition.CENTER));
		return main;
	}

	public IMainMenuPlaceHolder getMainMenuPlaceHolder() {
		return mainMenuPlaceHolder;
	}

	public IToolBarPlaceHolder getToolBarPlaceHolder() {
		return toolbarPlaceHolder;
	}

	public IContentPanelPlaceHolder getMainContentPanelPlaceHolder() {
		return contentPanelPlaceHolder;
	}
}
