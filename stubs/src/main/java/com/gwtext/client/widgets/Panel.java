/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets;

import com.google.gwt.dom.client.Style.Unit;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Label;

/**
 * A container with a header showing its title (and a close tool when closable), a border, and an
 * optional toolbar below its body.
 */
public class Panel extends Container {

	private final FlowPanel header = new FlowPanel();
	private final Label headerLabel = new Label();
	private final Label closeTool = new Label("\u00d7");
	private String title;
	private boolean headerShown = true;
	private Toolbar bottomToolbar;

	public Panel() {
		header.setStyleName("gx-header");
		closeTool.setStyleName("gx-tool");
		closeTool.setVisible(false);
		closeTool.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				onCloseClick();
			}
		});
		header.add(closeTool);
		header.add(headerLabel);
		getFrame().insert(header, 0);
		setBorder(true);
		updateHeader();
	}

	public Panel(String title) {
		this();
		setTitle(title);
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
		headerLabel.setText(title);
		updateHeader();
	}

	@Override
	public String getTitle() {
		return title;
	}

	public void setHeader(boolean header) {
		headerShown = header;
		updateHeader();
	}

	public void setClosable(boolean closable) {
		closeTool.setVisible(closable);
		updateHeader();
	}

	public void setBorder(boolean border) {
		setStyleName("gx-border", border);
	}

	public void setMargins(int top, int left, int right, int bottom) {
		getElement().getStyle().setProperty("margin", top + "px " + right + "px " + bottom + "px " + left + "px");
	}

	public void setPaddings(int padding) {
		getBody().getElement().getStyle().setPadding(padding, Unit.PX);
	}

	public void setBottomToolbar(Toolbar toolbar) {
		if (bottomToolbar != null) {
			bottomToolbar.removeFromParent();
		}
		bottomToolbar = toolbar;
		getFrame().add(toolbar);
	}

	protected Label getHeaderLabel() {
		return headerLabel;
	}

	/**
	 * The close tool takes the panel out of its parent.
	 */
	protected void onCloseClick() {
		removeFromParent();
	}

	private void updateHeader() {
		header.setVisible(headerShown && (title != null || closeTool.isVisible()));
	}
}
