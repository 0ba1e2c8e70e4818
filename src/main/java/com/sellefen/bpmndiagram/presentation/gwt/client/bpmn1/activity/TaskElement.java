/*
 * Draws a BPMN task as a Raphael rectangle with a text label, task-type glyphs along its top-left
 * and activity markers centred along its bottom edge. Dropping an accepted flow node on it turns
 * it into a subprocess: each child is kept with an offset from the task's origin, and the shape
 * switches between an expanded size that shows the children and a collapsed size that hides them,
 * toggled by clicking the collapse or expand marker. A private DragNDropController is attached as
 * drag listener to every accepted child and routes drop, hover and stop callbacks to the helpers
 * that add, move or detach children. Each state saves its width and height when it is left and the
 * other state restores its own on entry, so transitions must always pair a leave method with the
 * following enter method.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.activity;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.end.EndMessageElementType;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.end.EndNoneElementType;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.intermediate.IntermediateCatchingMessageElementType;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.intermediate.IntermediateEmptyElementType;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.intermediate.IntermediateThrowingMessageElementType;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start.StartTopLevelConditionalElementType;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start.StartTopLevelMessageElementType;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start.StartTopLevelNoneType;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.ActivityMarkerGraphicsEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.ActivityMarkerHandler;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.HasTaskMarkersHandlers;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.TaskMarkerEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.TaskMarkerHandler;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.gateway.ExclusiveGatewayType;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.gateway.InclusiveGatewayType;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.gateway.ParallelGatewayType;
import com.sellefen.bpmndiagram.presentation.gwt.client.widget.ContextMenu;
import com.sellefen.gwt.raphael.client.core.Path;
import com.sellefen.gwt.raphael.client.core.Rectangle;
import com.sellefen.gwt.raphael.client.core.Text;
import com.sellefen.gwt.raphael.client.diagram.connector.Connectable;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElementChildData;
import com.sellefen.gwt.raphael.client.diagram.event.ComplexElementEvent;
import com.sellefen.gwt.raphael.client.diagram.event.ComplexElementHandler;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementDragListener;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementDropListener;
import com.sellefen.gwt.raphael.client.diagram.type.DiagramElementType;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.json.client.JSONNumber;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.ui.MenuItem;
import com.google.gwt.user.client.ui.MenuItemSeparator;
import com.google.gwt.user.client.ui.PopupPanel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A typical BPMN Task using Raphaeljs.
 */
public class TaskElement extends FlowNodeElement implements Activity, ComplexElementHandler, ClickHandler, HasTaskMarkersHandlers {

    /**
     * Horizontal gap in pixels before the first task marker and after each marker; new marker
     * positions are built by adding each shown marker's width plus this gap.
     */
    private static final int X_OFFSET_FOR_TASK_MARKERS = 5;
    private static final int Y_OFFSET_FOR_TASK_MARKERS = 5;
    /**
     * Gap between neighbouring activity markers; the gaps count into the total width that
     * updateActivityMarkersPosition centres.
     */
    private static final int X_MARGIN = 5;
    /**
     * Distance from the task's bottom edge up to the bottom of every activity marker.
     */
    private static final int Y_OFFSET_FOR_ACTIVITY_MARKERS = 8;
    /**
     * Padding kept between a child's right or bottom edge and the task's edge, both when a drop
     * grows the task and when the subprocess minimum size is computed.
     */
    private static final int INNER_MARGIN = 30;
    /**
     * Lower bound for resizing outside the expanded state, and the floor of the computed
     * subprocess minimum width.
     */
    private static final int MIN_WIDTH = 100;
    private static final int MIN_HEIGHT = 50;
    /**
     * Raphael linear gradient string (angle, then start and end colours); used as the normal fill
     * and to restore the fill after a hover highlight.
     */
    private static final String GRADIENT = "90-#facdb0-#ffffff";


    /**
     * NONE stands for "no marker": the public setMarkerActivated clears the current marker for it
     * and never draws it.
     */
    public enum TaskMarkerGraphic {
        NONE, SEND, RECEIVE, USER, MANUAL, BUSINESS_RULE, SERVICE, SCRIPT}

