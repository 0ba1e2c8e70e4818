/*
 * Drawing panel for a non-executable private BPMN process: it extends a UI panel and serves as its
 * own drop handler and diagram view, handing out the canvas, diagram, editor model, palette,
 * conformity rules and syntax model builder. Several of these are created on first request and
 * reused after that. The constructor sizes the panel, adds the canvas, builds the element factory
 * and the default container handlers, and registers a panel handler that grows or shrinks the
 * canvas on resize requests. That handler writes into resizeConfig, which only
 * getResizeConfiguration creates, so that getter must run before the first resize request arrives.
 */
package com.sellefen.geasybpmneditor.bpmndiagram;

import com.sellefen.bpmneditor.business.domain.di.impl.BPMNDiagram;
import com.sellefen.geasybpmneditor.bpmndiagram.builders.BPMNPrivateProcessSyntaxModelBuilder;
import com.sellefen.geasybpmneditor.bpmndiagram.common.BPMNElementFactory;
import com.sellefen.geasybpmneditor.bpmndiagram.connectors.SequenceFlow;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.DefinitionEditorModel;
import com.sellefen.geasybpmneditor.bpmndiagram.events.EndMessageEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.events.EndNoneEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.events.StartTopLevelMessageEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.events.StartTopLevelNoneEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.gateways.ExclusiveGateway;
import com.sellefen.geasybpmneditor.bpmndiagram.gateways.ParallelGateway;
import com.sellefen.geasybpmneditor.bpmndiagram.palette.PrivateProcessPalette;
import com.sellefen.geasybpmneditor.bpmndiagram.process.activities.Task;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementGraphicFactory;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;
import com.sellefen.geasytools.diagrameditor.api.graphic.events.IDiagramViewHandler;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.syntax.IDiagramSyntaxModelBuilder;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramViewConformityRule;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagram;
import com.sellefen.geasytools.diagrameditor.impl.graphic.events.DiagramElementViewUpdateEvent;
import com.sellefen.geasytools.diagrameditor.impl.graphic.events.DiagramViewUpdateEvent;
import com.sellefen.geasytools.geasysvg.core.impl.Canvas;
import com.sellefen.geasytools.geasyui.api.core.IContainerDefaultHandler;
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
import com.sellefen.geasytools.geasyui.impl.core.UIPanel;
import com.sellefen.geasytools.geasyui.impl.draggable.DraggableProxy;
import com.sellefen.geasytools.geasyui.impl.droppable.DropHandler;
import com.sellefen.geasytools.geasyui.impl.uipanel.UIPanelResizeConfiguration;
import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.DOM;

import java.util.HashSet;

public class PrivateNonExecutableProcessPanel extends UIPanel implements IDiagramView, DropHandler {

	

	//---------------------------------------------------------------------------------------------
	// Attributes
	//---------------------------------------------------------------------------------------------

	private Canvas canvas;
	
	/**
	 * Created on the first call to getResizeConfiguration; after that the resize handler keeps its
	 * actual width and height equal to the canvas size.
	 */
	private UIPanelResizeConfiguration resizeConfig;
	
	/**
	 * Built in the constructor around this panel and returned as is by getElementFactory.
	 */
	private BPMNElementFactory bpmnelementFactory;
	
	/**
	 * Created through GWT deferred binding on the first call to getDiagram, then reused.
	 */
	private BPMNDiagram bpmnDiagram;
	
	private DefinitionEditorModel editorModel;
	
	/**
	 * Built in the constructor with this panel in both roles; its default handlers are attached
	 * right away.
	 */
	private ContainerDefaultHandler containerDefaultHandler; 
	
	private IPalette palette;
	
	private IDiagramSyntaxModelBuilder syntaxModelBuilder;
	
	/**
	 * Filled once from PrivateNonExecutableProcessRules on the first call to getConformityRules;
	 * later calls return the same set.
	 */
	private HashSet<IDiagramViewConformityRule> rules;

	//---------------------------------------------------------------------------------------------
	// Constructor
	//---------------------------------------------------------------------------------------------

	
	
