/*
 * Turns mouse input on a panel into rubber-band selection of its selectable elements. A press
 * inside the panel's client area creates a selector artifact and records the start point. Each
 * move with the button down resizes and places that artifact, then rebuilds the selector region
 * from its rendered bounds. The next click selects the selectables inside that region, shows a
 * selection marker, and discards the artifact and region. The three handlers share state only
 * through the fields, so they rely on press, move and click arriving in that order.
 */
package com.sellefen.geasytools.geasyui.impl.uipanel;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.selectable.ISelectable;
import com.sellefen.geasytools.geasyui.api.uipanel.IPanelSelectorDefaultHandlers;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.geasytools.geasyui.impl.core.Point;
import com.sellefen.geasytools.geasyui.impl.core.Region;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.MouseDownEvent;
import com.google.gwt.event.dom.client.MouseDownHandler;
import com.google.gwt.event.dom.client.MouseMoveEvent;
import com.google.gwt.event.dom.client.MouseMoveHandler;
import com.google.gwt.user.client.Window;

import java.util.HashMap;

public class UIPanelSelectorDefaultHandlers 
implements IPanelSelectorDefaultHandlers {
	
	/**
	 * Drag start point in panel content coordinates: client position minus the panel's page
	 * offset, plus the panel's and the window's scroll.
	 */
	private int selectorInitX, selectorInitY;
	private IUIPanel panel;
	private SelectorArtifact selectorArtifact;
	/**
	 * Stays null until a move with the button down, so a click after a press without dragging
	 * selects nothing.
	 */
	private Region selector;
	private SelectionMarker selectionMarker;
	
	

	public UIPanelSelectorDefaultHandlers(final IUIPanel panel) {
		this.panel = panel;
		attachListeners();
	}

	
	private void attachListeners() {
		panel.addMouseMoveHandler(new MouseMoveHandler() {
			
			@Override
			public void onMouseMove(MouseMoveEvent event) {
				
				//set selector
				if(selectorArtifact != null) {
					if(panel.getMouseState().isMouseDown()) {
						// Signed drag extent from the start point, whose signs pick the branch
						// below. For example, start (100,50) and mouse (70,80) give width -30 and
						// height 30, so the artifact becomes 30 by 30 placed at (70,50). If either
						// extent is 0, no branch runs and the artifact keeps its previous size and
						// place.
						int width = event.getClientX() - panel.getAbsoluteLeft() + panel.getScrollLeft() + Window.getScrollLeft() - selectorInitX;
						int height= event.getClientY() - panel.getAbsoluteTop() + panel.getScrollTop() + Window.getScrollTop() - selectorInitY;

						if(width > 0 && height > 0) {
							selectorArtifact.setPixelSize(width, height);
							panel.setSelector(selectorArtifact,selectorInitX - 3,selectorInitY - 3);
						}else if(width < 0  && height < 0) {
							width *= -1;
							height *= -1;
							selectorArtifact.setPixelSize(width, height);
							panel.setSelector(selectorArtifact,event.getClientX() - panel.getAbsoluteLeft() + panel.getScrollLeft() + Window.getScrollLeft(),
							event.getClientY() - panel.getAbsoluteTop() + panel.getScrollTop() + Window.getScrollTop());
						}else if(height < 0 && width > 0) {
							height = height*(-1);
							selectorArtifact.setPixelSize(width, height);
							panel.setSelector(selectorArtifact,selectorInitX,selectorInitY - height);
						}else if(height > 0 && width < 0) {
							width = width*(-1);
							selectorArtifact.setPixelSize(width, height);
							panel.setSelector(selectorArtifact,selectorInitX - width,selectorInitY);
						}


						// Built from the artifact's absolute bounds after resizing, so the region
						// is in page coordinates rather than the content coordinates used above.
						selector = new Region<Point>(new Point(selectorArtifact.getAbsoluteLeft(), selectorArtifact.getAbsoluteTop()), 
														new Point(selectorArtifact.getAbsoluteLeft() + selectorArtifact.getOffsetWidth(), 
																selectorArtifact.getAbsoluteTop() + selectorArtifact.getOffsetHeight()));

					}
				}
				
			}
		});
		
		panel.addMouseDownHandler(new MouseDownHandler() {
			
			@Override
			public void onMouseDown(MouseDownEvent event) {
				Region<Point> uipanelRegion = new Region<Point>(new Point(panel.getAbsoluteLeft(), panel.getAbsoluteTop()), new Point(panel.getAbsoluteLeft() + panel.getClientWidth(), panel.getAbsoluteTop() + panel.getClientHeight()));
				// The panel box and the mouse point are both in page coordinates, so a press
				// outside the client area starts no selector.
				boolean uiPanelRegionContainsMouse = uipanelRegion.contains(new Point(event.getClientX() + Window.getScrollLeft(), event.getClientY() + Window.getScrollTop()));
				if(selectorArtifact == null && uiPanelRegionContainsMouse) {
					selectorArtifact = new SelectorArtifact();
					selectorArtifact.setStyleName("ui-selector");
					selectorInitX = event.getClientX() - panel.getAbsoluteLeft() + panel.getScrollLeft() + Window.getScrollLeft();
					selectorInitY = event.getClientY() - panel.getAbsoluteTop() + panel.getScrollTop() + Window.getScrollTop();
					panel.setSelector(selectorArtifact,selectorInitX - 3,selectorInitY-3);
					
				} 
				panel.getMouseState().setMouseDown(true);
			}

		
		});
		
		
		panel.addClickHandler(new ClickHandler() {
			
			@Override
			public void onClick(ClickEvent event) {
				// Runs on every click, so a click without a drag empties the selection.
				panel.unSelectAllEments();
				if(selectionMarker != null) {
					panel.removeSelectionMarker();
					selectionMarker = null;
				}
				
				if(selector != null) {
					HashMap<String,ISelectable> selectedElements = new HashMap<String, ISelectable>();
					for(IUIElement uiE : panel.getUIElements().values()) {
						if(uiE instanceof ISelectable) {
							ISelectable selectable = (ISelectable) uiE;
							// Only selectables held directly by a panel are collected, keyed by id
							// so each one appears once.
							if(selectableIsInSeletion(selectable)) {
								if(selectable.getContainer() instanceof IUIPanel) {
									selectedElements.put(selectable.getId(), selectable);
								}

							}
						}
					}
					getUIPanel().setSelectedElements(selectedElements);
					selectionMarker = new SelectionMarker(panel);
					selectionMarker.load();
				}
				
				if(selectorArtifact != null) {
					panel.removeSelector();
				    selectorArtifact = null;
				}
				
				if(selector != null) {
					selector = null;
				}
				
			}
		});
	}


	/**
	 * Returns true at the first intersection point inside the selector, and false when none is
	 * inside or the map is empty. It needs selector to be non-null, which the click handler checks
	 * before calling it.
	 */
	private boolean selectableIsInSeletion(ISelectable selectable) {
		for(Point p : selectable.getIntersectionPoints().values()) {
			if(selector.contains(p)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void attachDefaultHandlers() {}

	@Override
	public IUIPanel getUIPanel() {
		return panel;
	}
}