    //Task markers. The position of this markers is related to the origin of the Task.
    private List<TaskMarkerElement> taskMarkersDisplayed;
    //Activity markers displayed at the bottom area, this markers are related to the Task element using his
    //absolute position.
    private List<ActivityMarkerElement> activityMarkersDisplayed;
    /**
     * Label text handed to the constructor; it is applied in onLoad.
     */
    private String initialLabel;
    private Map<TaskMarkerGraphic, MenuItem> taskMarkerItems;
    /**
     * Menu items whose text switches between "Add ..." and "Remove ..." as the matching activity
     * marker is toggled.
     */
    private Map<ActivityMarkerGraphic, MenuItem> activityMarkerItems;
    /**
     * Separator and expand/collapse item; the enter methods make them visible and subprocessLeave
     * hides them again.
     */
    private MenuItemSeparator markersExpandSeparator;
    private MenuItem expandCollapseItem;
    /**
     * One controller instance for every child, so that removeDiagramDragListener detaches the same
     * object that addDragListener attached.
     */
    private DragNDropController dndController;
    /**
     * Types that may become children; membership is decided by List.contains, so by the equals of
     * the type classes.
     */
    private List<DiagramElementType> acceptedElementTypes;
    /**
     * Children with their offsets from this task's origin; the list is non-empty exactly while
     * mainState is SUBPROCESS.
     */
    private List<DiagramElementChildData> children;
    /**
     * Click registration of the collapse or expand marker currently shown; it is replaced each
     * time such a marker is created and removed in expandLeave or collapseLeave just before that
     * marker goes away.
     */
    private HandlerRegistration registration;
    /*
    *Values used to persist the size of an expanded subprocess and the size of
    * a collapsed subprocess.
    * Initially this will be 0.
    */
    private int widthCollapsed;
    private int heightCollapsed;
    private int widthExpanded;
    private int heightExpanded;
    /**
     * Stays NOT_SUBPROCESS until the first accepted child is dropped.
     */
    private MainState mainState;
    /**
     * Null until subprocessEnter runs for the first time; diagramElementDrop only reads it once
     * children already exist.
     */
    private SubProcessState subState;
    private PopupPanel popupPanel;

    private enum MainState {NOT_SUBPROCESS, SUBPROCESS}

    private enum SubProcessState {EXPANDED, COLLAPSED}

    /**
     * Starts as an 80 by 50 shape at (x, y); the label is registered with offsets of half the
     * width and half the height, so it sits at the centre.
     */
    public TaskElement(String id, String elementLabel, int x, int y) {
        super(new Rectangle(id, x, y, 80, 50, 8), new TaskType());
        // The label id is the task id plus "-label", so each task's label gets its own element id.
        label = new DiagramElement(new Text(id + "-label", elementLabel, 0, 0));
        int labelX = getWidth() / 2;
        int labelY = getHeight() / 2;
        addDiagramElement(label, labelX, labelY, true);
        isDraggable(true);
        isResizable(true);
        taskMarkersDisplayed = new ArrayList<TaskMarkerElement>();
        activityMarkersDisplayed = new ArrayList<ActivityMarkerElement>();
        dndController = new DragNDropController();
        initialLabel = elementLabel;
        acceptedElementTypes = new ArrayList<DiagramElementType>();
        // The flow nodes a lane accepts can also be dropped in, making this task a subprocess.
        acceptedElementTypes.add(new TaskType());
        acceptedElementTypes.add(new StartTopLevelNoneType());
        acceptedElementTypes.add(new StartTopLevelMessageElementType());
        acceptedElementTypes.add(new StartTopLevelConditionalElementType());
        acceptedElementTypes.add(new IntermediateEmptyElementType());
        acceptedElementTypes.add(new IntermediateCatchingMessageElementType());
        acceptedElementTypes.add(new IntermediateThrowingMessageElementType());
        acceptedElementTypes.add(new EndMessageElementType());
        acceptedElementTypes.add(new EndNoneElementType());
        acceptedElementTypes.add(new ExclusiveGatewayType());
        acceptedElementTypes.add(new InclusiveGatewayType());
        acceptedElementTypes.add(new ParallelGatewayType());
        children = new ArrayList<DiagramElementChildData>();
        // Lets connectors attach to this task.
        connectable = new Connectable(this);
        mainState = MainState.NOT_SUBPROCESS;

        // The widget must sink these mouse events to receive them at all.
        sinkEvents(Event.ONMOUSEOVER | Event.ONMOUSEOUT | Event.ONMOUSEUP | Event.ONMOUSEDOWN | Event.ONMOUSEMOVE);
        heightCollapsed = 0;
        heightExpanded = 0;
        widthCollapsed = 0;
        widthExpanded = 0;
        // The argument true makes the panel auto-hide when the user clicks outside it.
        popupPanel = new PopupPanel(true);
        popupPanel.getElement().getStyle().setZIndex(30000);
    }