	public PrivateNonExecutableProcessPanel(int width, int height) {
		// A fresh DOM id for each instance keeps several panels from sharing an element id.
		super( DOM.createUniqueId());
		
		// Registering the panel as its own drop handler routes getAcceptedTypes and the drop, over
		// and out callbacks below to this class.
		this.addDropHandler(this);
		
		
		this.getMainPanel().setPixelSize(width, height);
		// The getCanvas call creates the canvas here, so the canvas field is set before any resize
		// request reads it.
		this.getMainPanel().add(this.getCanvas());
		
		bpmnelementFactory = new BPMNElementFactory(this);
		
		containerDefaultHandler = new ContainerDefaultHandler(this, this);
		containerDefaultHandler.attachDefaultHandlers();
		
		this.addUIPanelHandler(new IUIPanelHandler() {

			@Override
			public void onUnSelectUIElement(
					IUnselectedElementsEvent unselectedElementsEvent) {
			}

			@Override
			public void onSelectUIElement(
					ISelectedElementsEvent selectedElementsEvent) {
			}

			@Override
			public void onResizeRequest(IResizeRequestEvent resizeRequestEvent) {
				// The four checks run independently and in order, so one event can change both
				// width and height. For example, a canvas 10000 wide with an increase of 50
				// becomes 10050, and that value is also stored in resizeConfig.
				if (resizeRequestEvent.getIncreaseWidthSize() > 0){
					
					int actualWidth = canvas.getWidth() + resizeRequestEvent.getIncreaseWidthSize();
					
					canvas.setWidth(actualWidth);
					
					resizeConfig.setActualWidth(actualWidth);
					}
					if (resizeRequestEvent.getIncreaseHeightSize() > 0){
						
						int actualHeight = canvas.getHeight() + resizeRequestEvent.getIncreaseHeightSize();
						
						canvas.setHeight(actualHeight);
						
						resizeConfig.setActualHeight(actualHeight);
						}
					if (resizeRequestEvent.getDecreaseWidthSize() > 0){
						
						// The decrease is taken from the width left by the increase step above, so
						// an increase of 50 and a decrease of 50 in one event cancel out.
						int actualWidth = canvas.getWidth() - resizeRequestEvent.getDecreaseWidthSize();
						
						canvas.setWidth(actualWidth);
						
						resizeConfig.setActualWidth(actualWidth);
						}
					if (resizeRequestEvent.getDecreaseHeightSize() > 0){
						
						// Mirrors the width case: the height is read after any increase above and
						// the new value is copied into resizeConfig.
						int actualHeight = canvas.getHeight() - resizeRequestEvent.getDecreaseHeightSize();
						
						canvas.setHeight(actualHeight);
						
						resizeConfig.setActualHeight(actualHeight);
						}
					
					
				}

			@Override
			public void onRemoveUIElement(IRemoveUIElementEvent removeElementEvent) {
			}

			@Override
			public void onNewUIElement(INewUIElementEvent newElementEvent) {
			}
		});
		
	}

	

	/**
	 * A new set is built on every call, so a caller that changes the returned set does not change
	 * what later calls report.
	 */
	@Override
	public HashSet<Class<? extends IDraggableElement>> getAcceptedTypes() {

		HashSet<Class<? extends IDraggableElement>> acceptedTypes = new HashSet<Class<? extends IDraggableElement>>();
		acceptedTypes.add(DraggableProxy.class);
		acceptedTypes.add(SequenceFlow.class);
		acceptedTypes.add(Task.class);
		acceptedTypes.add(StartTopLevelNoneEvent.class);
		acceptedTypes.add(StartTopLevelMessageEvent.class);
		acceptedTypes.add(EndNoneEvent.class);
		acceptedTypes.add(EndMessageEvent.class);
		acceptedTypes.add(ExclusiveGateway.class);
		acceptedTypes.add(ParallelGateway.class);
		return acceptedTypes;
	}



	@Override
	public Canvas getCanvas() {
		// The canvas is created lazily at 10000 by 10000. The resize configuration reads this size
		// as its starting actual size.
		if (canvas == null){
			canvas = new Canvas(10000,10000);
		}
		return canvas;
	}



	@Override
	public void onDropAccepted(IDropAcceptedEvent dropAcceptedEvent) {
		// Only logs a message; an accepted drop triggers no other action in this panel.
		System.out.println("Drop on UIPAnel accepted");
	}



	@Override
	public void onDropRefused(IDropRefusedEvent dropRefusedEvent) {
		System.out.println("Drop on uipanel refused");
		
	}



