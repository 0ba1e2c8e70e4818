/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets;

import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Widget;
import com.gwtext.client.widgets.layout.ContainerLayout;
import com.gwtext.client.widgets.layout.LayoutData;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds child widgets in a body that its layout builds and fills. Without a layout the children
 * flow one below the other.
 */
public class Container extends BoxComponent {

	private final FlowPanel frame;
	private final Map<Widget, LayoutData> items = new LinkedHashMap<Widget, LayoutData>();
	private ContainerLayout layout = new ContainerLayout();
	private com.google.gwt.user.client.ui.Panel body;

	protected Container() {
		super(new FlowPanel());
		frame = (FlowPanel) getWidget();
		body = layout.createBody();
		frame.add(body);
	}

	/**
	 * The outer panel around the body, where subclasses put headers and toolbars.
	 */
	protected FlowPanel getFrame() {
		return frame;
	}

	protected Widget getBody() {
		return body;
	}

	public void add(Widget widget) {
		add(widget, null);
	}

	/**
	 * Adds a child placed by the layout data, such as the region of a border layout.
	 */
	public void add(Widget widget, LayoutData data) {
		items.put(widget, data);
		layout.add(body, widget, data);
	}

	public void remove(Widget widget) {
		if (items.containsKey(widget)) {
			items.remove(widget);
			body.remove(widget);
		}
	}

	public void clear() {
		items.clear();
		body.clear();
	}

	/**
	 * Rebuilds the body for the new layout and places the children already added in it.
	 */
	public void setLayout(ContainerLayout layout) {
		this.layout = layout;
		com.google.gwt.user.client.ui.Panel old = body;
		body = layout.createBody();
		body.getElement().getStyle().setProperty("padding", old.getElement().getStyle().getPadding());
		frame.insert(body, frame.getWidgetIndex(old));
		for (Map.Entry<Widget, LayoutData> item : items.entrySet()) {
			layout.add(body, item.getKey(), item.getValue());
		}
		old.removeFromParent();
	}

	/**
	 * The children are placed as they are added and the browser sizes them, so there is nothing
	 * left to compute.
	 */
	public void doLayout() {
	}
}
