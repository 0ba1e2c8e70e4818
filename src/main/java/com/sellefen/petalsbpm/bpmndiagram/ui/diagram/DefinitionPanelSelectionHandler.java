/*
 * Draws a dashed blue outline rectangle on the panel's canvas around each selected element and
 * keeps the rectangles in a list. Any unselect event removes every rectangle drawn so far,
 * whichever elements were unselected. Select events only add to the list, so two selects in a row
 * without an unselect leave both sets of outlines. New, removed and resized elements are ignored.
 */
package com.sellefen.petalsbpm.bpmndiagram.ui.diagram;

import com.sellefen.geasytools.geasysvg.core.impl.Rectangle;
import com.sellefen.geasytools.geasyui.api.selectable.ISelectable;
import com.sellefen.geasytools.geasyui.api.uipanel.events.INewUIElementEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IRemoveUIElementEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IResizeRequestEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.ISelectedElementsEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUIPanelHandler;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUnselectedElementsEvent;

import java.util.ArrayList;

public class DefinitionPanelSelectionHandler implements IUIPanelHandler {

    private ProcessPanel defPanel;
    /**
     * Margin in pixels added before the element's left and top edges.
     */
    private int SELECTION_RECT_WIDTH = 3;
    private int SELECTION_RECT_HEIGHT = 3;
    /**
     * Outlines currently drawn; they stay on the canvas until the next unselect event.
     */
    private ArrayList<Rectangle> rects;

    public DefinitionPanelSelectionHandler(ProcessPanel defPanel) {
        this.defPanel = defPanel;
        rects = new ArrayList<Rectangle>();
    }

    @Override
    public void onNewUIElement(INewUIElementEvent newElementEvent) {
    }

    @Override
    public void onRemoveUIElement(IRemoveUIElementEvent removeElementEvent) {
    }

    @Override
    public void onResizeRequest(IResizeRequestEvent event) {
    }

    @Override
    public void onSelectUIElement(ISelectedElementsEvent selectedElementsEvent) {
        for (ISelectable s : selectedElementsEvent.getSelectedElements().values()) {
            // Page-absolute coordinates become panel-relative by subtracting the panel's offset.
            // Example: panel at (100,100), element at (110,120) sized 50 by 20 gives a rectangle
            // at (7,17) sized 53 by 23, so it starts 3 pixels before the element and ends on its
            // right and bottom edges.
            Rectangle nwRect = defPanel.getCanvas().createRectangle(
                    s.getAbsoluteLeft() - defPanel.getAbsoluteLeft() - SELECTION_RECT_WIDTH,
                    s.getAbsoluteTop() - defPanel.getAbsoluteTop() - SELECTION_RECT_HEIGHT,
                    s.getWidth() + SELECTION_RECT_WIDTH,
                    s.getHeight() + SELECTION_RECT_WIDTH);
            nwRect.setStokeColour("blue");
            nwRect.setStrokeDashArray("- ");
            nwRect.setFillColour("none");
            // The stroke width is written straight onto the underlying element's attribute.
            nwRect.getElement().setAttribute("stroke-width", "1");
            rects.add(nwRect);
        }
    }

    @Override
    public void onUnSelectUIElement(IUnselectedElementsEvent unselectedElementsEvent) {
        for (Rectangle r : rects) {
            r.remove();
        }
        // Emptied after removal so the next unselect does not remove the same rectangles again.
        rects.clear();
    }
}