	@Override
	public void onOut(IOutEvent outEvent) {
	}



	@Override
	public void onOver(IOverEvent overEvent) {
	}



	/* (non-Javadoc)
	 * @see com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView#getDiagram()
	 */
	@Override
	public IDiagram getDiagram() {
		if (bpmnDiagram == null){
			// GWT.create lets deferred binding choose the implementation; the instance is kept so
			// every caller sees the same diagram.
			bpmnDiagram = GWT.<BPMNDiagram>create(BPMNDiagram.class);
		}
		return bpmnDiagram;
	}



	/* (non-Javadoc)
	 * @see com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView#getEditorModel()
	 */
	@Override
	public IEditorModel getEditorModel() {
		if (editorModel == null){
			// Created the same way as the diagram, by deferred binding, and cached for later
			// calls.
			editorModel = GWT.<DefinitionEditorModel>create(DefinitionEditorModel.class);
		}
		return editorModel;
	}



	/* (non-Javadoc)
	 * @see com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView#getContainerDefaultHandler()
	 */
	@Override
	public IContainerDefaultHandler getContainerDefaultHandler() {
		return containerDefaultHandler;
	}



	/* (non-Javadoc)
	 * @see com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView#getElementFactory()
	 */
	@Override
	public IDiagramElementGraphicFactory getElementFactory() {
		return bpmnelementFactory;
	}



	/* (non-Javadoc)
	 * @see com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView#addUIElement(com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView)
	 */
	@Override
	public void addUIElement(IDiagramElementView uiElement) {
		super.addUIElement(uiElement);
	}



	/* (non-Javadoc)
	 * @see com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView#getUIElementById(java.lang.String)
	 */
	@Override
	public IDiagramElementView getUIElementById(String id) {
		// The cast assumes the element stored under that id is an IDiagramElementView; any other
		// element type causes a ClassCastException.
		return (IDiagramElementView) super.getUIElementById(id);
	}



	@Override
	public IUIPanelResizeConfiguration getResizeConfiguration() {
		if (resizeConfig == null){
			// The defaults take the current canvas size as the actual size, use steps of 50, and
			// allow 10000 to 20000 in each direction. A fresh canvas of 10000 therefore starts at
			// the minimum size.
			resizeConfig = new UIPanelResizeConfiguration(this);
			resizeConfig.setActualHeight(this.getCanvas().getHeight());
			resizeConfig.setActualWidth(this.getCanvas().getWidth());
			resizeConfig.setDecreaseSize(50);
			resizeConfig.setIncreaseSize(50);
			resizeConfig.setMaxWidth(20000);
			resizeConfig.setMaxHeight(20000);
			resizeConfig.setMinWidth(10000);
			resizeConfig.setMinHeight(10000);
				
		}
		return resizeConfig;
	}



	@Override
	public String getName() {
		// Fixed display name for this kind of diagram view.
		return "Non-Executable Private Process";
	}



	@Override
	public IPalette getPalette() {
		if (palette == null){
			palette = new PrivateProcessPalette(this);
		}
		return palette;
	}



	@Override
	public HashSet<IDiagramViewConformityRule> getConformityRules() {
		if (this.rules == null){
			this.rules = new HashSet<IDiagramViewConformityRule>();
			
			// This local variable has the same name as the field, which is why the field is
			// accessed as this.rules on the lines around it.
			PrivateNonExecutableProcessRules rules = new PrivateNonExecutableProcessRules();
			
			this.rules.addAll(rules.getRules());
		}
		return this.rules;
	}



	@Override
	public IDiagramSyntaxModelBuilder getSyntaxModelBuilder() {
		if (syntaxModelBuilder == null){
			// Built once around this panel and reused on every later call.
			syntaxModelBuilder = new BPMNPrivateProcessSyntaxModelBuilder(this);
		}
		return syntaxModelBuilder;
	}



	@Override
	public void addHandler(IDiagramViewHandler iDiagramViewHandler) {
		// The same handler is registered for both update event types, so it is told about changes
		// to the whole view and to single elements.
		this.handlerManager.addHandler(DiagramViewUpdateEvent.TYPE, iDiagramViewHandler);
		this.handlerManager.addHandler(DiagramElementViewUpdateEvent.TYPE, iDiagramViewHandler);
	}



}
