package com.sellefen.geasytools.webeditor.impl.client.layout;

import com.sellefen.geasytools.webeditor.api.components.IComponent;
import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.geasytools.webeditor.api.layout.IContentPanelPlaceHolder;
import com.sellefen.geasytools.webeditor.api.layout.events.IContentPanelPlaceHolderHandler;
import com.sellefen.geasytools.webeditor.impl.client.component.events.ComponentUnloadEvent;
import com.sellefen.geasytools.webeditor.impl.client.layout.events.PanelChangeEvent;
import com.google.gwt.dom.client.StyleInjector;
import com.google.gwt.dom.client.Style.Unit;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.logical.shared.SelectionEvent;
import com.google.gwt.event.logical.shared.SelectionHandler;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.TabPanel;
import com.google.gwt.user.client.ui.Widget;

/**
 * An {@link IContentPanelPlaceHolder} implementation based on a {@link MultipleComponentsPlaceHolder}
 * holding {@link IContentPanelComponent}s.
 */
public class ContentPanelPlaceHolder extends MultipleComponentsPlaceHolder
		implements IContentPanelPlaceHolder {

	static {
		StyleInjector.inject(".gwt-TabBarItem{padding:3px 8px;margin-right:2px;background:#dfe8f6;cursor:pointer;white-space:nowrap}"
				+ ".gwt-TabBarItem-selected{background:#fff;font-weight:bold}"
				+ ".gwt-TabPanelBottom{border-top:1px solid #99bbe8}");
	}

	private IContentPanelComponent actualPanel;
	private TabPanel tabs;

	/**
	 * Creates the content panel placeHolder.
	 *
	 * @param maxComponents the maximum number of components, passed to the parent constructor
	 */
	public ContentPanelPlaceHolder(final int maxComponents) {
		// maxComponents is passed on, but the parent constructor ignores it.
		super(maxComponents);
	}

	/**
	 * Gets the panel of the tab selected, or null while no project tab is selected.
	 *
	 * @return the current panel
	 */
	public IContentPanelComponent getActualPanel() {
		return actualPanel;
	}

	/**
	 * Sets the current panel.
	 *
	 * @param panel the panel
	 */
	public void setActualPanel(final IContentPanelComponent panel) {
		this.actualPanel = panel;
	}

	/**
	 * Shows the component in a new tab, titled by its title, with a close tool, and selects it
	 * (a component shown already is only selected).
	 * Selecting a tab shows its component, hides the others, makes its panel the current one and
	 * tells the handlers; a closed tab's component is hidden.
	 */
	@Override
	protected void display(final IComponent component) {
		if (tabs == null) {
			tabs = new TabPanel();
			tabs.setSize("100%", "100%");
			panel.add(tabs);
			tabs.addSelectionHandler(new SelectionHandler<Integer>() {
				public void onSelection(SelectionEvent<Integer> event) {
					Widget selected = tabs.getWidget(event.getSelectedItem());
					// Only the selected tab's component is shown (a diagram's bubbles go with it).
					for (IComponent c : getComponents()) {
						if (c != selected) {
							c.hide();
						}
					}
					((IComponent) selected).show();
					setActualPanel(selected instanceof IContentPanelComponent ? (IContentPanelComponent) selected : null);
					fireEvent(new PanelChangeEvent(actualPanel));
				}
			});
		}
		final Widget widget = (Widget) component;
		if (tabs.getWidgetIndex(widget) >= 0) {
			// Shown already: brought forward.
			tabs.selectTab(tabs.getWidgetIndex(widget));
			return;
		}
		HorizontalPanel tab = new HorizontalPanel();
		tab.add(new Label(widget.getTitle()));
		Label close = new Label("\u00d7");
		close.getElement().getStyle().setPaddingLeft(6, Unit.PX);
		close.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				event.stopPropagation();
				getComponents().remove(component);
				component.hide();
				tabs.remove(widget);
				component.fireEvent(new ComponentUnloadEvent());
				if (tabs.getWidgetCount() > 0) {
					tabs.selectTab(tabs.getWidgetCount() - 1);
				} else {
					setActualPanel(null);
					fireEvent(new PanelChangeEvent(null));
				}
			}
		});
		tab.add(close);
		tabs.add(widget, tab);
		tabs.selectTab(tabs.getWidgetIndex(widget));
	}

	/**
	 * Adds an {@link IComponent} to the placeHolder.
	 *
	 * @param component the IComponent to add to the layout
	 */
	@Override
	public void addComponent(final IComponent component) {
		super.addComponent(component);
	}

	/**
	 * Adds an {@link IContentPanelPlaceHolderHandler} to the placeHolder.
	 *
	 * @param handler the handler to connect to the placeHolder
	 */
	@Override
	public void addHandler(final IContentPanelPlaceHolderHandler handler) {
		// The place holder registers it for the add events and panel-change is added here. Each
		// call registers again, so a handler added twice is called twice per event.
		super.addHandler(handler);
		handlerManager.addHandler(PanelChangeEvent.TYPE, handler);
	}

}
