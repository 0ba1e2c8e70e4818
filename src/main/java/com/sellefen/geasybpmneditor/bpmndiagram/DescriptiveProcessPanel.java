/*
 * Hosts a non-executable private BPMN process as an editable diagram panel. Each BPMN element that
 * is dropped and accepted has its graphic group appended to an SVG canvas inside the panel's main
 * widget. Drops are filtered by getAcceptedTypes, which accepts a Pool only while none is present.
 * Resize requests from child elements grow or shrink the canvas, and the new size is copied into
 * the resize configuration. The diagram, editor model, palette, conformity rules, syntax builder
 * and resize configuration are each created on first request and then reused.
 */
package com.sellefen.geasybpmneditor.bpmndiagram;

import com.sellefen.bpmneditor.business.domain.di.impl.BPMNDiagram;
import com.sellefen.geasybpmneditor.bpmndiagram.builders.BPMNPrivateProcessSyntaxModelBuilder;
import com.sellefen.geasybpmneditor.bpmndiagram.collaboration.CollapsedPool;
import com.sellefen.geasybpmneditor.bpmndiagram.collaboration.Pool;
import com.sellefen.geasybpmneditor.bpmndiagram.common.BPMNElementFactory;
import com.sellefen.geasybpmneditor.bpmndiagram.common.CoreBPMNElement;
import com.sellefen.geasybpmneditor.bpmndiagram.connectors.DataAssociation;
import com.sellefen.geasybpmneditor.bpmndiagram.connectors.MessageFlow;
import com.sellefen.geasybpmneditor.bpmndiagram.connectors.SequenceFlow;
import com.sellefen.geasybpmneditor.bpmndiagram.data.DataInput;
import com.sellefen.geasybpmneditor.bpmndiagram.data.DataObject;
import com.sellefen.geasybpmneditor.bpmndiagram.data.DataOutput;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.ProcessEditorModel;
import com.sellefen.geasybpmneditor.bpmndiagram.events.EndMessageEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.events.EndNoneEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.events.IntermediateCatchingMessageEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.events.IntermediateCatchingTimerEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.events.IntermediateThrowingMessageEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.events.StartTimerEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.events.StartTopLevelMessageEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.events.StartTopLevelNoneEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.events.TerminateEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.gateways.EventBasedGateway;
import com.sellefen.geasybpmneditor.bpmndiagram.gateways.ExclusiveGateway;
import com.sellefen.geasybpmneditor.bpmndiagram.gateways.ParallelGateway;
import com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template.DescriptiveProcessFormTemplate;
import com.sellefen.geasybpmneditor.bpmndiagram.palette.PrivateProcessPalette;
import com.sellefen.geasybpmneditor.bpmndiagram.process.activities.CallActivity;
import com.sellefen.geasybpmneditor.bpmndiagram.process.activities.Task;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementGraphicFactory;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;
import com.sellefen.geasytools.diagrameditor.api.graphic.events.IDiagramViewHandler;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.syntax.IDiagramSyntaxModelBuilder;
import com.sellefen.geasytools.diagrameditor.api.validation.IContextualNotification;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramViewConformityRule;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagram;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IMainModelElement;
import com.sellefen.geasytools.diagrameditor.impl.graphic.events.DiagramElementViewUpdateEvent;
import com.sellefen.geasytools.diagrameditor.impl.graphic.events.DiagramViewUpdateEvent;
import com.sellefen.geasytools.geasysvg.core.impl.Canvas;
import com.sellefen.geasytools.geasysvg.core.impl.Group;
import com.sellefen.geasytools.geasyui.api.core.IContainerDefaultHandler;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropAcceptedEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropRefusedEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IOutEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IOverEvent;
import com.sellefen.geasytools.geasyui.api.palette.IPalette;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanelResizeConfiguration;
import com.sellefen.geasytools.geasyui.api.uipanel.events.INewUIElementEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IRemoveUIElementEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IResizeRequestEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.ISelectedElementsEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUIPanelHandler;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUnselectedElementsEvent;
import com.sellefen.geasytools.geasyui.impl.core.ContainerDefaultHandler;
import com.sellefen.geasytools.geasyui.impl.core.Helper;
import com.sellefen.geasytools.geasyui.impl.core.UIPanel;
import com.sellefen.geasytools.geasyui.impl.draggable.DraggableProxy;
import com.sellefen.geasytools.geasyui.impl.droppable.DropHandler;
import com.sellefen.geasytools.geasyui.impl.uipanel.UIPanelResizeConfiguration;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.AbstractUITemplate;
import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.DOM;