    /**
     * Keeps at most one task marker. If a different marker is shown, it is removed first; NONE
     * only clears. Example: SEND shown, USER requested, so SEND goes and USER is drawn at offset
     * 5. Requesting the marker already shown changes nothing, because the private overload skips
     * markers that are already active.
     */
    public void setMarkerActivated(TaskMarkerGraphic m) {
        if (!taskMarkersDisplayed.isEmpty()) {
            if (taskMarkersDisplayed.get(0).getMarker() != m)
                setMarkerActivated(taskMarkersDisplayed.get(0).getMarker(), false);
        }
        if (m != TaskMarkerGraphic.NONE) setMarkerActivated(m, true);
    }

    /**
     * Linear scan over the shown markers; true if any has the same enum value.
     */
    public boolean isTaskMarkerActivated(TaskMarkerGraphic m) {
        for (TaskMarkerElement elem : taskMarkersDisplayed) {
            if (elem.getMarker() == m) return true;
        }
        return false;
    }

    /**
     * Returns a new list in left-to-right display order.
     */
    public List<TaskMarkerGraphic> getVisibleTaskMarkers() {
        List<TaskMarkerGraphic> markers = new ArrayList<TaskMarkerGraphic>();
        for (TaskMarkerElement elem : taskMarkersDisplayed) {
            markers.add(elem.getMarker());
        }
        return markers;
    }

    public List<ActivityMarkerGraphic> getActivityMarkersActivated() {
        List<ActivityMarkerGraphic> markers = new ArrayList<ActivityMarkerGraphic>();
        for (ActivityMarkerElement marker : activityMarkersDisplayed) {
            markers.add(marker.getMarker());
        }
        return markers;
    }

    public boolean isActivityMarkerActivated(ActivityMarkerGraphic m) {
        for (ActivityMarkerElement marker : activityMarkersDisplayed) {
            if (marker.getMarker() == m) return true;
        }
        return false;
    }

    /**
     * @param m      the marker to activate or deactivate
     * @param enable true to enable the marker or false to deactivate it.
     */
    public void setActivityMarkerActivated(ActivityMarkerGraphic m, boolean enable) {
        boolean isActivated = isActivityMarkerActivated(m);
        if (enable) {
            if (!isActivated) {
                // The marker is first placed at the task's origin; updateActivityMarkersPosition
                // moves it to its real place.
                ActivityMarkerElement newMarker = new ActivityMarkerElement(m, getX(), getY());
                if (m == ActivityMarkerGraphic.SUBPROCESS_COLLAPSE || m == ActivityMarkerGraphic.SUBPROCESS_EXPAND) {
                    registration = newMarker.addClickHandler(this);
                }
                getDiagramPanel().add(newMarker, getX(), getY());
                addDiagramElement(newMarker, getX(), getY(), false);
                // It stays hidden and transparent while being positioned, so it never flashes at
                // the origin.
                newMarker.setVisible(false);
                newMarker.setOpacity("0.0");
                activityMarkersDisplayed.add(newMarker);
                updateActivityMarkersPosition();
                newMarker.setVisible(true);
                newMarker.setOpacity("1.0");
                // Collapse and expand markers are internal toggles: they have no menu item and
                // fire no event.
                if (m != ActivityMarkerGraphic.SUBPROCESS_COLLAPSE && m != ActivityMarkerGraphic.SUBPROCESS_EXPAND) {
                    activityMarkerItems.get(m).setText("Remove " + m.toString() + " marker");
                    ActivityMarkerGraphicsEvent.fireAddActivityMarkerGraphic(this, m);
                }
            }
        } else {
            if (isActivated) {
                ActivityMarkerElement elem = null;
                // Keeps the last match; there is at most one, because adding checks for an
                // existing marker first.
                for (ActivityMarkerElement marker : activityMarkersDisplayed) {
                    if (marker.getMarker() == m) elem = marker;
                }
                assert (elem != null);
                activityMarkersDisplayed.remove(elem);
                elem.remove();
                updateActivityMarkersPosition();
                if (m != ActivityMarkerGraphic.SUBPROCESS_COLLAPSE && m != ActivityMarkerGraphic.SUBPROCESS_EXPAND) {
                    activityMarkerItems.get(m).setText("Add " + m.toString() + " marker");
                    ActivityMarkerGraphicsEvent.fireRemoveActivityMarkerGraphic(this, m);
                }

            }
        }
    }


    /**
     * Re-anchors the markers to the bottom centre after the SVG is redrawn.
     */
    public void onSvgRefresh(ComplexElementEvent event) {
        updateActivityMarkersPosition();
    }

    /**
     * x and y are offsets inside this task. They are turned into absolute coordinates and then run
     * through the normal drop logic, so an unaccepted type is animated back to its last position.
     */
    public void addFlowNodeElement(FlowNodeElement flowNodeElement, int x, int y) {
        int absolutePositionX = getX() + x;
        int absolutePositionY = getY() + y;
        getDiagramPanel().add(flowNodeElement, absolutePositionX, absolutePositionY);
        diagramElementDrop(flowNodeElement);
    }

