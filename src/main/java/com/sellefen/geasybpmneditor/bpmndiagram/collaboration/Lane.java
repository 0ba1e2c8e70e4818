/*
 * Draws a BPMN lane: a white drop zone with a rotated name label, sized 480 by 200 unless it has
 * child lanes. It holds child lanes and flow elements in the container's one children map, and
 * sets each child's parent-lane link when the child is added. Drag feedback colours the drop zone,
 * and refresh stacks child lanes top to bottom and resizes the lane to fit them.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.collaboration;

import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasybpmneditor.bpmndiagram.common.FlowElement;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.LaneEditorModel;
import com.sellefen.geasybpmneditor.bpmndiagram.events.EndMessageEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.events.EndNoneEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.events.StartTopLevelMessageEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.events.StartTopLevelNoneEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.gateways.ExclusiveGateway;
import com.sellefen.geasybpmneditor.bpmndiagram.gateways.ParallelGateway;
import com.sellefen.geasybpmneditor.bpmndiagram.process.activities.Task;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.syntax.IDiagramElementSyntaxModelBinder;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramElementViewConformityRule;
import com.sellefen.geasytools.geasysvg.core.impl.Rectangle;
import com.sellefen.geasytools.geasysvg.core.impl.SVGElement;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropAcceptedEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropRefusedEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IOutEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IOverEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DraggableProxy;
import com.google.gwt.core.client.GWT;

import java.util.HashSet;
import java.util.LinkedHashMap;

public class Lane extends Swimlane {

    private Rectangle boundary;
    private Rectangle dropZone;
    private Pool parentPool; // if this lane is contained directly in a pool (no parent lane)
    private Lane parentLane; // if this lane is a sub lane contained in a parent lane
    /**
     * Default size matches the 480 by 200 drop zone and boundary; refresh falls back to these
     * stored values when there are no child lanes.
     */
    private float width = 480.f;
    private float height = 200.f;

    public Lane(DescriptiveProcessPanel definitionPanel, String id) {
        super(definitionPanel, id);
    }

    @Override
    public String getName() {
        return "Lane";
    }

    /**
     * dropZone is created in init, so init must have run before any resize.
     */
    @Override
    public void setWidth(float width) {
        this.width = width;
        dropZone.setWidth(width);
        super.setWidth(width);
    }

    @Override
    public void setHeight(float height) {
        this.height = height;
        dropZone.setHeight(height);
        // Keeps the label vertically centred: a height of 300 puts it at y 150.
        label.setY(height / 2);

        super.setHeight(height);
    }

    @Override
    protected void init() {
        super.init();

        dropZone = getDefinitionPanel().getCanvas().createRectangle(0, 0, 480, 200);
        dropZone.setFillColour("white");

        // Rotated 270 so the name runs along the lane's left edge; (10, 100) is the middle of the
        // default 200 height.
        label = getDefinitionPanel().getCanvas().createText(10, 100, "");
        label.rotate(270, false);

        // In SVG, later children paint over earlier ones, so the label is appended after the drop
        // zone to stay visible on top of it.
        getGroup().appendChild(dropZone);
        getGroup().appendChild(label);
    }

    public LinkedHashMap<String, IUIElement> getFlowElements() {
        // Same map as getLanes: lanes and flow elements share the children collection, so callers
        // must check element types.
        return getChildrenUIElements();
    }

    public void addLane(Lane lane) {
        addUIElement(lane);
        // Parent link is set after the child is added, so the child can reach this lane.
        lane.setParentLane(this);
    }

    public void addFlowElement(FlowElement flowElement) {
        addUIElement(flowElement);
        flowElement.setParentLane(this);
    }

    public LinkedHashMap<String, IUIElement> getLanes() {
        return getChildrenUIElements();
    }

    @Override
    public SVGElement getMainShape() {
        if (boundary == null) {
            boundary = getDefinitionPanel().getCanvas().createRectangle(0, 0, 480, 200);
            boundary.setFillColour("white");
            boundary.setStokeColour("black");
        }
        return boundary;
    }

    @Override
    public HashSet<Class<? extends IDraggableElement>> getAcceptedTypes() {
        HashSet<Class<? extends IDraggableElement>> result = new HashSet<>();

        // Child lanes are accepted only while the lane is empty of any children; once a flow
        // element is placed, no sub-lane can be dropped in.
        if (this.getChildrenUIElements().size() == 0) {
            result.add(Lane.class);
        }
        result.add(Task.class);
        result.add(StartTopLevelNoneEvent.class);
        result.add(FlowElement.class);
        result.add(ExclusiveGateway.class);
        result.add(ParallelGateway.class);
        result.add(StartTopLevelNoneEvent.class);
        result.add(StartTopLevelMessageEvent.class);

        result.add(EndNoneEvent.class);
        result.add(EndMessageEvent.class);
        return result;
    }

    public void onDropAccepted(IDropAcceptedEvent event) {
        dropZone.setFillColour("white");
    }

    public void onDropRefused(IDropRefusedEvent event) {
        dropZone.setFillColour("white");
    }

    public void onOut(IOutEvent event) {
        dropZone.setFillColour("white");
    }

    public void onOver(IOverEvent event) {
        // The colours mean: blue for a lane or a Task proxy, red for any other proxy, white for
        // everything else.
        if ((Object) event.getDraggableElement() instanceof Lane) {
            dropZone.setFillColour("blue");
        } else if ((Object) event.getDraggableElement() instanceof DraggableProxy) {
            DraggableProxy proxy = (DraggableProxy) (Object) event.getDraggableElement();
            // The match is exact on the class, so a proxy for a subclass of Task gets red.
            if (proxy.getHasDraggableElementProxy().getIUIElementType() == Task.class) {
                dropZone.setFillColour("blue");
            } else {
                dropZone.setFillColour("red");
            }
        } else {
            dropZone.setFillColour("white");
        }
    }

    @Override
    public IEditorModel getEditorModel() {
        if (editorModel == null) {
            editorModel = GWT.create(LaneEditorModel.class);
        }
        return editorModel;
    }

    @Override
    public void refresh() {
        // stack child lanes vertically; keep own size when there are none
        float x = 20;
        float y = 0;
        float maxWidth = 0;

        // Only Lane children are stacked; flow elements share the map but keep their own
        // positions.
        for (IUIElement el : getLanes().values()) {
            if (el instanceof Lane) {
                if (el.getWidth() > maxWidth) {
                    maxWidth = el.getWidth();
                }
                el.setRelativeX(x);
                el.setRelativeY(y);
                // Example: child lanes 200 and 150 high, 480 and 600 wide are placed at (20, 0)
                // and (20, 200), leaving y at 350 and maxWidth at 600.
                y += el.getHeight();
            }
        }

        // No child lanes means y and maxWidth stay 0, so the stored size is kept; the setters then
        // store the result, so the stored size becomes the computed one.
        if (y == 0) {
            y = this.height;
        }
        if (maxWidth == 0) {
            maxWidth = this.width;
        }
        this.setWidth(maxWidth);
        this.setHeight(y);
    }

    public void setParentPool(Pool parentPool) {
        this.parentPool = parentPool;
    }

    public Pool getParentPool() {
        return parentPool;
    }

    public void setParentLane(Lane parentLane) {
        this.parentLane = parentLane;
    }

    public Lane getParentLane() {
        return parentLane;
    }

    public IDiagramElementSyntaxModelBinder getSyntaxModelBinder() {
        // Unlike the pool's binder, a new one is made on each call.
        return new LaneSyntaxModelBinder();
    }

    public HashSet<IDiagramElementViewConformityRule> getConformityRules() {
        HashSet<IDiagramElementViewConformityRule> rules = new HashSet<IDiagramElementViewConformityRule>();
        return rules;
    }
}