import java.util.HashSet;

/**
 * UIPanel implementation to represent and edit a non executable process
 */
public class DescriptiveProcessPanel extends UIPanel implements IDiagramView, DropHandler {
	
    /**
     * Created lazily by getCanvas. The constructor calls that getter, so the field is set once
     * construction ends. The resize handler and onDropAccepted depend on this because they read
     * the field directly.
     */
    private Canvas canvas; // svg Canvas
    
     /**
      * Stays null until getResizeConfiguration runs. The resize handler writes to it directly, so
      * that getter has to have been called before the first resize request arrives.
      */
     private UIPanelResizeConfiguration resizeConfig;
    private BPMNElementFactory bpmnelementFactory;
    private BPMNDiagram bpmnDiagram;
    private ProcessEditorModel editorModel;
    private IMainModelElement mainModel;
    private ContainerDefaultHandler containerDefaultHandler;
    private IPalette palette;
    private IDiagramSyntaxModelBuilder syntaxModelBuilder;
    private HashSet<IDiagramViewConformityRule> rules;
    /**
     * Holds every notification placed by setContextualNotification. As a HashSet, it keeps one
     * entry for equal notifications.
     */
    private HashSet<IContextualNotification> notifications = new HashSet<IContextualNotification>();
    

    // Form template which represent the user form to fill in order to create
    // or modify a private process
    private DescriptiveProcessFormTemplate formTmpl = new DescriptiveProcessFormTemplate(
	    this);

    /**
     * Constructor receiving the Desired width and height
     * @param width
     * @param height
     */
    public DescriptiveProcessPanel(int width, int height) {
		// Each panel gets a fresh DOM id from GWT.
		super(DOM.createUniqueId());
		
		// The process panel accept drop events (aka new process elements can be added)
		addDropHandler(this);
	
		// The main panel takes the requested size, while the canvas added next starts at 10000 by
		// 10000, so the canvas can be far larger than the panel.
		getMainPanel().setPixelSize(width, height);
		getMainPanel().add(getCanvas());
	
		// Initialize the BPMNElementFactory used to create the graphical
		// diagram element associated
		// to a domain model element ( for instance, a Task for the Task element)
		bpmnelementFactory = new BPMNElementFactory(this);
	
		// The container handler manage the events of child
		// process element (like adding an element to the process panel)
		containerDefaultHandler = new ContainerDefaultHandler(this, this);
		containerDefaultHandler.attachDefaultHandlers();

		// Interaction of the process panel with the child elements (only
		// resize requests are handled)
		addUIPanelHandler(new IUIPanelHandler() {
		    public void onUnSelectUIElement(
			    IUnselectedElementsEvent unselectedElementsEvent) {
		    }
	
		    public void onSelectUIElement(
			    ISelectedElementsEvent selectedElementsEvent) {
		    }
	
		    /**
		     * Resize the process canvas suite the event
		     */
		    public void onResizeRequest(IResizeRequestEvent event) {
			// The four checks run independently, so one event carrying both an increase and a
			// decrease on the same axis applies both, increase first. Example: a 10000-wide canvas
			// with getIncreaseWidthSize of 50 becomes 10050, and that value is written to both the
			// canvas and resizeConfig so they report the same size. Zero or negative amounts are
			// ignored.
			if (event.getIncreaseWidthSize() > 0) {
			    int actualWidth = canvas.getWidth()
				    + event.getIncreaseWidthSize();
			    canvas.setWidth(actualWidth);
			    resizeConfig.setActualWidth(actualWidth);
			}
	
			if (event.getIncreaseHeightSize() > 0) {
			    int actualHeight = canvas.getHeight()
				    + event.getIncreaseHeightSize();
			    canvas.setHeight(actualHeight);
			    resizeConfig.setActualHeight(actualHeight);
			}
	
			// The decrease is applied as given. The minimum and maximum sizes stored in
			// resizeConfig are not checked in this handler.
			if (event.getDecreaseWidthSize() > 0) {
			    int actualWidth = canvas.getWidth()
				    - event.getDecreaseWidthSize();
			    canvas.setWidth(actualWidth);
			    resizeConfig.setActualWidth(actualWidth);
			}
	
			if (event.getDecreaseHeightSize() > 0) {
			    int actualHeight = canvas.getHeight()
				    - event.getDecreaseHeightSize();
			    canvas.setHeight(actualHeight);
			    resizeConfig.setActualHeight(actualHeight);
			}
		    }
	
		    public void onRemoveUIElement(IRemoveUIElementEvent removeElementEvent) {
		    }
	
		    public void onNewUIElement(INewUIElementEvent newElementEvent) {
		    }
		});
	
		
		// These are static fields of Helper, so building this panel sets the connector
		// intersection adjustment to 10 on both axes for every user of Helper, not just this
		// panel.
		Helper.CONNECTOR_INTERSECTIONPOINT_X_ADJUST=10;
		Helper.CONNECTOR_INTERSECTIONPOINT_Y_ADJUST=10;
    }