    /**
     * Tells the state from the child list instead of mainState; the two change together, on the
     * first child added and on the last child removed.
     */
    public boolean isSubprocess() {
        return !children.isEmpty();
    }

    /**
     * A shown COLLAPSE marker means the task is expanded, so the click collapses it; otherwise the
     * EXPAND marker was clicked. Each leave call comes first, because it saves the current size
     * and removes the old marker before the enter call applies the other size.
     */
    public void onClick(ClickEvent event) {
        if (isActivityMarkerActivated(ActivityMarkerGraphic.SUBPROCESS_COLLAPSE)) {
            expandLeave();
            collapseEnter();
        } else {
            collapseLeave();
            expandEnter();
        }
    }


    @Override
    public void refreshSVGPosition() {
        super.refreshSVGPosition();
    }

    /**
     * Returns a new list of the child elements in the order they were added.
     */
    public List<DiagramElement> getSubprocessContent() {
        List<DiagramElement> subprocess = new ArrayList<DiagramElement>();
        for (DiagramElementChildData child : children) {
            subprocess.add(child.getDiagramElement());
        }
        return subprocess;
    }


    @Override
    public void setHeight(int height) {
        super.setHeight(height);
    }

    @Override
    public void setWidth(int width) {
        super.setWidth(width);
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public HandlerRegistration addClickHandler(ClickHandler handler) {
        return addHandler(handler, ClickEvent.getType());
    }

    public HandlerRegistration addActivityMarkersHandler(ActivityMarkerHandler handler) {
        return addHandler(handler, ActivityMarkerGraphicsEvent.getType());
    }

    public HandlerRegistration addTaskMarkerHandler(TaskMarkerHandler handler) {
        return addHandler(handler, TaskMarkerEvent.getType());
    }

    @Override
    protected void onLoad() {
        super.onLoad();
        //Prevent other elements from being dropped on the TaskElement
        isDroppable(false);
        //Set minimun size for the TaskElement
        getJqueryObject().resizableMinHeight(MIN_HEIGHT);
        getJqueryObject().resizableMinWisth(MIN_WIDTH);
        // Styling and resize limits are applied once the widget is loaded; the offset size
        // measured at the end becomes the collapsed size.
        getSvgElement().attr("stroke-width", "2");
        label.getSvgElement().attr("font-size", "12");
        label.getSvgElement().attr("font-weight", "5");
        getSvgElement().attr("fill", GRADIENT);
        setLabel(initialLabel);
        widthCollapsed = getOffsetWidth();
        heightCollapsed = getOffsetHeight();
    }

    /**
     * A new marker goes to the right of those shown: xPos = 5 + sum(width + 5). Example: one shown
     * marker 20 wide gives xPos = 5 + 20 + 5 = 30. Removing a marker moves every later marker left
     * by the removed marker's width plus gap. Example: A(20), B(15) and C(10) sit at 5, 30 and 50;
     * removing B puts C at 30.
     */
    private void setMarkerActivated(TaskMarkerGraphic m, boolean activated) {
        boolean isActivated = isTaskMarkerActivated(m);
        if (activated) {
            if (!isActivated) {
                int xPos = X_OFFSET_FOR_TASK_MARKERS;
                for (TaskMarkerElement elem : taskMarkersDisplayed) {
                    xPos += elem.getSvgElement().getWidth();
                    xPos += X_OFFSET_FOR_TASK_MARKERS;
                }
                TaskMarkerElement elem = new TaskMarkerElement(m, xPos, Y_OFFSET_FOR_TASK_MARKERS);
                taskMarkersDisplayed.add(elem);
                /*
                *The position used in the drawn method is relative to the x and y position of the Task
               */
                getDiagramPanel().add(elem, getX() + xPos, getY() + Y_OFFSET_FOR_TASK_MARKERS);
                addDiagramElement(elem, xPos, (Y_OFFSET_FOR_TASK_MARKERS), false);
            }
        } else {
            if (isActivated) {
                int lastXValid = X_OFFSET_FOR_TASK_MARKERS;
                TaskMarkerElement toRemove = null;
                boolean shift = false;
                // Until the target is found, lastXValid adds up the widths of the markers kept;
                // after it, each marker is moved to that running position in absolute coordinates.
                for (TaskMarkerElement elem : taskMarkersDisplayed) {
                    if (!shift) {
                        if (elem.marker == m) {
                            toRemove = elem;
                            shift = true;
                        } else {
                            lastXValid += elem.getSvgElement().getWidth() + X_OFFSET_FOR_TASK_MARKERS;
                        }
                    } else {
                        elem.setX(lastXValid + getX());
                        lastXValid += elem.getSvgElement().getWidth() + X_OFFSET_FOR_TASK_MARKERS;
                    }
                }
                assert toRemove != null;
                taskMarkersDisplayed.remove(toRemove);
                toRemove.remove();
            }
        }
    }

    /**
     * Total width is the sum of the marker widths plus X_MARGIN between neighbours, and the row
     * starts at the task's centre minus half of that. Example: task at x=100 and 120 wide with
     * markers 10 and 14 wide gives total 10+5+14=29 and start 100+60-14=146; the second marker is
     * at 146+10+5=161. Every marker's bottom sits 8 pixels above the task's bottom.
     */
    private void updateActivityMarkersPosition() {
        int totalWidth = 0;
        for (int i = 0; i < activityMarkersDisplayed.size(); i++) {
            totalWidth += activityMarkersDisplayed.get(i).getSvgElement().getWidth();
            if (i < activityMarkersDisplayed.size() - 1)
                totalWidth += X_MARGIN;
        }
        int xPos = getX() + (getOffsetWidth() / 2) - (totalWidth / 2);
        for (ActivityMarkerElement elem : activityMarkersDisplayed) {
            int yPos = (getY() + getOffsetHeight()) - elem.getSvgElement().getHeight() - Y_OFFSET_FOR_ACTIVITY_MARKERS;
            elem.setY(yPos);
            elem.setX(xPos);
            // setWidgetPosition takes offsets from this widget, hence subtracting getX() and
            // getY().
            setWidgetPosition(elem, xPos - getX(), yPos - getY());
            xPos += elem.getSvgElement().getWidth() + X_MARGIN;
        }
    }

    /**
     * Adds no entries to the context menu.
     */
    @Override
    protected void setupContextMenu(ContextMenu menu) {
    }


    private boolean isAcceptableElement(DiagramElement elem) {
        return acceptedElementTypes.contains(elem.getDiagramElementType());
    }

    /**
     * Compares by identity, not equals.
     */
    private boolean isChild(DiagramElement elem) {
        for (DiagramElementChildData child : children) {
            if (child.getDiagramElement() == elem) return true;
        }
        return false;
    }

    /**
     * For a rejected type, revert is switched on so the dragged element goes back when released;
     * the task is tinted blue for accepted types and red for rejected ones, at half opacity.
     */
    private void diagramElementHover(DiagramElement elem) {
        elem.getJqueryObject().draggableRevert(!isAcceptableElement(elem));
        if (isAcceptableElement(elem)) {
            setBackgroundColor("blue");
            setOpacity("0.5");
        } else {
            setBackgroundColor("red");
            setOpacity("0.5");
        }
    }

    /**
     * Restores the gradient fill and full opacity after a hover or drop.
     */
    private void diagramElementOut() {
        getSvgElement().attr("fill", GRADIENT);
        setOpacity("1");
    }

    /**
     * Accepted elements become children, stored with offsets from this task's origin. The first
     * child turns the task into an expanded subprocess. The task then grows so that the child's
     * right and bottom edges stay INNER_MARGIN inside it. Example: task at x=0 and 100 wide, child
     * at x=80 and 40 wide: 100 < 150, so the new width is 100 + (120 - 100) + 30 = 150.
     */
    private void diagramElementDrop(DiagramElement elem) {
        diagramElementOut();
        if (isAcceptableElement(elem)) {
            //This element becomes a subprocess when it gets its first child
            boolean stateChange = children.isEmpty();
            children.add(new DiagramElementChildData(elem, elem.getX() - getX(), elem.getY() - getY(), false));
            // For the first child, subState may still be null; the left operand is false then, so
            // subState is not read.
            if (!stateChange && subState == SubProcessState.COLLAPSED) {
                elem.setVisible(false);
            }
            if (stateChange) {
                // The current size is saved as the collapsed size before subprocessEnter switches
                // to the expanded size.
                notSubprocessLeave();
                subprocessEnter();
            }
            if (getX() + getOffsetWidth() < elem.getX() + elem.getOffsetWidth() + INNER_MARGIN) {
                int newWidth = getOffsetWidth() + ((elem.getX() + elem.getOffsetWidth()) - (getX() + getOffsetWidth())) + INNER_MARGIN;
                setWidth(newWidth);
            }
            if (getY() + getOffsetHeight() < elem.getY() + elem.getOffsetHeight() + INNER_MARGIN) {
                int newHeight = getOffsetHeight() + ((elem.getY() + elem.getOffsetHeight()) - (getY() + getOffsetHeight())) + INNER_MARGIN;
                setHeight(newHeight);
            }
            // The child's later moves now reach the controller, which can update its offset or
            // detach it.
            elem.addDragListener(dndController);
            // Puts the child above the task so that it stays visible and draggable over it.
            if (elem.getZIndex() <= getZIndex()) {
                elem.setZIndex(getZIndex() + 1);
            }
        } else {
            //Send the rejected element back to its last position
            JSONObject json = new JSONObject();
            json.put("y", new JSONNumber(elem.getContext().getLastYPosition()));
            json.put("x", new JSONNumber(elem.getContext().getLastXPosition()));
            elem.getSvgElement().animate(json.getJavaScriptObject(), 400);
        }
    }

    /**
     * The element is already a child; only its stored offset is refreshed.
     */
    private void childDroppedInsideMe(DiagramElement droppedElement) {
        diagramElementOut();
        updateChildPosition(droppedElement, droppedElement.getX() - getX(), droppedElement.getY() - getY());
    }

    /**
     * Callers pass only current children, since both call sites check isChild. The listener is
     * removed together with the entry, and removing the last child reverts to a plain task.
     */
    private void childDroppedOutsideMe(DiagramElement elem) {
        if (!children.isEmpty()) {
            int i = 0;
            while (i < children.size() && children.get(i).getDiagramElement() != elem) {
                i++;
            }
            children.get(i).getDiagramElement().removeDiagramDragListener(dndController);
            children.remove(i);
            if (children.isEmpty()) {
                subprocessLeave();
                notSubrocessEnter();
            }
        }
    }


    @Override
    protected void attachDefaultListeners() {
        super.attachDefaultListeners();
    }

    /**
     * After the base resize, label and markers are placed again; in a subprocess,
     * updateLabelPosition also stores the new size as the active state's size, so manual resizes
     * survive toggling.
     */
    @Override
    protected void refreshSVGsize() {
        super.refreshSVGsize();
        updateLabelPosition();
        updateActivityMarkersPosition();
    }

    /**
     * Updates every entry holding this element; at most one is expected, since only accepted drops
     * add entries.
     */
    private void updateChildPosition(DiagramElement child, int x, int y) {
        for (DiagramElementChildData cdata : children) {
            if (cdata.getDiagramElement() == child) {
                cdata.setX(x);
                cdata.setY(y);
            }
        }
    }

    /**
     * Tests only the element's top-left corner, bounds included, whatever the element's own size.
     */
    private boolean droppedInsideMe(DiagramElement elem) {
        return (elem.getX() <= getX() + getOffsetWidth() && elem.getX() >= getX())
                && (elem.getY() <= getY() + getOffsetHeight() && elem.getY() >= getY());
    }

    /**
     * heightExpanded of 0 means the task was never expanded, so its first expanded size equals the
     * collapsed size; later entries reuse the last saved expanded size.
     */
    private void subprocessEnter() {
        mainState = MainState.SUBPROCESS;
        if (heightExpanded == 0) {
            heightExpanded = heightCollapsed;
            widthExpanded = widthCollapsed;
        }
        expandEnter();
        refresh();
    }

    /**
     * Leaves whichever sub-state is active, which saves its size and removes its marker and click
     * registration.
     */
    private void subprocessLeave() {
        switch (subState) {
            case COLLAPSED:
                collapseLeave();
                break;
            case EXPANDED:
                expandLeave();
                break;
        }
        expandCollapseItem.setVisible(false);
        markersExpandSeparator.setVisible(false);
    }

    /**
     * Restores the plain-task size, centres the label again and resets the resize minimum.
     */
    private void notSubrocessEnter() {
        mainState = MainState.NOT_SUBPROCESS;
        setWidth(widthCollapsed);
        setHeight(heightCollapsed);
        label.setY(getY() + getOffsetHeight() / 2);
        label.setX(getX() + getOffsetWidth() / 2);
        setWidgetPosition(label, label.getX() - getX(), getOffsetHeight() / 2);
        getJqueryObject().resizableMinHeight(MIN_HEIGHT);
        getJqueryObject().resizableMinWisth(MIN_WIDTH);
    }

    /**
     * Saves the plain-task size, which notSubrocessEnter restores later.
     */
    private void notSubprocessLeave() {
        widthCollapsed = getOffsetWidth();
        heightCollapsed = getOffsetHeight();
    }

    /**
     * Applies the saved expanded size and then refreshSVGsize, which also stores that size through
     * updateLabelPosition. It shows the children, adds the COLLAPSE marker that leads to
     * collapsing, places the label 10 pixels below the top edge and sets the resize minimum so
     * that no child can be cut off.
     */
    private void expandEnter() {
        subState = SubProcessState.EXPANDED;
        setWidth(widthExpanded);
        setHeight(heightExpanded);
        refreshSVGsize();
        //All children are visible now
        for (DiagramElementChildData child : children) {
            child.getDiagramElement().show();
            child.getDiagramElement().refreshSVGPosition();
        }
        setActivityMarkerActivated(ActivityMarkerGraphic.SUBPROCESS_COLLAPSE, true);
        label.setY(getY() + 10);
        label.setX(getX() + getOffsetWidth() / 2);
        setWidgetPosition(label, label.getX() - getX(), 10);
        getJqueryObject().resizableMinHeight(calculateSubprocessMinHeight());
        getJqueryObject().resizableMinWisth(calculateSubprocessMinWidth());
        expandCollapseItem.setVisible(true);
        expandCollapseItem.setText("Collapse");
        markersExpandSeparator.setVisible(true);
    }

    /**
     * The size must be saved before the marker is removed; the click registration is dropped
     * together with its marker.
     */
    private void expandLeave() {
        widthExpanded = getOffsetWidth();
        heightExpanded = getOffsetHeight();
        registration.removeHandler();
        setActivityMarkerActivated(ActivityMarkerGraphic.SUBPROCESS_COLLAPSE, false);
    }

    /**
     * Uses the same label x as before and centres the label vertically; the children are hidden,
     * not removed, so expanding shows them again.
     */
    private void collapseEnter() {
        subState = SubProcessState.COLLAPSED;
        setWidth(widthCollapsed);
        setHeight(heightCollapsed);
        for (DiagramElementChildData child : children) {
            child.getDiagramElement().hide();
        }
        setActivityMarkerActivated(ActivityMarkerGraphic.SUBPROCESS_EXPAND, true);
        label.setY(getY() + getOffsetHeight() / 2);
        setWidgetPosition(label, label.getX() - getX(), getOffsetHeight() / 2);
        getJqueryObject().resizableMinHeight(MIN_HEIGHT);
        getJqueryObject().resizableMinWisth(MIN_WIDTH);
        expandCollapseItem.setVisible(true);
        expandCollapseItem.setText("Expand");
        markersExpandSeparator.setVisible(true);
    }

    /**
     * Mirrors expandLeave for the collapsed state.
     */
    private void collapseLeave() {
        widthCollapsed = getOffsetWidth();
        heightCollapsed = getOffsetHeight();
        registration.removeHandler();
        setActivityMarkerActivated(ActivityMarkerGraphic.SUBPROCESS_EXPAND, false);
    }

    /**
     * Outside a subprocess the label is centred only once it is loaded. In a subprocess the
     * current size is also stored as the active sub-state's size.
     */
    private void updateLabelPosition() {
        switch (mainState) {
            case NOT_SUBPROCESS:
                if (label.isLoaded()) {
                    int newLX = getWidth() / 2;
                    int newLY = getHeight() / 2;
                    label.setY(newLY);
                    label.setX(newLX);
                }
                break;
            case SUBPROCESS:
                switch (subState) {
                    case COLLAPSED:
                        label.setY(getY() + getOffsetHeight() / 2);
                        label.setX(getX() + getOffsetWidth() / 2);
                        setWidgetPosition(label, label.getX() - getX(), getOffsetHeight() / 2);
                        widthCollapsed = getOffsetWidth();
                        heightCollapsed = getOffsetHeight();
                        break;
                    case EXPANDED:
                        label.setY(getY() + 10);
                        label.setX(getX() + getOffsetWidth() / 2);
                        setWidgetPosition(label, label.getX() - getX(), 10);
                        heightExpanded = getOffsetHeight();
                        widthExpanded = getOffsetWidth();
                        break;
                }
                break;
        }
    }

    /**
     * The furthest child right edge, measured from the task's x, plus INNER_MARGIN, and at least
     * MIN_WIDTH. Example: task at x=50 with child right edges at 180 and 220 gives 170 + 30 = 200.
     */
    private int calculateSubprocessMinWidth() {
        int minSize = 0;
        for (DiagramElementChildData child : children) {
            DiagramElement elem = child.getDiagramElement();
            if ((elem.getX() + elem.getOffsetWidth() - getX()) > minSize) {
                minSize = (elem.getX() + elem.getOffsetWidth()) - getX();
            }
        }
        minSize += INNER_MARGIN;
        if (minSize < MIN_WIDTH) minSize = MIN_WIDTH;
        return minSize;
    }

    /**
     * Same computation as the width version, on y and heights, with MIN_HEIGHT as floor.
     */
    private int calculateSubprocessMinHeight() {
        int minSize = 0;
        for (DiagramElementChildData child : children) {
            DiagramElement elem = child.getDiagramElement();
            if ((elem.getY() + elem.getOffsetHeight() - getY()) > minSize) {
                minSize = (elem.getY() + elem.getOffsetHeight()) - getY();
            }
        }
        minSize += INNER_MARGIN;
        if (minSize < MIN_HEIGHT) minSize = MIN_HEIGHT;
        return minSize;
    }

    /**
     * Removes the child elements together with the task.
     */
    @Override
    public void remove() {
        super.remove();
        for (DiagramElementChildData cd : children) {
            cd.getDiagramElement().remove();
        }
    }

    /**
     * The label's SVG x and y are taken as its centre, so the hit box spans half the width and
     * half the height around that point. Example: label at (150, 100), 60 by 14, accepts x in
     * [120, 180] and y in [93, 107].
     */
    @Override
    protected boolean isInsideLabelElement(int x, int y) {
        int labelX = label.getSvgElement().getX();
        int labelY = label.getSvgElement().getY();
        int labelW = label.getSvgElement().getWidth();
        int labelH = label.getSvgElement().getHeight();
        labelX -= labelW / 2;
        labelY -= labelH / 2;
        boolean xOk = x >= labelX && x <= (labelX + labelW);
        boolean yOk = y >= labelY && y <= (labelY + labelH);
        return yOk && xOk;
    }

    public boolean preferDeffered() {
        return false;
    }

    /**
     * GWT Command that toggles one activity marker each time it is executed.
     */
    private class ActivityMarkerCommand implements Command {

        private ActivityMarkerGraphic associatedMarker;

        public ActivityMarkerCommand(ActivityMarkerGraphic marker) {
            super();
            associatedMarker = marker;
        }

        public void execute() {
            TaskElement.this.setActivityMarkerActivated(associatedMarker, !isActivityMarkerActivated(associatedMarker));
        }
    }

    /**
     * Executing it for the marker already shown clears it; otherwise its marker replaces the
     * current one.
     */
    private class TaskMarkerCommand implements Command {
        private TaskMarkerGraphic associatedMarker;

        public TaskMarkerCommand(TaskMarkerGraphic marker) {
            super();
            associatedMarker = marker;
        }

        public void execute() {
            if (isTaskMarkerActivated(associatedMarker)) {
                TaskElement.this.setMarkerActivated(TaskMarkerGraphic.NONE);
            } else {
                TaskElement.this.setMarkerActivated(associatedMarker);
            }
        }
    }

    /**
     * Task marker glyph drawn from the path that PathHelper returns for its type, filled black
     * once loaded.
     */
    private class TaskMarkerElement extends DiagramElement {

        private TaskMarkerGraphic marker;

        public TaskMarkerElement(TaskMarkerGraphic m, int x, int y) {
            super(new Path(DOM.createUniqueId(), PathHelper.pathForTaskMarker(m), x, y));
            marker = m;

        }

        public TaskMarkerGraphic getMarker() {
            return marker;
        }

        @Override
        protected void onLoad() {
            super.onLoad();
            getSvgElement().attr("fill", "black");
            getSvgElement().attr("stroke-width", "0.5");

        }
    }

    /**
     * Routes drag and drop callbacks from this task and its children; the remaining callbacks have
     * empty bodies.
     */
    private class DragNDropController implements DiagramElementDropListener, DiagramElementDragListener {
        public void onActivate(DiagramElement diagramElement) {
        }

        public void onDeactivate(DiagramElement diagramElement) {
        }

        /**
         * Child dropped on this task: its offset is updated. Child dropped on another target: it
         * is detached. Non-child dropped here: drop logic. Non-child dropped elsewhere: ignored.
         */
        public void onDrop(DiagramElement targetElement, DiagramElement droppedElement) {
            if (isChild(droppedElement)) {
                if (targetElement == TaskElement.this) childDroppedInsideMe(droppedElement);
                else childDroppedOutsideMe(droppedElement);
            } else {
                if (targetElement == TaskElement.this) diagramElementDrop(droppedElement);
            }

        }

        public void onOut(DiagramElement targetElement, DiagramElement outElement) {
            diagramElementOut();
        }

        public void onOver(DiagramElement diagramElement, DiagramElement overElement) {
            if (diagramElement == TaskElement.this && isChild(overElement)) {
            }
            // Tints the task for any element dragged over it, child or not.
            diagramElementHover(overElement);
        }

        public void onDrag(DiagramElement diagramElement) {
        }

        public void onStart(DiagramElement diagramElement) {
        }

        /**
         * Detaches a child whose top-left corner ends outside the task, even when no drop target
         * reported the drop.
         */
        public void onStop(DiagramElement diagramElement) {
            if (isChild(diagramElement) && !droppedInsideMe(diagramElement)) {
                childDroppedOutsideMe(diagramElement);
            }
        }
    }

}
