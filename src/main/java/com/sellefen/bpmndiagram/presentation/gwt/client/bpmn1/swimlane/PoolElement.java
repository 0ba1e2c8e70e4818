/*
 * Draws a BPMN pool as a draggable, resizable composite made of two parts: a 20-pixel label strip
 * on the left and a sortable drop zone on the right that holds lanes. A lane dropped on the drop
 * zone reaches addLane through the sortable receive callback. addLane records the lane, resizes
 * the pool to the summed lane heights and to the widest lane plus the strip, and notifies pool
 * listeners. The name lives in labelTxt and is mirrored into the SVG text. A click on the rotated
 * label, or a double-click on the strip, opens a popup editor, and closing that editor commits the
 * name and fires a NameEvent.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.HasNameHandlers;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmndiagram.presentation.gwt.client.widget.PopupEditor;
import com.sellefen.bpmndiagram.presentation.gwt.client.widget.PopupTextLineEditor;
import com.sellefen.gwt.raphael.client.core.Rectangle;
import com.sellefen.gwt.raphael.client.core.Text;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramComplexElement;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElementChildData;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramSortableElement;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementSortableListenerAdapter;
import com.sellefen.gwt.raphael.client.diagram.semantic.Selectable;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.DoubleClickEvent;
import com.google.gwt.event.dom.client.DoubleClickHandler;
import com.google.gwt.event.logical.shared.CloseEvent;
import com.google.gwt.event.logical.shared.CloseHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.PopupPanel;

import java.util.ArrayList;

public class PoolElement extends DiagramComplexElement implements Selectable, HasNameHandlers {

    private DiagramSortableElement dropZone;
    private DiagramComplexElement labelZone;
    private PopupEditor<String> labelEditor;
    private LabelClickHandler labelHandler;

    /**
     * @param elementLabel label of this diagramElement
     */
    public PoolElement(final String id, final String elementLabel, final int x, final int y) {
        // The outer rectangle starts at 500 by 200. The strip (20 wide) and the drop zone (480
        // wide, placed at x 20) together fill exactly that width.
        super(new Rectangle(id, x, y, 500, 200, 0), new PoolType());

        this.dropZone = new DiagramSortableElement(new Rectangle(id + "dropZone", 0, 0, 480, 200, 0));
        this.labelZone = new DiagramComplexElement(new Rectangle(id + "LaneLabelZone", 0, 0, 20, 200, 0));

        this.label = new DiagramElement(new Text(id + "-label", elementLabel, 50, 35));
        this.labelTxt = elementLabel;
        // The label sits at (10, 90) inside the strip; onLoad later rotates it by -90 degrees so
        // it reads vertically.
        labelZone.addDiagramElement(this.label, 10, 90, false);

        super.addDiagramElement(labelZone, 0, 0, true);
        // The drop zone starts at x 20, just right of the 20-pixel strip; refreshSVGsize keeps its
        // width equal to the pool width minus the strip.
        super.addDiagramElement(dropZone, 20, 0, true);

        isDraggable(true);
        isResizable(true);

        // onLoad passes this class name to connectWith, so lanes can be dragged between the drop
        // zones of any elements that carry it.
        dropZone.addStyleName("dropZone");

        labelHandler = new LabelClickHandler();
        labelEditor = new PopupTextLineEditor();
        // One handler object serves clicks, double-clicks and popup close, so every close of the
        // editor commits its current value through updateName.
        labelEditor.addCloseHandler(labelHandler);

        // The click handler covers the whole pool; onClick then ignores clicks that fall outside
        // the label's bounds.
        addClickHandler(labelHandler);
        labelZone.addDoubleClickHandler(labelHandler);
    }

    public void setLabel(String label) {
        this.labelTxt = label;

        // Only the stored text and the SVG text change here; no NameEvent is fired, because only
        // updateName fires one.
        this.label.getSvgElement().attr("text", label);
    }

    public String getLabel() {
        return this.labelTxt;
    }

    private DiagramElement label;
    private String labelTxt;

    private ArrayList<LaneElement> lanes = new ArrayList<LaneElement>();

    public void addLane(final LaneElement lane) {
        // The lane is attached, recorded and given its back-reference before resize runs, so the
        // listeners below already see the new size.
        dropZone.addDiagramElement(lane);
        this.lanes.add(lane);
        lane.setParentPool(this);
        resize();


        //Fire event
        for (PoolListener listener : this.listeners) {
            listener.onReceiveLane(lane);
        }
    }

    /**
     * Listeners see the lane before it is dropped, and the pool is resized again once the lane is
     * gone from the list.
     */
    public void removeLane(final LaneElement lane) {
        // This first resize still counts the lane being removed; the resize after the list removal
        // drops it. With no lanes left, the height is 0 and the width is -1, so resize leaves the
        // pool's size unchanged.
        resize();

        //Fire event
        for (PoolListener listener : this.listeners) {
            listener.onRemoveLane(lane);
        }

        this.lanes.remove(lane);
        resize();
    }


    @Override
    protected void onLoad() {
        super.onLoad();

        dropZone.getSvgElement().attr("stroke-width", "2");
        labelZone.getSvgElement().attr("stroke-width", "2");
        labelZone.getSvgElement().attr("fill", "0-#e1e1e1-#ffffff");
        getSvgElement().attr("stroke-width", "2");

        // Puts the pool above most other stacked page content while it is shown.
        getJqueryObject().css("z-index", "5000");

        dropZone.connectWith(".dropZone");

        label.getSvgElement().attr("font-size", "14");
        label.getSvgElement().attr("font-weight", "5");
        label.getSvgElement().rotate(-90, true);

    }

    public int getLanesTotalHeight() {
        int total = 0;
        for (LaneElement l : lanes) {
            // Sums the heights of all lanes; for example, lanes of 100 and 150 give 250, and an
            // empty list gives 0.
            total = l.getHeight() + total;
        }

        return total;
    }

    public void resize() {
        int height = getLanesTotalHeight();
        int width = getLongestLaneWidth();

        // A zero total means there are no lanes, so the current height is kept instead of
        // collapsing the pool.
        if (height > 0)
            setHeight(height);

        if (width > 0) {
            // For example, a widest lane of 480 plus a strip offset width of 20 gives a pool width
            // of 500.
            int newPoolWidth = width + labelZone.getOffsetWidth();
            setWidth(newPoolWidth);
        }
    }

    private int getLongestLaneWidth() {
        // Starts at -1 so that an empty lane list returns -1, which resize treats as "no width".
        int longest = -1;
        for (LaneElement lane : lanes) {
            if (lane.getOffsetWidth() > longest)
                longest = lane.getOffsetWidth();
        }

        return longest;
    }

    public ArrayList<LaneElement> getLanes() {
        // Returns the live list; changing it directly skips resize and the listener notifications.
        return this.lanes;
    }


    /**
     * Pool listeners
     */
    private ArrayList<PoolListener> listeners = new ArrayList<PoolListener>();

    public void addListener(PoolListener listener) {
        listeners.add(listener);
    }


    @Override
    protected void refreshSVGsize() {
        super.refreshSVGsize();
        // The drop zone fills the width beside the strip and the full height; the strip is kept
        // one pixel shorter than the pool.
        dropZone.setWidth(getWidth() - labelZone.getWidth());
        dropZone.setHeight(getHeight());
        labelZone.setHeight(getHeight() - 1);

        // Keeps the rotated label vertically centred as the pool height changes.
        label.setY(getHeight() / 2);
    }

    @Override
    protected void attachDefaultListeners() {
        super.attachDefaultListeners();
        // resize the swimlane when a laneElement is received
        addListener(new PoolListenerAdapter() {
            @Override
            public void onReceiveLane(final LaneElement receivedlane) {
                // Runs after addLane's own resize, so each received lane causes at least two
                // resizes.
                resize();
            }
        });

        dropZone.addSortableListerner(new DiagramElementSortableListenerAdapter() {

            @Override
            public void onReceive(final DiagramElement sortableElement, final DiagramElement receivedElement) {
                // Anything dropped here must be a LaneElement; any other element fails this cast.
                addLane((LaneElement)receivedElement);
                // Sets the lane flush left in the drop zone and moves the lane's own drop zone 20
                // pixels in, relative to its normal position.
                receivedElement.getJqueryObject().css("left", "0px");
                ((LaneElement) receivedElement).getDropZone().getJqueryObject().css("left", "20px");
                ((LaneElement) receivedElement).getDropZone().getJqueryObject().css("position", "relative");


                // Stops the user from resizing the pool below the combined height of its lanes.
                getJqueryObject().resizableMinHeight(getLanesTotalHeight());
            }

            @Override
            public void onRemove(final DiagramElement sortableElement, final DiagramElement removedElement) {
                PoolElement.this.removeLane((LaneElement) removedElement);
                // Resizes again after removeLane so the pool reflects the removal.
                resize(); //don't remove this line
            }

            @Override
            public void onOver(final DiagramElement sortableElement, final DiagramElement overElement) {
            }

            @Override
            public void onOut(final DiagramElement sortableElement, final DiagramElement outElement) {
                // Recomputes the size from the current lane list when a dragged element leaves the
                // drop zone.
                resize(); //don't remove this line
            }

        });
    }

    @Override
    public void isDeselected() {
        setBorderColor("black");
        // Only direct children are recoloured, together with the pool itself.
        for (DiagramElementChildData cdata : getDiagramElementChildren())
            cdata.getDiagramElement().setBorderColor("black");
    }

    @Override
    public void isSelected() {
        setBorderColor("red");
        for (DiagramElementChildData cdata : getDiagramElementChildren())
            cdata.getDiagramElement().setBorderColor("red");

        // Raises the selected pool above its siblings so the red border is visible.
        this.toFront();
    }

    @Override
    public HandlerRegistration addNameHandler(NameHandler handler) {
        return addHandler(handler, NameEvent.getType());
    }

    public ArrayList<PoolListener> getListeners() {
        return listeners;
    }

    @Override
    public HandlerRegistration addClickHandler(ClickHandler handler) {
        return addHandler(handler, ClickEvent.getType());
    }

    private void showLabelEditor() {
        // Seeds the editor with the current name, so closing it without edits rewrites the same
        // name.
        labelEditor.setValue(getLabel());

        labelEditor.setPopupPositionAndShow(new PopupPanel.PositionCallback() {
            public void setPosition(int width, int height) {
                // Centres the popup on the label's top-left corner; for example, a label at (300,
                // 200) and a 100 by 20 popup give (250, 190).
                int xPos = label.getAbsoluteLeft() - width / 2;
                int yPos = label.getAbsoluteTop() - height / 2;

                labelEditor.setPopupPosition(xPos, yPos);
            }
        });

        labelEditor.focusOn();
    }

    private void updateName(String name) {
        setLabel(name);
        // The label is updated before the event fires, so NameEvent handlers that call getLabel
        // see the new name.
        NameEvent.fire(this, name);
    }


    private class LabelClickHandler implements ClickHandler, CloseHandler<PopupPanel>, DoubleClickHandler {
        public void onClick(ClickEvent event) {
            // Converts the click from viewport coordinates to diagram panel coordinates, so it can
            // be compared with the SVG coordinates of the label.
            int relativeX = getRelativeX(event.getNativeEvent(), getDiagramPanel().getElement());
            int relativeY = getRelativeY(event.getNativeEvent(), getDiagramPanel().getElement());

            int labelX = label.getSvgElement().getX();
            int labelY = label.getSvgElement().getY();

            int labelW = label.getSvgElement().getWidth();
            int labelH = label.getSvgElement().getHeight();

            // the label is rotated by -90 degrees, so width and height are swapped
            labelX = labelX - (labelH / 2);
            // Example: x 60, y 90, width 40 and height 10 give a hit box covering x 55 to 65 and y
            // 70 to 110.
            labelY = labelY - (labelW / 2);


            boolean xOk = relativeX >= labelX &&
                    relativeX <= labelX + labelH;

            boolean yOk = relativeY >= labelY &&
                    relativeY <= labelY + labelW;

            if (xOk && yOk) {
                showLabelEditor();
            }
        }

        private int getRelativeX(NativeEvent e, Element target) {
            // Adds the panel's scroll offset and the document's scroll offset, so the result stays
            // correct when the page or the panel is scrolled.
            return e.getClientX() - target.getAbsoluteLeft() +
                    target.getScrollLeft() +
                    target.getOwnerDocument().getScrollLeft();
        }

        private int getRelativeY(NativeEvent e, Element target) {
            return e.getClientY() - target.getAbsoluteTop() +
                    target.getScrollTop() +
                    target.getOwnerDocument().getScrollTop();
        }

        public void onClose(CloseEvent<PopupPanel> event) {
            // Commits on every close, including an auto-hide caused by clicking outside the popup.
            updateName(labelEditor.getValue());

        }

        public void onDoubleClick(DoubleClickEvent arg0) {
            // A double-click anywhere on the strip opens the editor without the bounds test that
            // onClick applies.
            showLabelEditor();

        }
    }


}