    /**
     * Rebuilt on each call, so the answer follows the panel's current contents. Connectors,
     * collapsed pools, activities, the listed events, gateways, data elements and DraggableProxy
     * are accepted every time. Only Pool depends on what is already present.
     */
    public HashSet<Class<? extends IDraggableElement>> getAcceptedTypes() {
		HashSet<Class<? extends IDraggableElement>> acceptedTypes = new HashSet<Class<? extends IDraggableElement>>();

		acceptedTypes.add(DraggableProxy.class);

		
		acceptedTypes.add(SequenceFlow.class);
		acceptedTypes.add(MessageFlow.class);
		acceptedTypes.add(DataAssociation.class);

		acceptedTypes.add(CollapsedPool.class);
		
		// Counts Pool elements already on the panel. The break only ends the scan once two are
		// found, since any count of one or more already excludes Pool below.
		int pools=0;
		for (  IUIElement el : getUIElements().values() ){
			if ( el instanceof Pool){
				pools++;
			}
			if (pools>1){
				break;
			}
		}
		// Example: an empty panel gives pools 0, so Pool is accepted. Once one Pool is placed,
		// pools is 1 and Pool is left out of the accepted set.
		if (pools<1){
			acceptedTypes.add(Pool.class);
		}
		acceptedTypes.add(Task.class);
		acceptedTypes.add(CallActivity.class);
		
		acceptedTypes.add(StartTopLevelNoneEvent.class);
		acceptedTypes.add(StartTopLevelMessageEvent.class);
		acceptedTypes.add(StartTimerEvent.class);
		acceptedTypes.add(IntermediateCatchingMessageEvent.class);
		acceptedTypes.add(IntermediateCatchingTimerEvent.class);
		acceptedTypes.add(IntermediateThrowingMessageEvent.class);

		acceptedTypes.add(EndNoneEvent.class);
		acceptedTypes.add(EndMessageEvent.class);
	

		acceptedTypes.add(TerminateEvent.class);
		
		acceptedTypes.add(ExclusiveGateway.class);
		acceptedTypes.add(ParallelGateway.class);
		acceptedTypes.add(EventBasedGateway.class);

		acceptedTypes.add(DataObject.class);
		acceptedTypes.add(DataInput.class);
		acceptedTypes.add(DataOutput.class);

		return acceptedTypes;
    }

    public Canvas getCanvas() {
		if (canvas == null) {
		    // 10000 equals the minimum width and height set in getResizeConfiguration, so the
		    // canvas starts at its smallest configured size.
		    canvas = new Canvas(10000, 10000);
		}
	
		return canvas;
    }


    public void onDropAccepted(IDropAcceptedEvent event) {
	System.out.println("Drop on UIPAnel accepted");
        // Only a CoreBPMNElement has its SVG group appended to the canvas. Any other accepted
        // draggable only produces the log line above.
        if ((Object)event.getDraggableElement() instanceof CoreBPMNElement){
        Group group = ((CoreBPMNElement)(Object)event.getDraggableElement()).getGroup();
        canvas.appendChild(group);
        }
    }

