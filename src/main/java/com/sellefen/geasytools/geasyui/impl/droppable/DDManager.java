package com.sellefen.geasytools.geasyui.impl.droppable;

import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.api.droppable.IDDManager;
import com.sellefen.geasytools.geasyui.api.droppable.IDroppableElement;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.geasytools.geasyui.impl.core.Point;
import com.sellefen.geasytools.geasyui.impl.core.Region;
import com.sellefen.geasytools.geasyui.impl.draggable.events.AcceptedAfterDropEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.AcceptedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.RefusedAfterDropEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.RefusedBeforeDropEvent;
import com.google.gwt.user.client.Window;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The draggable/droppable core module.
 * 
 * This module is responsible for drag'n drop behavior in a UI Panel.
 * 
 * It manages cache of region, DnD's regions collisions, events launching.
 * 
 * This class is used as it follows:
 * <ul>
 * <li>Create an instance of the {@link DDManager} for the given
 * {@link IUIPanel}</li>
 * <li>For each untracked Droppable, add a new Droppable in {@link DDManager} by
 * calling {@link DDManager#addDroppable(IDroppableElement)}</li>
 * <li>On Draggable Stop event, release the {@link IDraggableElement} by calling
 * {@link DDManager#releasingDragElement(IDraggableElement, float, float)}. The
 * method will launch correct events on the DnD concerned elements</li>
 * <li>On Draggable Move event, call the method
 * {@link DDManager#draggingElement(IDraggableElement, float, float)}. The
 * method will launch Over/Out events on the Droppables concerned</li>
 * </ul>
 * 
 */
public class DDManager implements IDDManager {

	/**
	 * The regions cache for Droppable elements
	 * 
	 */
	private ArrayList<Region<IDroppableElement>> droppableRegionsCache = new ArrayList<Region<IDroppableElement>>();

	/**
	 * The list of registered Droppable Elements
	 */
	private ArrayList<IDroppableElement> droppables = new ArrayList<IDroppableElement>();

	/**
	 * The IUIPanel on which this instance is instantiated
	 */
	private IUIPanel uiPanel;

	/**
	 * The UIPanel Region, which let us check if the mouse pointer is over the
	 * UIPanel
	 */
	private Region<IUIPanel> uiPanelRegion;

	/**
	 * Droppables currently under the pointer during a drag. Cleared at each drag start so hover
	 * state never carries over from one drag to the next.
	 */
	private HashSet<IDroppableElement> droppablesHasMouseOver = new HashSet<IDroppableElement>();

	private boolean droppableHasMouseOver;

	/**
	 * Set when Over is fired on the panel, so Over and Out fire only on entering or leaving it,
	 * not on every move.
	 */
	private boolean uiPanelHasMouseOver;

	/**
	 * Id of the droppable that last received Over. When the pointer leaves, only a droppable with
	 * this id gets an Out.
	 */
	private String currentDroppableId;

	public DDManager(IUIPanel uipanel) {
		uiPanel = uipanel;
		droppableHasMouseOver = false;
		uiPanelHasMouseOver = false;
	}

	public void addDroppable(IDroppableElement droppable) {
		droppables.add(droppable);
	}

	public void dragStartElement(IDraggableElement draggedStartElement) {
		// Regions are captured once per drag. draggingElement and releasingDragElement read only
		// these captured regions, so this must run first; uiPanelRegion is null until it does.
		uiPanelRegion = new Region<IUIPanel>(uiPanel.getNorthWestPoint(), uiPanel.getSouthEastPoint(), uiPanel);

		droppableRegionsCache.clear();
		droppablesHasMouseOver.clear();

		// Walks from last to first, so the cache holds droppables in reverse registration order.
		// Where regions overlap, the most recently added droppable is matched first.
		for (int size = getDroppables().size() - 1; size >= 0; size--) {
			IDroppableElement droppable = (IDroppableElement) getDroppables().get(size);
			Region<IDroppableElement> dR = new Region<IDroppableElement>(droppable.getNorthWestPoint(),
					droppable.getSouthEastPoint(), droppable);
			droppableRegionsCache.add(dR);
		}
	}

	/**
	 * Example 1:<br>
	 * 1. Hover over a droppable element which accepts the type<br>
	 * 2. We stop the drag<br>
	 * 3. fire a DropAcceptedEvent on the droppable element and an
	 * AcceptedAfterDropEvent on the dragged element<br>
	 * 4. if no droppable element is under the pointer, the UIPanel gets the
	 * drop<br>
	 * 
	 * 
	 * @param draggedStopElement
	 * @param x
	 * @param y
	 */
	public void releasingDragElement(IDraggableElement draggedStopElement, float x, float y) {
		// Shifts the pointer by the window scroll before testing it against the captured regions.
		Point mousePointer = new Point(x + Window.getScrollLeft(), y + Window.getScrollTop());
		boolean droppableHasDrop = false;
		for (int i = 0; i <= droppableRegionsCache.size() - 1; i++) {// Droppable First
			Region<IDroppableElement> droppableRegion = droppableRegionsCache.get(i);
			// A droppable never receives a drop of itself (compared by id), and only the first
			// matching region gets the drop because of the break below.
			if (!droppableRegion.getSubject().getId().equals(draggedStopElement.getId()) && droppableRegion.contains(mousePointer)) {
				// Every dragged type must be accepted. An empty set of dragged types is always
				// accepted, since containsAll of an empty collection is true.
				if (droppableRegion.getSubject().getAcceptedTypes().containsAll(draggedStopElement.getDraggedTypes())) {// Droppable accept types
					// Position relative to the droppable, plus its container's scroll. Example:
					// dragged left 250, droppable left 200, container scrollLeft 30, so x = 80.
					x = draggedStopElement.getAbsoluteLeft() - droppableRegion.getSubject().getAbsoluteLeft() + droppableRegion.getSubject().getContainer().getScrollLeft();
					y = draggedStopElement.getAbsoluteTop() - droppableRegion.getSubject().getAbsoluteTop() + droppableRegion.getSubject().getContainer().getScrollTop();
					DropAcceptedEvent dropAcceptedEvent = new DropAcceptedEvent(draggedStopElement, x, y);
					droppableRegion.getSubject().fireEvent(dropAcceptedEvent);
					draggedStopElement.fireEvent(new AcceptedAfterDropEvent(droppableRegion.getSubject(), dropAcceptedEvent));
					droppableHasDrop = true; 
				} else {// Droppable refuse types
					x = draggedStopElement.getAbsoluteLeft() - droppableRegion.getSubject().getAbsoluteLeft() + droppableRegion.getSubject().getContainer().getScrollLeft();
					y = draggedStopElement.getAbsoluteTop() - droppableRegion.getSubject().getAbsoluteTop() + droppableRegion.getSubject().getContainer().getScrollTop();
					DropRefusedEvent dropRefusedEvent = new DropRefusedEvent(draggedStopElement, x, y);
					droppableRegion.getSubject().fireEvent(dropRefusedEvent);
					draggedStopElement.fireEvent(new RefusedAfterDropEvent(droppableRegion.getSubject(), dropRefusedEvent));
					droppableHasDrop = true;
				}
				break;
			}
		}
		// The panel gets the drop only when no droppable matched and the pointer is inside the
		// panel. Outside both, no event fires at all.
		if (!droppableHasDrop && uiPanelRegion.contains(mousePointer)) {//UIPanel
			// Example: dragged left 340, panel left 100, panel scrollLeft 20, so x = 260.
			x = draggedStopElement.getAbsoluteLeft() - uiPanel.getAbsoluteLeft() + uiPanel.getScrollLeft();
			y = draggedStopElement.getAbsoluteTop() - uiPanel.getAbsoluteTop() + uiPanel.getScrollTop();

			if (uiPanel.getAcceptedTypes().containsAll(draggedStopElement.getDraggedTypes())) {
				DropAcceptedEvent dropAcceptedEvent = new DropAcceptedEvent(draggedStopElement, x, y);
				uiPanel.fireEvent(dropAcceptedEvent);
				draggedStopElement.fireEvent(new AcceptedAfterDropEvent(uiPanel, dropAcceptedEvent));
			} else {
				DropRefusedEvent dropRefusedEvent = new DropRefusedEvent(draggedStopElement, x, y);
				uiPanel.fireEvent(dropRefusedEvent);
				draggedStopElement.fireEvent(new RefusedAfterDropEvent(uiPanel, dropRefusedEvent));
			}

		}
		
	}

	/**
	 * Example 1:<br>
	 * 1. We start to move over a new droppable element<br>
	 * 2. We fire an accepted/refused before drop event on the dragged element<br>
	 * 3. We fire an Over event on the droppable element<br>
	 * 
	 * Example 2:<br>
	 * 1. We start to move out of a droppable element<br>
	 * 2. We fire an Out event<br>
	 * 3. droppableElement react accordingly<br>
	 * 
	 * @param draggedElement
	 * @param x
	 * @param y
	 */
	public void draggingElement(IDraggableElement draggedElement, float x, float y) {
		Point mousePointer = new Point(x + Window.getScrollLeft(), y + Window.getScrollTop());
		//UIPanel
		if (uiPanelRegion.contains(mousePointer) && !uiPanelHasMouseOver) {
			
			// Over fires on the panel before the before-drop event fires on the dragged element.
			uiPanel.fireEvent(new OverEvent(draggedElement));
			uiPanelHasMouseOver = true;
			if (uiPanel.getAcceptedTypes().containsAll(draggedElement.getDraggedTypes())) {
				draggedElement.fireEvent(new AcceptedBeforeDropEvent(uiPanel));
			} else {
				draggedElement.fireEvent(new RefusedBeforeDropEvent(uiPanel));
			}
		} else if (!uiPanelRegion.contains(mousePointer) && uiPanelHasMouseOver) {
			uiPanel.fireEvent(new OutEvent(draggedElement));
			uiPanelHasMouseOver = false;
		}
		
		//Droppables
		for (int i = 0; i <= droppableRegionsCache.size() - 1; i++) {
			Region<IDroppableElement> droppableRegion = droppableRegionsCache.get(i);
			boolean currentDroppableHasMouseOver = droppablesHasMouseOver.contains(droppableRegion.getSubject());
			if (!droppableRegion.getSubject().getId().equals(draggedElement.getId())){
				// On entering, the dragged element gets its before-drop event before the droppable
				// gets Over. The break lets at most one droppable be entered per move.
				if (droppableRegion.contains(mousePointer) && !currentDroppableHasMouseOver) {
					if (droppableRegion.getSubject().getAcceptedTypes().containsAll(draggedElement.getDraggedTypes())) {// Droppable accept types
						
						draggedElement.fireEvent(new AcceptedBeforeDropEvent(droppableRegion.getSubject()));
					} else {// Droppable refuse types
						
						draggedElement.fireEvent(new RefusedBeforeDropEvent(droppableRegion.getSubject()));
					}
					droppableRegion.getSubject().fireEvent(new OverEvent(draggedElement));
					droppablesHasMouseOver.add(droppableRegion.getSubject());
					currentDroppableId = droppableRegion.getSubject().getId();
					break;
				}else if(!droppableRegion.contains(mousePointer) && currentDroppableHasMouseOver){
					// Leaving sends Out only to the droppable with currentDroppableId. Other
					// entries stay in droppablesHasMouseOver.
					if(droppableRegion.getSubject().getId().equals(currentDroppableId)){					
						droppableRegion.getSubject().fireEvent(new OutEvent(draggedElement));
						droppablesHasMouseOver.remove(droppableRegion.getSubject());
						break;
					}
				}
			}
		}
	}

	public ArrayList<IDroppableElement> getDroppables() {
		return droppables;
	}

	public IUIPanel getUIPanel() {
		return uiPanel;
	}

	/**
	 * Matches by id, not by reference. The cache is rebuilt at the next dragStartElement.
	 */
	public void removeDroppable(IDroppableElement droppable) {
		for (int i = droppables.size() - 1; i >= 0; i--) {
			if (droppable.getId().equals(droppables.get(i).getId()))
				droppables.remove(i);
		}
		droppableRegionsCache.clear();
	}
}
