/*
 * Draws a choreography activity as a white rectangle that can be connected, dropped onto, used as
 * a container and used as a contextual-menu host. Participants dropped onto it go into a top set
 * or a bottom set, chosen by where the last accepted drop landed relative to the shape's middle.
 * refresh stacks the top set down from the top edge and the bottom set up from 15 units above the
 * bottom edge. The order of calls matters: onDropAccepted records the drop's Y, addUIElement then
 * files the participant and fires an add event, and onAddUIElement, which the constructor
 * registers on this element, uses that same Y to set the participant's band kind. Dropping a
 * sequence-flow menu proxy here connects a new sequence flow from the menu's subject to this
 * activity.
 */
package com.sellefen.petalsbpm.bpmndiagram.ui.choreography;

import com.sellefen.geasytools.diagrameditor.api.graphic.IHasDefaultChildren;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramElementViewConformityRule;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;
import com.sellefen.geasytools.geasysvg.core.impl.Rectangle;
import com.sellefen.geasytools.geasysvg.core.impl.SVGElement;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectableElement;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectableElementDefaulHandlers;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasDragProxyContextualMenu;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasMenuDragProxy;
import com.sellefen.geasytools.geasyui.api.contextualmenu.events.IDragProxyContextualMenuHandler;
import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.sellefen.geasytools.geasyui.api.core.IContainer;
import com.sellefen.geasytools.geasyui.api.core.IContainerDefaultHandler;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.core.IUIElementFactory;
import com.sellefen.geasytools.geasyui.api.core.events.IAddUIElementEvent;
import com.sellefen.geasytools.geasyui.api.core.events.IContainerHandler;
import com.sellefen.geasytools.geasyui.api.core.events.IRemoveUIElementEvent;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropAcceptedEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropRefusedEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IOutEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IOverEvent;
import com.sellefen.geasytools.geasyui.impl.connectable.ConnectableElementDefaultHandlers;
import com.sellefen.geasytools.geasyui.impl.contextualmenu.DragProxyContextualMenu;
import com.sellefen.geasytools.geasyui.impl.core.ContainerDefaultHandler;
import com.sellefen.geasytools.geasyui.impl.core.events.AddUIElementEvent;
import com.sellefen.geasytools.geasyui.impl.core.events.RemoveUIElementEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DraggableProxy;
import com.sellefen.geasytools.geasyui.impl.draggable.events.ProxyAcceptedAfterDropEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.ProxyAcceptedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.ProxyDragMoveEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.ProxyDragStartEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.ProxyDragStopEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.ProxyRefusedAfterDropEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.ProxyRefusedBeforeDropEvent;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.artifact.TextAnnotationMenuDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.choreography.ChoreographyTaskMenuDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.connectors.SequenceFlowMenuDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.events.EndNoneMenuDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.events.IntermediateCatchingMessageMenuDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.events.IntermediateThrowingMessageMenuDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.gateways.ExclusiveGatewayMenuDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.ui.common.ConnectableFlowElement;
import com.sellefen.petalsbpm.bpmndiagram.ui.common.ContextualMenuHandler;
import com.sellefen.petalsbpm.bpmndiagram.ui.common.CoreBPMNElement;
import com.sellefen.petalsbpm.bpmndiagram.ui.common.connector.ConnectionMode;
import com.sellefen.petalsbpm.bpmndiagram.ui.connectors.SequenceFlow;
import com.sellefen.petalsbpm.bpmndiagram.ui.diagram.ChoreographyPanel;
import com.sellefen.petalsbpm.business.domain.bpmn2.to.standard.common.ParticipantBean;
import com.sellefen.petalsbpm.business.domain.di.api.IBPMNShape;
import com.sellefen.petalsbpm.business.domain.di.api.ParticipantBandKind;
import com.sellefen.petalsbpm.business.domain.di.impl.BPMNShape;
import com.google.gwt.core.client.GWT;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class ChoreographyActivity extends ConnectableFlowElement implements IHasDragProxyContextualMenu, IContainer, IContainerHandler, IHasDefaultChildren {

    /**
     * Created on first use by getMainShape and reused after that.
     */
    private Rectangle rectangle;

    private ConnectableElementDefaultHandlers defaultHandlers;
    private LinkedHashMap<String, IUIElement> uiElements;
    private ContainerDefaultHandler defaultHandler;

    /**
     * The value -100 means no drop has been accepted yet; while it holds, onAddUIElement assigns
     * no band kind and getLastDropPosition reports TOP.
     */
    private float lastYDropPosition = -100;

    /**
     * These sets keep insertion order, which is the order refresh stacks participants in.
     * removeChildElement takes participants out of them, and addUIElement moves participants
     * between them.
     */
    private LinkedHashSet<Participant> topLevelParticipants = new LinkedHashSet<Participant>();
    private LinkedHashSet<Participant> bottomLevelParticipants = new LinkedHashSet<Participant>();

    /**
     * The constructor registers this element both as its own drop handler and as its own container
     * handler, so the drop and add events it receives or fires come back to the methods below.
     */
    public ChoreographyActivity(ChoreographyPanel panel, String id) {
        super(panel, id, ConnectionMode.ALL);
        uiElements = new LinkedHashMap<String, IUIElement>();
        new DragProxyContextualMenu(this);


        // The label is centred on the width and height the element has at construction time.
        label = getDefinitionPanel().getCanvas().createText(this.getWidth() / 2.0F, this.getHeight() / 2.0F, "");
        getGroup().appendChild(label);

        defaultHandlers = new ConnectableElementDefaultHandlers(this);
        this.defaultHandlers.attachDefaultHandlers();
        addContextualMenuHandler(new ContextualMenuHandler(this));
        addDropHandler(this);


        defaultHandler = new ContainerDefaultHandler(this, panel);
        defaultHandler.attachDefaultHandlers();
        addContainerHandler(this);
    }

    /**
     * Adds to the top set only, without removing the participant from the bottom set; adding a
     * participant that is already present has no effect.
     */
    public void addTopLevelParticipant(Participant participant) {
        topLevelParticipants.add(participant);
    }

    public void addBottomLevelParticipant(Participant participant) {
        bottomLevelParticipants.add(participant);
    }

    @Override
    public SVGElement getMainShape() {
        if(rectangle == null) {
            rectangle = getDefinitionPanel().getCanvas().createRectangle(0,0,150,100,5.0);
            rectangle.setFillColour("white");
            rectangle.setStokeColour("#000000");
        }
        return rectangle;
    }

    @Override
    public String getName() {
        return "Choreography Task";
    }

    @Override
    public IConnectableElementDefaulHandlers getDefaultHandlers() {
        return this.defaultHandlers;
    }

    /**
     * Only participants and sequence flows are accepted as drops; sequence flows are handled in
     * onDropAccepted.
     */
    @Override
    public HashSet<Class<? extends IDraggableElement>> getAcceptedTypes() {
        HashSet<Class<? extends IDraggableElement>> result = new HashSet<Class<? extends IDraggableElement>>();
        result.add(Participant.class);
        result.add(SequenceFlow.class);
        return result;
    }

    @Override
    public LinkedHashSet<IHasMenuDragProxy> getDragProxies() {
        LinkedHashSet<IHasMenuDragProxy> dps = new LinkedHashSet<IHasMenuDragProxy>();
        ChoreographyTaskMenuDragProxy ctdp = new ChoreographyTaskMenuDragProxy(this.getUIPanel());
        ctdp.setLabelVisible(false);
        ctdp.setSmallIcon(true);
        ExclusiveGatewayMenuDragProxy g1 = new ExclusiveGatewayMenuDragProxy(this.getUIPanel());
        g1.setLabelVisible(false);
        g1.setSmallIcon(true);
        IntermediateThrowingMessageMenuDragProxy it1 = new IntermediateThrowingMessageMenuDragProxy(this.getUIPanel());
        it1.setLabelVisible(false);
        it1.setSmallIcon(true);
        IntermediateCatchingMessageMenuDragProxy ic1 = new IntermediateCatchingMessageMenuDragProxy(this.getUIPanel());
        ic1.setLabelVisible(false);
        ic1.setSmallIcon(true);

        EndNoneMenuDragProxy endNoneDragProxy = new EndNoneMenuDragProxy(this.getUIPanel());
        endNoneDragProxy.setLabelVisible(false);
        endNoneDragProxy.setSmallIcon(true);

        SequenceFlowMenuDragProxy sdp = new SequenceFlowMenuDragProxy(this.getUIPanel());
        sdp.setLabelVisible(false);
        sdp.setSmallIcon(true);

        TextAnnotationMenuDragProxy tamdp = new TextAnnotationMenuDragProxy(getUIPanel());
        tamdp.setLabelVisible(false);
        tamdp.setSmallIcon(true);

        dps.add(ctdp);
        dps.add(g1);
        dps.add(it1);
        dps.add(ic1);
        dps.add(endNoneDragProxy);
        dps.add(sdp);
        dps.add(tamdp);



        return dps;
    }

    /**
     * The handler is registered for all seven proxy drag event types, from drag start through the
     * accepted and refused before/after-drop events.
     */
    @Override
    public void addContextualMenuHandler(IDragProxyContextualMenuHandler handler) {
        handlerManager.addHandler(ProxyDragStartEvent.TYPE, handler);
        handlerManager.addHandler(ProxyDragMoveEvent.TYPE, handler);
        handlerManager.addHandler(ProxyDragStopEvent.TYPE, handler);
        handlerManager.addHandler(ProxyAcceptedBeforeDropEvent.TYPE, handler);
        handlerManager.addHandler(ProxyRefusedBeforeDropEvent.TYPE, handler);
        handlerManager.addHandler(ProxyAcceptedAfterDropEvent.TYPE, handler);
        handlerManager.addHandler(ProxyRefusedAfterDropEvent.TYPE, handler);
    }

    @Override
    public Direction getMenuDirection() {
        return null;
    }

    /**
     * A new rule set is built from ChoreographyActivityRules on every call.
     */
    @Override
    public HashSet<IDiagramElementViewConformityRule> getConformityRules() {
        HashSet<IDiagramElementViewConformityRule> result = new HashSet<IDiagramElementViewConformityRule>();
        ChoreographyActivityRules car = new ChoreographyActivityRules(this);
        result.addAll(car.getRules());
        return result;
    }

    @Override
    public void onDropAccepted(IDropAcceptedEvent event) {
        // The Y of every accepted drop is stored before anything else, because the addUIElement
        // and onAddUIElement calls that follow compare it with getMiddle.
        lastYDropPosition = event.getY();
        if(event.getDraggableElement() instanceof DraggableProxy) {
            DraggableProxy dp = (DraggableProxy)event.getDraggableElement();
            if(dp.getHasDraggableElementProxy() instanceof IHasMenuDragProxy) {
                IHasMenuDragProxy hmdp = (IHasMenuDragProxy)dp.getHasDraggableElementProxy();
                // Only a drop from a menu proxy whose element type is SequenceFlow creates a
                // connection. The new flow is added to the panel and runs from the menu's subject
                // to this activity. Other accepted drops only update lastYDropPosition.
                if(dp.getHasDraggableElementProxy().getIUIElementType() == SequenceFlow.class) {
                    SequenceFlow sf = (SequenceFlow)getUIPanel().getElementFactory().getElement(SequenceFlow.class);
                    getUIPanel().addUIElement(sf);
                    sf.connect((IConnectableElement)hmdp.getContextualMenuSubject(),this);
                }
            }
        }
    }

    @Override
    public void onDropRefused(IDropRefusedEvent event) {
    }

    @Override
    public void onOut(IOutEvent event) {
    }

    @Override
    public void onOver(IOverEvent event) {
    }

    @Override
    public void addContainerHandler(IContainerHandler handler) {
        this.handlerManager.addHandler(AddUIElementEvent.TYPE, handler);
        this.handlerManager.addHandler(RemoveUIElementEvent.TYPE, handler);
    }

    @Override
    public void addUIElement(IUIElement uiElement) {
        if(uiElement instanceof Participant) {
            Participant participant = (Participant)uiElement;
            BPMNShape shape = (BPMNShape)participant.getDiagramElement();
            // A participant with no band kind yet, or one already owned by this activity, is
            // placed by the last drop's position and moved out of the other set. For example,
            // dragging a top participant down past the middle moves it to the bottom set. A
            // participant that arrives already carrying a band kind is placed by its own Y: with a
            // height of 100 the middle is 43, so Y 20 goes to the top set and Y 44 to the bottom
            // set.
            if(shape.getParticipantBandKind() == null || uiElement.getContainer() == this || topLevelParticipants.contains(participant) || bottomLevelParticipants.contains(participant)) {
                if(getLastDropPosition() == Position.TOP) {
                    bottomLevelParticipants.remove(participant);
                    topLevelParticipants.add(participant);
                } else {
                    topLevelParticipants.remove(participant);
                    bottomLevelParticipants.add(participant);
                }
            } else if(shape.getY() < this.getMiddle()) {
                    topLevelParticipants.add(participant);
                } else {
                    bottomLevelParticipants.add(participant);
            }
        }
        // Participants reach this branch too. The child is stored by id, so re-adding the same id
        // replaces the earlier entry. Its group is nested in this group, and the add event is
        // fired before the child refreshes.
        if (uiElement instanceof CoreBPMNElement) {
            CoreBPMNElement el = (CoreBPMNElement) uiElement;
            uiElement.setContainer(this);
            uiElements.put(uiElement.getId(), uiElement);
            getGroup().appendChild(el.getGroup());
            el.getGroup().setContainer(getGroup());
            fireEvent(new AddUIElementEvent(uiElement));
            uiElement.refresh();
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // Top participants are stacked downward from 0, each placed at the sum of the heights
        // above it.
        float tlYPosition = 0;
        for(Participant p : topLevelParticipants) {
            p.setRelativeY(tlYPosition);
            p.setRelativeX(0);
            tlYPosition += p.getHeight();
        }
        // Bottom participants start at height minus 15 and climb upward. With a height of 100 and
        // two bands of height 15, the first is placed at 85 and the second at 70.
        float blYPosition = this.getHeight()-15;
        for(Participant p : bottomLevelParticipants) {
            p.setRelativeY(blYPosition);
            p.setRelativeX(0);
            blYPosition -= p.getHeight();
        }
    }

    private Position getLastDropPosition() {
        int middle = getMiddle();
        // The comparison is strict, so a drop exactly on the middle counts as TOP, and so does the
        // unset value -100.
        if(lastYDropPosition > middle) {
            return Position.BOTTOM;
        }
        return Position.TOP;
    }

    private int getMiddle() {
        // The middle is half the height truncated to an int, minus 7; a height of 100 gives 43,
        // and a height of 75 gives 30.
        return ((int)(getHeight()/2.0F)) - 7;
    }

    @Override
    public LinkedHashMap<String, IUIElement> getChildrenUIElements() {
        return uiElements;
    }

    /**
     * The client size and scroll offsets of this container are all reported as 0.
     */
    @Override
    public int getClientHeight() {
        return 0;
    }

    @Override
    public int getClientWidth() {
        return 0;
    }

    @Override
    public IContainerDefaultHandler getContainerDefaultHandler() {
        return this.defaultHandler;
    }

    @Override
    public IUIElementFactory getElementFactory() {
        return getUIPanel().getElementFactory();
    }

    @Override
    public int getScrollLeft() {
        return 0;
    }

    @Override
    public int getScrollTop() {
        return 0;
    }

    @Override
    public void removeAllChildren() {
        // Only the child map is cleared; the band sets are kept and no remove event is fired.
        uiElements.clear();
    }

    @Override
    public void removeChildElement(IUIElement uiElement) {
        // A removed participant also leaves its band set, so refresh no longer positions it.
        uiElements.remove(uiElement.getId());
        topLevelParticipants.remove(uiElement);
        bottomLevelParticipants.remove(uiElement);
        // onRemoveUIElement does nothing in this class, so this event only affects other handlers
        // registered through addContainerHandler.
        fireEvent(new RemoveUIElementEvent(uiElement));
    }

    /**
     * Which half of the shape the last accepted drop landed in, as decided by getLastDropPosition.
     */
    private enum Position {
        TOP,
        BOTTOM
    }

    @Override
    public void onAddUIElement(IAddUIElementEvent event) {
        if(event.getUIElement() instanceof Participant) {
            Participant participant = (Participant)event.getUIElement();
            // addUIElement has already filed the participant, so a set size of 1 means it is the
            // only participant on that side. The side is taken from the last drop position again.
            if(this.lastYDropPosition != -100) {
                if(getLastDropPosition() == Position.TOP) {
                    BPMNShape topShape = (BPMNShape)participant.getDiagramElement();
                    topShape.setChoreographyActivityShape((BPMNShape)getDiagramElement());
                    // The only top participant is top_initiating unless a bottom participant is
                    // already bottom_initiating, in which case it is top_non_initiating. Any
                    // further top participant becomes middle_non_initiating. For example, a top
                    // drop followed by a bottom drop gives top_initiating and then
                    // bottom_non_initiating.
                    if(topLevelParticipants.size() == 1) {
                        boolean bottomHasInitiatingElement = false;
                        for(Participant p : bottomLevelParticipants) {
                            BPMNShape bottomShape = (BPMNShape)p.getDiagramElement();
                            if(bottomShape.getParticipantBandKind() == ParticipantBandKind.bottom_initiating) {
                                bottomHasInitiatingElement = true;
                                break;
                            }
                        }
                        if(!bottomHasInitiatingElement) {
                            topShape.setParticipantBandKind(ParticipantBandKind.top_initiating);
                        } else {
                            topShape.setParticipantBandKind(ParticipantBandKind.top_non_initiating);
                        }
                    } else if(topLevelParticipants.size() > 1) {
                        topShape.setParticipantBandKind(ParticipantBandKind.middle_non_initiating);
                    }
                } else {
                    BPMNShape bottomShape = (BPMNShape)participant.getDiagramElement();
                    bottomShape.setChoreographyActivityShape((BPMNShape)getDiagramElement());
                    // This mirrors the top case: the only bottom participant takes the initiating
                    // role unless a top participant already holds top_initiating.
                    if(bottomLevelParticipants.size() == 1) {
                        boolean topHasInitiatingElement = false;
                        for(Participant p : topLevelParticipants) {
                            BPMNShape topShape = (BPMNShape)p.getDiagramElement();
                            if(topShape.getParticipantBandKind() == ParticipantBandKind.top_initiating) {
                                topHasInitiatingElement = true;
                                break;
                            }
                        }
                        if(!topHasInitiatingElement) {
                            bottomShape.setParticipantBandKind(ParticipantBandKind.bottom_initiating);
                        } else {
                            bottomShape.setParticipantBandKind(ParticipantBandKind.bottom_non_initiating);
                        }
                    } else if(bottomLevelParticipants.size() > 1){
                        bottomShape.setParticipantBandKind(ParticipantBandKind.middle_non_initiating);
                    }
                }
            }
        }
    }

    /**
     * No band kinds are recalculated on removal; removeChildElement has already taken the
     * participant out of its set.
     */
    @Override
    public void onRemoveUIElement(IRemoveUIElementEvent event) {
        
    }

    /**
     * Each call builds two new participant shapes, each with an empty bean and linked to this
     * activity's shape. One is top_initiating at Y 1, and the other is bottom_non_initiating at Y
     * middle plus 1. With a height of 100 that is Y 44, which addUIElement's Y test files in the
     * bottom set, while Y 1 goes to the top set. The HashSet does not keep the two in any order.
     */
    @Override
    public Set<IDiagramElement> getChildrenDIModels() {
        HashSet<IDiagramElement> children = new HashSet<IDiagramElement>();
        BPMNShape p1Shape = (BPMNShape)GWT.create(BPMNShape.class);
        p1Shape.setParticipantBandKind(ParticipantBandKind.top_initiating);
        p1Shape.setY(1);
        p1Shape.setChoreographyActivityShape((IBPMNShape)this.getDiagramElement());
        ParticipantBean p1Bean = new ParticipantBean();
        p1Shape.setModelElement(p1Bean);

        BPMNShape p2Shape = (BPMNShape)GWT.create(BPMNShape.class);
        p2Shape.setParticipantBandKind(ParticipantBandKind.bottom_non_initiating);
        p2Shape.setY(getMiddle()+1);
        p2Shape.setModelElement(new ParticipantBean());
        p2Shape.setChoreographyActivityShape((IBPMNShape)this.getDiagramElement());
        children.add(p1Shape);
        children.add(p2Shape);
        return children;
    }

}