    public void onDropRefused(IDropRefusedEvent event) {
	System.out.println("Drop on uipanel refused");
    }

    public void onOut(IOutEvent event) {
        }

    public void onOver(IOverEvent event) {
        }

    public IDiagram getDiagram() {
		if (bpmnDiagram==null){
		    // GWT.create picks the concrete BPMNDiagram through deferred binding. The instance is
		    // made once and returned on every later call.
		    bpmnDiagram=(BPMNDiagram) GWT.create(BPMNDiagram.class);
		}
        return bpmnDiagram;
    }

    public IEditorModel getEditorModel() {  
    	if (editorModel==null){
    	    // Same create-once pattern as getDiagram.
    	    editorModel=(ProcessEditorModel) GWT.create(ProcessEditorModel.class);
    	}
    	return editorModel;
        }

    public IContainerDefaultHandler getContainerDefaultHandler() {
        return containerDefaultHandler;
    }

    public IDiagramElementGraphicFactory getElementFactory() {
        return bpmnelementFactory;
    }

    public void addUIElement(IDiagramElementView uiElement) {
        super.addUIElement(uiElement);     
        }

    public IDiagramElementView getUIElementById(String id) {
        return (IDiagramElementView) super.getUIElementById(id);
    }


    public IUIPanelResizeConfiguration getResizeConfiguration() {
    	if (resizeConfig==null){
    		// The starting size copies the canvas, 10000 by 10000. Resizing steps are 50, and each
    		// axis may range from 10000 to 20000.
    		resizeConfig=new UIPanelResizeConfiguration(this);
		resizeConfig.setActualHeight(getCanvas().getHeight());
		resizeConfig.setActualWidth(getCanvas().getWidth());
		resizeConfig.setDecreaseSize(50);
		resizeConfig.setIncreaseSize(50);
		resizeConfig.setMaxWidth(20000);
		resizeConfig.setMaxHeight(20000);
		resizeConfig.setMinWidth(10000);
		resizeConfig.setMinHeight(10000);
    	}
        return resizeConfig;
    }

    public String getName() {
		return "Non-Executable Private Process";
    }
    
    public IPalette getPalette() {
    	if (palette==null){
    		palette=new PrivateProcessPalette(this);
    	}
    	return palette;
    }

    public HashSet<IDiagramViewConformityRule> getConformityRules() {
    	if (rules==null){
			rules=new HashSet<IDiagramViewConformityRule>();
			// The local variable shadows the field, which is why the field is reached through
			// this.rules. The set is filled from DescriptiveProcessRules once, and later calls
			// return that same set, including any changes callers made to it.
			DescriptiveProcessRules rules=new DescriptiveProcessRules(this);
			this.rules.addAll(rules.getRules());
    	}
    	return rules;
    }
    
    public IDiagramSyntaxModelBuilder getSyntaxModelBuilder() {
    	if (syntaxModelBuilder==null){
    		syntaxModelBuilder= new BPMNPrivateProcessSyntaxModelBuilder(this);
    	}
    	return syntaxModelBuilder;
    }
    
    public void addHandler(IDiagramViewHandler handler){
    	// Registers one handler for both diagram-level and element-level update events on the
    	// inherited handlerManager, so it receives both kinds of change.
    	handlerManager.addHandler(DiagramViewUpdateEvent.TYPE, handler);
    	handlerManager.addHandler(DiagramElementViewUpdateEvent.TYPE, handler);
    }

    public AbstractUITemplate getFormTemplate() {
    	return formTmpl;
    }

    public IMainModelElement getMainModel() {
        return mainModel;
    }

    public void setMainModel(IMainModelElement mainModel) {
	this.mainModel = mainModel;
    }

    public void setContextualNotification(int x, int y, IContextualNotification notification) {
	notifications.add(notification);
	// Records the notification, then places its widget at (x, y) within the main panel.
	getMainPanel().add(notification.asWidget(), x, y);
    }

    public HashSet<IContextualNotification> getContextualNotifications() {
	return notifications;
    }
}
