/*
 * Draws a pool as one 500 by 100 white rectangle with a text label, which connectors can attach to
 * but which accepts no dropped elements. Eight magnets sit on its corners and edge midpoints. The
 * first refreshMagnets call creates them, and each later call moves them. After placing them it
 * refreshes every connector attached to a magnet, so lines follow the shape. The constructor
 * attaches the connectable and resizable default handlers, then places the magnets; refresh and
 * removeFromParent keep the magnets in step with the pool.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.collaboration;

import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasybpmneditor.bpmndiagram.common.connector.MagnetElement;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.PoolEditorModel;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.syntax.IDiagramElementSyntaxModelBinder;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramElementViewConformityRule;
import com.sellefen.geasytools.geasygraph.api.IGraph;
import com.sellefen.geasytools.geasysvg.core.impl.Rectangle;
import com.sellefen.geasytools.geasysvg.core.impl.SVGElement;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectable;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectableElementDefaulHandlers;
import com.sellefen.geasytools.geasyui.api.connectable.IConnector;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectorPoint;
import com.sellefen.geasytools.geasyui.api.connectable.IMagnet;
import com.sellefen.geasytools.geasyui.api.connectable.events.IConnectableHandler;
import com.sellefen.geasytools.geasyui.api.core.IPoint;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropAcceptedEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropRefusedEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IOutEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IOverEvent;
import com.sellefen.geasytools.geasyui.api.resizable.IResizable;
import com.sellefen.geasytools.geasyui.api.resizable.IResizableElementDefaultHandlers;
import com.sellefen.geasytools.geasyui.api.resizable.events.IResizeEvent;
import com.sellefen.geasytools.geasyui.api.resizable.events.IResizeHandler;
import com.sellefen.geasytools.geasyui.api.resizable.events.IResizeStartEvent;
import com.sellefen.geasytools.geasyui.api.resizable.events.IResizeStopEvent;
import com.sellefen.geasytools.geasyui.impl.connectable.ConnectableElementDefaultHandlers;
import com.sellefen.geasytools.geasyui.impl.resizable.ResizableElementDefaultHandlers;
import com.sellefen.geasytools.geasyui.impl.resizable.events.ResizeHandler;
import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.DOM;

import java.util.HashSet;

public class CollapsedPool extends Swimlane implements IConnectable, IResizable, ResizeHandler {

    /**
     * Connectors ending on or starting from this pool; being sets, adding the same connector twice
     * keeps one entry.
     */
    private HashSet<IConnector> incommingConnectors = new HashSet<IConnector>();
    private HashSet<IConnector> outgoingConnectors = new HashSet<IConnector>();
    private HashSet<IMagnet> magnets = new HashSet<IMagnet>();
    /**
     * Created together by the first refreshMagnets call and only moved afterwards; they are also
     * gathered in the magnets set.
     */
    private MagnetElement topLeftM, topMiddleM, topRightM, leftM, rightM, bottomLeftM, bottomMiddleM;
    private MagnetElement bottomRightM;
    private Rectangle boundary;
    /**
     * Built with this pool as its target and attached in the constructor body.
     */
    private ConnectableElementDefaultHandlers defaultHandlers =
            new ConnectableElementDefaultHandlers(this);
    private PoolSyntaxModelBinder poolSyntaxBinder;
    private ResizableElementDefaultHandlers resizableDefaultHanders;

    public CollapsedPool(DescriptiveProcessPanel definitionPanel,
            String id) {
        super(definitionPanel, id);
        // connectable stuff
        defaultHandlers.attachDefaultHandlers();
        // resizable stuff
        resizableDefaultHanders = new ResizableElementDefaultHandlers(this);
        // Handlers are attached before refreshMagnets so the pool is fully wired when its magnets
        // are first placed.
        resizableDefaultHanders.attachDefaultHandlers();
        addResizeHandler(this);
        refreshMagnets();
    }

    @Override
    protected void init()  {
        super.init();

        // (250, 50) is the midpoint of the default 500 by 100 boundary drawn by getMainShape.
        label = getDefinitionPanel().getCanvas().createText(250, 50, "");
        getGroup().appendChild(label);
    }

    @Override
    public SVGElement getMainShape() {
        // The rectangle is made on the first call and the same instance is returned afterwards.
        if (boundary == null) {
            boundary = getDefinitionPanel().getCanvas().createRectangle(0, 0, 500, 100);
            boundary.setFillColour("white");
            boundary.setStokeColour("black");
        }
        return boundary;
    }

    @Override
    public void refresh() {
        // Every refresh goes through refreshMagnets, so moving the pool also moves its magnets and
        // redraws attached connectors.
        refreshMagnets();
    }

    @Override
    public String getName() {
        return "Collapsed Pool";
    }

    public void addConnectableHandler(IConnectableHandler connectableHandler) {
    }

    public void addIncommingConnector(IConnector connector) {
        incommingConnectors.add(connector);
    }

    public void addOutgoingConnector(IConnector connector) {
        outgoingConnectors.add(connector);
    }

    public IConnectableElementDefaulHandlers getDefaultHandlers() {
        return defaultHandlers;
    }

    public IGraph getGraph() {
        // The UI panel the pool sits in serves as its connection graph.
        return getUIPanel();
    }

    /**
     * Returns the set itself, so changes made by callers change this pool's state.
     */
    public HashSet<IConnector> getIncommingConnectors() {
        return incommingConnectors;
    }

    public HashSet<IMagnet> getMagnets() {
        return magnets;
    }

    public HashSet<IConnector> getOutgoingConnectors() {
        return outgoingConnectors;
    }

    public void refreshMagnets() {

        // Each position is in the panel's scrolled content space: own absolute offset minus the
        // panel's, plus the panel scroll. For example, pool left 300, panel left 100 and
        // scrollLeft 50 give x 250; with width 500, the middle magnets get x 500 and the right
        // ones x 750.
        float topLeftMX = getAbsoluteLeft() - getUIPanel().getAbsoluteLeft() + getUIPanel().getScrollLeft();
        float topLeftMY = getAbsoluteTop() - getUIPanel().getAbsoluteTop() + getUIPanel().getScrollTop();
        //center
        float topMiddleMX = getAbsoluteLeft() - getUIPanel().getAbsoluteLeft() + getWidth() / 2 + getUIPanel().getScrollLeft();
        float topMiddleMY = getAbsoluteTop() - getUIPanel().getAbsoluteTop() + getUIPanel().getScrollTop();
        //right
        float topRightMX = getAbsoluteLeft() - getUIPanel().getAbsoluteLeft() + getWidth() + getUIPanel().getScrollLeft();
        float topRightMY = getAbsoluteTop() - getUIPanel().getAbsoluteTop() + getUIPanel().getScrollTop();
        //right center
        float rightMX = getAbsoluteLeft() - getUIPanel().getAbsoluteLeft() + getWidth() + getUIPanel().getScrollLeft();
        // Edge midpoints add half the size: with top 80 (after the same offset) and height 100,
        // rightM and leftM sit at y 130 and the bottom row at y 180.
        float rightMY = getAbsoluteTop() - getUIPanel().getAbsoluteTop() + getHeight() / 2 + getUIPanel().getScrollTop();
        //left middle
        float leftMX = getAbsoluteLeft() - getUIPanel().getAbsoluteLeft() + getUIPanel().getScrollLeft();
        float leftMY = getAbsoluteTop() - getUIPanel().getAbsoluteTop() + getHeight() / 2 + getUIPanel().getScrollTop();

        float bottomLeftMX = getAbsoluteLeft() - getUIPanel().getAbsoluteLeft() + getUIPanel().getScrollLeft();
        float bottomLeftMY = getAbsoluteTop() - getUIPanel().getAbsoluteTop() + getHeight() + getUIPanel().getScrollTop();
        float bottomRightMX = getAbsoluteLeft() - getUIPanel().getAbsoluteLeft() + getWidth() + getUIPanel().getScrollLeft();
        float bottomRightMY = getAbsoluteTop() - getUIPanel().getAbsoluteTop() + getHeight() + getUIPanel().getScrollTop();

        //bottom center
        float bottomMiddleMX = getAbsoluteLeft() - getUIPanel().getAbsoluteLeft() + getWidth() / 2 + getUIPanel().getScrollLeft();
        float bottomMiddleMY = getAbsoluteTop() - getUIPanel().getAbsoluteTop() + getHeight() + getUIPanel().getScrollTop();

        // Both top magnets null means this is the first call; the other six are created in the
        // same branch, so checking two of them is enough.
        if (topLeftM == null && topMiddleM == null) {
            topLeftM = new MagnetElement(this);
            // Each magnet gets a unique DOM id so its element can be told apart from the other
            // magnets.
            topLeftM.getElement().setId(DOM.createUniqueId());
            topLeftM.setRelativeX(topLeftMX);
            topLeftM.setRelativeY(topLeftMY);

            //center
            topMiddleM = new MagnetElement(this);
            topMiddleM.getElement().setId(DOM.createUniqueId());
            topMiddleM.setRelativeX(topMiddleMX);
            topMiddleM.setRelativeY(topMiddleMY);

            //right
            topRightM = new MagnetElement(this);
            topRightM.getElement().setId(DOM.createUniqueId());
            topRightM.setRelativeX(topRightMX);
            topRightM.setRelativeY(topRightMY);

            //right center
            rightM = new MagnetElement(this);
            rightM.getElement().setId(DOM.createUniqueId());
            rightM.setRelativeX(rightMX);
            rightM.setRelativeY(rightMY);

            //left middle
            leftM = new MagnetElement(this);
            leftM.getElement().setId(DOM.createUniqueId());
            leftM.setRelativeX(leftMX);
            leftM.setRelativeY(leftMY);

            bottomLeftM = new MagnetElement(this);
            bottomLeftM.getElement().setId(DOM.createUniqueId());
            bottomLeftM.setRelativeX(bottomLeftMX);
            bottomLeftM.setRelativeY(bottomLeftMY);


            bottomRightM = new MagnetElement(this);
            bottomRightM.getElement().setId(DOM.createUniqueId());
            bottomRightM.setRelativeX(bottomRightMX);
            bottomRightM.setRelativeY(bottomRightMY);

            //bottom center
            bottomMiddleM = new MagnetElement(this);
            bottomMiddleM.getElement().setId(DOM.createUniqueId());
            bottomMiddleM.setRelativeX(bottomMiddleMX);
            bottomMiddleM.setRelativeY(bottomMiddleMY);

            magnets.add(topLeftM);
            magnets.add(topMiddleM);
            magnets.add(topRightM);
            magnets.add(rightM);
            magnets.add(leftM);
            magnets.add(bottomLeftM);
            magnets.add(bottomRightM);
            magnets.add(bottomMiddleM);

        } else {
            topLeftM.setRelativeX(topLeftMX);
            topLeftM.setRelativeY(topLeftMY);

            //center
            topMiddleM.setRelativeX(topMiddleMX);
            topMiddleM.setRelativeY(topMiddleMY);

            //right
            topRightM.setRelativeX(topRightMX);
            topRightM.setRelativeY(topRightMY);

            //right center
            rightM.setRelativeX(rightMX);
            rightM.setRelativeY(rightMY);

            //left middle
            leftM.setRelativeX(leftMX);
            leftM.setRelativeY(leftMY);

            bottomLeftM.setRelativeX(bottomLeftMX);
            bottomLeftM.setRelativeY(bottomLeftMY);

            bottomRightM.setRelativeX(bottomRightMX);
            bottomRightM.setRelativeY(bottomRightMY);


            //bottom center
            bottomMiddleM.setRelativeX(bottomMiddleMX);
            bottomMiddleM.setRelativeY(bottomMiddleMY);
        }
        // Connectors hang on magnets through connector points, so each one is redrawn against the
        // new magnet positions.
        for (IMagnet m : getMagnets()) {
            for (IConnectorPoint p : m.getConnectorPoints()) {
                p.getConnector().refresh();
            }
        }
    }

    @Override
    public HashSet<Class<? extends IDraggableElement>> getAcceptedTypes() {
        // A new empty set on each call: no element type can be dropped into a collapsed pool.
        HashSet<Class<? extends IDraggableElement>> acceptedType = new HashSet<>();
        return acceptedType;
    }

    public HashSet<IDiagramElementViewConformityRule> getConformityRules() {
        // No conformity rules apply; a new empty set is returned each time.
        HashSet<IDiagramElementViewConformityRule> rules = new HashSet<IDiagramElementViewConformityRule>();
        return rules;
    }

    @Override
    public IEditorModel getEditorModel() {
        if (editorModel == null) {
            // Created once through GWT deferred binding and kept in the inherited editorModel
            // field.
            editorModel = GWT.create(PoolEditorModel.class);
        }
        return editorModel;
    }

    public IDiagramElementSyntaxModelBinder getSyntaxModelBinder() {
        // Cached so every caller shares one binder instance.
        if (poolSyntaxBinder == null) {
            poolSyntaxBinder = new PoolSyntaxModelBinder();
        }
        return poolSyntaxBinder;
    }

    public void onDropAccepted(IDropAcceptedEvent event) {
    }

    public void onDropRefused(IDropRefusedEvent event) {
    }

    public void onOut(IOutEvent event) {
    }

    public void onOver(IOverEvent event) {
    }

    @Override
    public void removeFromParent() {
        // The pool is removed first, then each magnet is detached on its own; the null checks let
        // this run even if a magnet was never created.
        super.removeFromParent();

        if (topLeftM != null) {
            topLeftM.removeFromParent();
        }
        if (topMiddleM != null) {
            topMiddleM.removeFromParent();
        }
        if (topRightM != null) {
            topRightM.removeFromParent();
        }

        if (leftM != null) {
            leftM.removeFromParent();
        }
        if (rightM != null) {
            rightM.removeFromParent();
        }

        if (bottomLeftM != null) {
            bottomLeftM.removeFromParent();
        }
        if (bottomMiddleM != null) {
            bottomMiddleM.removeFromParent();
        }
        if(bottomRightM != null){
        	bottomRightM.removeFromParent();
        }
    }

    // Resizable Model

    public void addResizeHandler(IResizeHandler handler) {
    }

    public IPoint getNorthEastPoint() {
        return null;
    }

    public IResizableElementDefaultHandlers getResizableDefaultHandlers() {
        return resizableDefaultHanders;
    }

    public IPoint getSouthWestPoint() {
        return null;
    }

    public boolean isResizableOnNorthEast() {
        return false;
    }

    public boolean isResizableOnNorthWest() {
        return false;
    }

    /**
     * Of the four corners, only the south-east one lets the user resize the pool.
     */
    public boolean isResizableOnSouthEast() {
        return true;
    }

    public boolean isResizableOnSouthWest() {
        return false;
    }

    public void onResize(IResizeEvent event) {
    }

    public void onStart(IResizeStartEvent event) {
    }

    public void onStop(IResizeStopEvent event) {
    }
}
