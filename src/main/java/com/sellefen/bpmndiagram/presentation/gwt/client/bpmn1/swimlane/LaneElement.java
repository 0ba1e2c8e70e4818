/*
 * Draws a resizable lane as a rectangle with a narrow label strip on the left and, to its right, a
 * drop zone that accepts tasks, events, gateways and data objects. When the drop zone gains or
 * loses an element, registered LaneListeners are told, and the flowNodes list and the node's
 * parent lane are kept in step. Mouse and resize handling goes through the parent pool, so
 * setParentPool must be called before those events arrive. The label is edited in a popup opened
 * by a double click on the strip or a click on the rotated label text. Closing the popup stores
 * the text and fires a NameEvent.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.activity.TaskType;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.data.CollectionDataObjectType;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.data.DataInputType;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.data.DataObjectType;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.data.DataOutputType;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.end.EndMessageElementType;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.end.EndNoneElementType;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.intermediate.IntermediateCatchingMessageElementType;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.intermediate.IntermediateEmptyElementType;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.intermediate.IntermediateThrowingMessageElementType;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start.StartTopLevelConditionalElementType;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start.StartTopLevelMessageElementType;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start.StartTopLevelNoneType;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.HasNameHandlers;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.gateway.ExclusiveGatewayType;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.gateway.InclusiveGatewayType;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.gateway.ParallelGatewayType;
import com.sellefen.bpmndiagram.presentation.gwt.client.widget.PopupEditor;
import com.sellefen.bpmndiagram.presentation.gwt.client.widget.PopupTextLineEditor;
import com.sellefen.gwt.raphael.client.core.Rectangle;
import com.sellefen.gwt.raphael.client.core.Text;
import com.sellefen.gwt.raphael.client.diagram.connector.ConnectorExtremityType;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramComplexElement;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElementChildData;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramGroupElement;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementMouseListenerAdapter;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramElementResizableListenerAdapter;
import com.sellefen.gwt.raphael.client.diagram.event.DiagramGroupElementListenerAdapter;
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

public class LaneElement extends DiagramComplexElement implements
		Selectable, HasNameHandlers {

	
	/**
	 * Fills the area to the right of the label strip; only its accepted types can be dropped, and
	 * its listener keeps flowNodes in step.
	 */
	private DiagramGroupElement dropZone;
	private DiagramComplexElement labelZone;
	private String labelTxt;
	private DiagramElement labelElement;
	private PopupEditor<String> labelEditor;
	/**
	 * Set through setParentPool; the resize and mouse handlers dereference it, so it must be set
	 * before they fire.
	 */
	private PoolElement parentPool;

	/**
	 * Flow nodes currently inside this lane; drops and addFlowNode add to it, and removals from
	 * the drop zone and removeFlowNode take nodes out.
	 */
	private ArrayList<FlowNodeElement> flowNodes = new ArrayList<FlowNodeElement>();
	private ArrayList<LaneListener> listeners = new ArrayList<LaneListener>();

	public LaneElement(String id) {
		// Initial geometry is a rectangle at (30, 100), 480 wide and 200 high; the label strip
		// takes the first 20 pixels and the drop zone the remaining 460.
		super(new Rectangle(id, 30, 100, 480, 200, 0), new LaneType());
		
		
		//DropZone management and init
		
		dropZone = new LaneDropZone(this, new Rectangle(id+"dropZone", 0, 0, 460, 200, 0));
		// Accepted types are tasks, start, intermediate and end events, the three gateway kinds
		// and the data object kinds.
		dropZone.addAcceptedType (new TaskType());
		dropZone.addAcceptedType(new StartTopLevelNoneType());
		dropZone.addAcceptedType(new StartTopLevelMessageElementType());
		dropZone.addAcceptedType(new StartTopLevelConditionalElementType());
		dropZone.addAcceptedType(new IntermediateEmptyElementType());
		dropZone.addAcceptedType(new IntermediateCatchingMessageElementType());
		dropZone.addAcceptedType(new EndMessageElementType());
		dropZone.addAcceptedType(new EndNoneElementType());
		dropZone.addAcceptedType(new IntermediateThrowingMessageElementType());
		dropZone.addAcceptedType(new ExclusiveGatewayType());
		dropZone.addAcceptedType(new InclusiveGatewayType());
		dropZone.addAcceptedType(new ParallelGatewayType());
		dropZone.addAcceptedType(new DataObjectType());
		dropZone.addAcceptedType(new DataOutputType());
		dropZone.addAcceptedType(new DataInputType());
		dropZone.addAcceptedType(new CollectionDataObjectType());
		
		dropZone.addFilteredElementType(new LaneType());
		dropZone.addFilteredElementType(new ConnectorExtremityType());
		

		labelZone = new DiagramComplexElement(new Rectangle(id+"LaneLabelZone", 0, 0, 20, 200, 0));
		labelTxt = "";
		// The text starts empty and is placed at (10, 100) inside the 20-wide strip, which centres
		// it across the strip and halfway down the 200-high lane.
		labelElement = new DiagramElement(new Text(id+"label", "", 0, 100));
		labelTxt = "";

		
		labelZone.addDiagramElement(labelElement, 10, 100, false);
		

		this.isResizable(true);

		// The label strip sits at offset 0 and the drop zone at offset 20, directly after the
		// strip's 20-pixel width.
		this.addDiagramElement(labelZone, 0, 0, true);
		this.addDiagramElement(dropZone, 20, 0, true);
		
		// Listeners are wired only after dropZone exists, because initListeners registers on it.
		initListeners();
		
		// One editor instance is reused: its close handler commits the edited text, while a click
		// on the lane or a double click on the strip opens it.
		labelEditor = new PopupTextLineEditor();
		labelEditor.addCloseHandler(new LabelClickHandler());
		this.addClickHandler(new LabelClickHandler());
		labelZone.addDoubleClickHandler(new LabelClickHandler());
		
		
	}

	private void initListeners() {

		// When a resize ends, the parent pool is asked to resize as well.
		this.addResizableListener(new DiagramElementResizableListenerAdapter() {

			public void onStop() { 
				getParentPool().resize(); 
			}
		});

		dropZone.addListener(new DiagramGroupElementListenerAdapter() {
			
			// Every lane listener is notified first, with the absolute drop position; only then
			// does the node get this lane as parent and join flowNodes.
			public void onDiagramElementAdded(DiagramElement diagramElement,
					int absoluteX, int absoluteY) {

				for (LaneListener listener : listeners) {
					listener.onReceiveFlowNode((FlowNodeElement) diagramElement, absoluteX, absoluteY);
				}
				
				if (diagramElement instanceof FlowNodeElement) {
					FlowNodeElement el = ((FlowNodeElement) diagramElement);
					el.setParentLane(LaneElement.this);
					// A node added through addFlowNode is already listed, so this check keeps a
					// repeated add of the same node from listing it twice.
					if (!flowNodes.contains(el))
						flowNodes.add(el);
				}

			}

			// Rejected drops need no bookkeeping.
			public void onDiagramElementRejected(DiagramElement diagramElement) {

			}

			@Override
			public void onDiagramElementRemoved(DiagramElement diagramElement,
					int absoluteX, int absoluteY) {
				// Listeners hear of the removal before the node leaves flowNodes; the node's
				// parent lane is left unchanged here.
				for (LaneListener listener : listeners) {
					listener.onFlowNodeOut((FlowNodeElement) diagramElement, absoluteX, absoluteY);
				}
				
				if (diagramElement instanceof FlowNodeElement) {
					FlowNodeElement el = ((FlowNodeElement) diagramElement);
					flowNodes.remove(el);
				}
				
			}
		});
		
		this.setDefaultMouseListener(new DiagramElementMouseListenerAdapter(){

			@Override
			public void onMouseDown() {
				// Pressing on the lane makes it the only selected element of the pool's diagram
				// panel.
				getParentPool().getDiagramPanel().uniqueElementSelected(LaneElement.this);
			}

			@Override
			public void onMouseEnter() {
				// While the pointer is over the lane, the pool's default mouse listener is
				// detached so the pool does not also react; leaving the lane reattaches it.
				getParentPool().getMouseListeners().remove(getParentPool().getDefaultMouseListener());
			}

			@Override
			public void onMouseLeave() {
				getParentPool().getMouseListeners().add(getParentPool().getDefaultMouseListener());				
			}		
		});

	}

	/**
	 * 
	 * Edit both parent dropZone and diagramPanel.
	 * 
	 */
	public void addFlowNode(FlowNodeElement child, int relativeX, int relativeY) {
		// Lane-relative coordinates become panel coordinates: for a lane at (30, 100), relative
		// (50, 40) places the node at (80, 140).
		int absoluteXposition = this.getX()+ relativeX;
		int absoluteYposition = this.getY() + relativeY;
		this.getDiagramPanel().add(child, absoluteXposition, absoluteYposition);
		child.setParentLane(this);
		this.flowNodes.add(child);
		// The drop zone starts after the label strip, so x is shifted by the strip width: relative
		// x 50 becomes 30 with the 20-pixel strip.
		this.dropZone.addChild(child, relativeX - this.labelZone.getWidth(),
				relativeY);
	}

	/**
	 * Only removes the node from the list; the drop zone and the node's parent lane are not
	 * touched.
	 */
	public void removeFlowNode(FlowNodeElement child) {
		this.flowNodes.remove(child);
	}
	
	@Override
	public void setWidth(int width) {
		super.setWidth(width);
	}

	@Override
	public void setHeight(int height) {
		super.setHeight(height);
	}

	@Override
	protected void refreshSVGsize() {
		super.refreshSVGsize();
		// Keeps the drop zone filling the width right of the label strip; a 600-wide lane gives a
		// 580-wide drop zone, and the strip stays one pixel shorter than the lane.
		this.dropZone.setWidth(this.getWidth() - this.labelZone.getWidth());
		this.dropZone.setHeight(this.getHeight());
		this.labelZone.setHeight(this.getHeight() - 1);
	}

	public void setParentPool(PoolElement parentPool) {
		this.parentPool = parentPool;
	}
	

	public PoolElement getParentPool() {
		return parentPool;
	}

	/**
	 * Returns the lane's own list, so changes made by callers alter its bookkeeping.
	 */
	public ArrayList<FlowNodeElement> getFlowNodes() {
		return this.flowNodes;
	}

	@Override
	protected void onLoad() {
		super.onLoad();
		// Styling is applied after super.onLoad, once the element is attached.
		this.dropZone.getSvgElement().attr("stroke-width", "2");
		this.labelZone.getSvgElement().attr("stroke-width", "2");
		// Raphael gradient string: a linear fill at angle 0 from grey to white.
		this.labelZone.getSvgElement().attr("fill", "0-#e1e1e1-#ffffff");

		this.getSvgElement().attr("stroke-width", "2");
		// The high z-index and relative positioning raise the lane's DOM node in the stacking
		// order.
		this.getJqueryObject().css("z-index", "5000");
		this.getJqueryObject().css("position", "relative");
		this.labelElement.getSvgElement().attr("font-size", "12");
		this.labelElement.getSvgElement().attr("font-weight", "4");
		// The -90 degree rotation makes the label read vertically in the narrow strip; the click
		// hit test in LabelClickHandler depends on it.
		this.labelElement.getSvgElement().rotate(-90, true);

	}

	@Override
	public void isDeselected() {
		this.setBorderColor("black");
		for (DiagramElementChildData cdata : this.getDiagramElementChildren()) {
			cdata.getDiagramElement().setBorderColor("black");
		}
	}

	@Override
	public void isSelected() {
		this.setBorderColor("red");
		for (DiagramElementChildData cdata : this.getDiagramElementChildren()) {
			cdata.getDiagramElement().setBorderColor("red");
		}
	}

	public HandlerRegistration addNameHandler(NameHandler handler) {
		// Handlers receive the NameEvent fired by updateName when the label editor closes.
		return addHandler(handler, NameEvent.getType());
	}

	/**
	 * Updates the stored text and the SVG text without firing a NameEvent; updateName adds the
	 * event.
	 */
	public void setLabel(String label) {
		this.labelTxt = label;
		this.labelElement.getSvgElement().attr("text", label);

	}

	public String getLabel() {
		return this.labelTxt;
	}
	
	private void updateName(String newName) {
		setLabel(newName);
		NameEvent.fire(this, newName);
	}
	
	/**
	 * Loads the current label into the editor and centres the popup on the label's page position;
	 * for example, a 200x30 popup over a label at (100, 400) is placed at (0, 385).
	 */
	private void showLabelEditor() {
		this.labelEditor.setValue(getLabel());
		this.labelEditor
				.setPopupPositionAndShow(new PopupPanel.PositionCallback() {

					public void setPosition(int offsetWidth, int offsetHeight) {

						int xPos = LaneElement.this.labelElement
								.getAbsoluteLeft()
								- offsetWidth / 2;
						int yPos = LaneElement.this.labelElement
								.getAbsoluteTop()
								- offsetHeight / 2;

						LaneElement.this.labelEditor.setPopupPosition(xPos,
								yPos);
					}
				});

		this.labelEditor.focusOn();
	}
	
	/**
	 * Used as click, double-click and popup-close handler: click and double click open the editor,
	 * and close commits the name.
	 */
	private class LabelClickHandler implements ClickHandler, CloseHandler<PopupPanel>, DoubleClickHandler {

		@Override
		public void onClick(ClickEvent event) {
			
			// Converts the click into diagram-panel coordinates, the same space as the label's SVG
			// position.
			int relativeX = 
			getRelativeX(event.getNativeEvent(), LaneElement.this.getDiagramPanel().getElement());
			
			int relativeY = 
				getRelativeY(event.getNativeEvent(), LaneElement.this.getDiagramPanel().getElement());
			
			
				int labelX = LaneElement.this.labelElement.getSvgElement()
						.getX();
				int labelY = LaneElement.this.labelElement.getSvgElement()
						.getY();
				int labelW = LaneElement.this.labelElement.getSvgElement()
						.getWidth();
				int labelH = LaneElement.this.labelElement.getSvgElement()
						.getHeight();

				// the label is rotated by -90 degrees, so width and height are swapped
				labelX = labelX - labelH / 2;
				// For a label at (10, 100) that is 60 wide and 14 high, the hit box spans x 3 to
				// 17 and y 70 to 130.
				labelY = labelY - labelW/2;

				boolean xOk = (relativeX >= labelX && relativeX <= labelX
						+ labelH);

				boolean yOk = (relativeY >= labelY && relativeY <= labelY
						+ labelW);

				// Clicks elsewhere on the lane leave the editor closed.
				if (xOk && yOk) {
					showLabelEditor();
				}
			

			
		}
		
		
		private int getRelativeX(NativeEvent e, Element target) {
			// Client position minus the panel's page offset gives the position inside the panel;
			// the panel's and document's scroll offsets are added back.
			return e.getClientX() - target.getAbsoluteLeft()
					+ target.getScrollLeft()
					+ target.getOwnerDocument().getScrollLeft();
		}

		private int getRelativeY(NativeEvent e, Element target) {
			return e.getClientY() - target.getAbsoluteTop()
					+ target.getScrollTop()
					+ target.getOwnerDocument().getScrollTop();
		}

		@Override
		public void onClose(CloseEvent<PopupPanel> event) {
			// Every close commits the editor value, even if it is unchanged, and fires a
			// NameEvent.
			updateName(labelEditor.getValue());
			
		}

		@Override
		public void onDoubleClick(DoubleClickEvent event) {
			showLabelEditor();
			
		}
		
	}

	/**
	 * Listeners are notified in registration order by the drop zone handlers.
	 */
	public void addListener(LaneListener listener) {
		this.listeners.add(listener);
	}

	/**
	 * Returns the lane's own list, not a copy.
	 */
	public ArrayList<LaneListener> getListeners() {
		return listeners;
	}
	
	

	public DiagramGroupElement getDropZone() {
		return dropZone;
	}



}
