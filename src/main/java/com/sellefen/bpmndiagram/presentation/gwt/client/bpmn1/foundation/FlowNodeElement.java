/*
 * Provides the shared behaviour of flow nodes: the constructor builds a right-click menu with
 * Rename and Remove, then wires click and double-click handlers to a popup line editor. Closing
 * that editor fires a NameEvent carrying the edited text to registered name handlers; the label
 * itself is not changed here. Subclasses supply the label element, the connectable and styling,
 * and may extend the menu through setupContextMenu or make single clicks edit by overriding
 * isInsideLabelElement.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.HasNameHandlers;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameEvent;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.NameHandler;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.LaneElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.widget.ContextMenu;
import com.sellefen.bpmndiagram.presentation.gwt.client.widget.PopupEditor;
import com.sellefen.bpmndiagram.presentation.gwt.client.widget.PopupTextLineEditor;
import com.sellefen.gwt.raphael.client.core.SVGElement;
import com.sellefen.gwt.raphael.client.diagram.connector.Connectable;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramComplexElement;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramElementChildData;
import com.sellefen.gwt.raphael.client.diagram.semantic.Selectable;
import com.sellefen.gwt.raphael.client.diagram.type.DiagramElementType;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.ContextMenuEvent;
import com.google.gwt.event.dom.client.ContextMenuHandler;
import com.google.gwt.event.dom.client.DoubleClickEvent;
import com.google.gwt.event.dom.client.DoubleClickHandler;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.event.dom.client.HasDoubleClickHandlers;
import com.google.gwt.event.logical.shared.CloseEvent;
import com.google.gwt.event.logical.shared.CloseHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.ui.MenuItem;
import com.google.gwt.user.client.ui.PopupPanel;

public abstract class FlowNodeElement extends DiagramComplexElement implements 
									Selectable, HasNameHandlers, HasClickHandlers, CloseHandler<PopupPanel>, HasDoubleClickHandlers{
	
	/**
	 * Set by subclasses after this constructor finishes; setLabel and showNameEditor's callers
	 * depend on it being non-null by then.
	 */
	protected DiagramElement label;
	/**
	 * Holds the last text given to setLabel, or null if none has been set yet.
	 */
	private String labelTxt;
	
	private LaneElement parentLane;
	
	private ContextMenu myContextMenu;
	private PopupEditor<String> labelEditor;
	
	protected Connectable connectable;
	
	public FlowNodeElement(SVGElement svgElement, DiagramElementType type) {
		super(svgElement, type);
		setupContextMenuBasic();
		init();
	}
	
	public Connectable getConnectable() {
		return connectable;
	}
	
	private void setupContextMenuBasic() {
		myContextMenu = new ContextMenu();
		
		MenuItem rename = new MenuItem("Rename", new Command() {
			public void execute() {
				showNameEditor();
			}
		});
		myContextMenu.addItem(rename);
		
		MenuItem remove = new MenuItem("Remove", new Command() {
			public void execute() {
				remove();
			}
		});
		myContextMenu.addItem(remove);
		
		
		// Called from the constructor, so an override runs before subclass fields and constructor
		// bodies are initialized.
		setupContextMenu(myContextMenu);
		
		
		addContextMenuHandler(new ContextMenuHandler() {

			public void onContextMenu(ContextMenuEvent event) {
				// Suppresses the browser's own context menu so only this one appears.
				event.preventDefault();

				int x = event.getNativeEvent().getClientX();
				int y = event.getNativeEvent().getClientY();
				// The menu is shown first and then moved to the pointer's client coordinates.
				myContextMenu.show();
				myContextMenu.setPopupPosition(x, y);
			}
		});
	}
	
	protected void setupContextMenu(ContextMenu menu) {
	}
	
	protected final ContextMenu getContextMenu() {
		return myContextMenu;
	}
	
	public FlowNodeElement(SVGElement svgElement) {
		super(svgElement);
		setupContextMenuBasic();
		init();
	}
	
	private void init() {
		// Single clicks open the editor only when isInsideLabelElement returns true, which it
		// never does unless a subclass overrides it.
		addClickHandler(new LabelEditionManager());
		labelEditor = new PopupTextLineEditor();
		// Closing the editor calls onClose on this node, which passes the edited value to name
		// handlers.
		labelEditor.addCloseHandler(this);
		// Double-click events are sunk explicitly so the double-click handler registered next
		// receives them.
		sinkEvents(Event.ONDBLCLICK);
		addDoubleClickHandler(new LabelEditionManager());
	}
	
	protected PopupEditor<String> getLabelEditor() {
		return labelEditor;
	}

	/**
	 * Change the label of the flowNodeElement
	 * @param label
	 */
	public void setLabel(String label) {
		this.labelTxt = label;
		// Throws if a subclass has not yet assigned the label element.
		this.label.getSvgElement().attr("text", label);
	}
	
	/**
	 * Retrieve label of a flowNodeElement
	 * if is not already set, return null
	 * @return label
	 */
	public String getLabel() {
		return labelTxt;
	}
	
	public void setParentLane(LaneElement parentLane) {
		this.parentLane = parentLane;
	}
	
	public LaneElement getParentLane() {
		return parentLane;
	}
		
	public void isDeselected() {
		setBorderColor("black");
	}

	public void isSelected() {
		setBorderColor("red");
	}
	
	@Override
    protected void onLoad() {
		super.onLoad();
		getJqueryObject().css("z-index", "10000");
		// Keeps the label at z-index 0 while the node itself sits at 10000.
		if (label != null) {
			label.setZIndex(0);
		}
	}
	
    @Override
    public void setZIndex(int zIndex) {
    	super.setZIndex(zIndex);
    	// Every child except the label is placed one level above the node; for z-index 5, such
    	// children get 6.
    	for (DiagramElementChildData child : getDiagramElementChildren()) {
    		if (child.getDiagramElement() != label) {
    			child.getDiagramElement().getElement().getStyle().setZIndex(zIndex + 1);
    		}
    	}
    }
    
    public void showNameEditor() {
    	if (getLabelEditor() != null) {
			// Starts from the last setLabel text, which may be null.
			getLabelEditor().setValue(getLabel());
			getLabelEditor().setPopupPositionAndShow(new PopupPanel.PositionCallback() {
				public void setPosition(int offsetWidth, int offsetHeight) {
					//center the popup on the center of this element
					int xElement = getElement().getAbsoluteLeft();
					int yElement = getElement().getAbsoluteTop();
					int xElementCenter = getElement().getClientWidth() / 2 + xElement;
					int yElementCenter = getElement().getClientHeight() / 2 + yElement;
					
					
					// Centres the editor on the node: with the node at left 100 and width 60, its
					// centre is 130, and a 200-wide editor is placed at x 30.
					int xEditor = xElementCenter - offsetWidth / 2;
					int yEditor = yElementCenter - offsetHeight / 2;
					
					getLabelEditor().setPopupPosition(xEditor, yEditor);
				}
		    });
			getLabelEditor().focusOn();
		}
    }
    
    public HandlerRegistration addNameHandler( final NameHandler handler) {
    	return addHandler(handler, NameEvent.getType());
    }
    
    private void notifyHandlers(String newName) {
    	NameEvent.fire(this, newName);
    }

	@Override
	public HandlerRegistration addClickHandler(ClickHandler handler) {
	    return addHandler(handler,ClickEvent.getType());
    }
	
	protected boolean isInsideLabelElement(int x, int y) {
		return false;
	}
	
	private class LabelEditionManager implements ClickHandler, DoubleClickHandler {
		
		public void onClick(ClickEvent event) {
			int x = getRelativeX(event.getNativeEvent(), getDiagramPanel().getElement());
			int y = getRelativeY(event.getNativeEvent(), getDiagramPanel().getElement());
			
			if (isInsideLabelElement(x, y)) {
				showNameEditor();
			}
        }
		
		private int getRelativeX(NativeEvent e, Element target) {
			// Converts to panel coordinates, including scroll: clientX 300, panel left 100, panel
			// scrollLeft 20 and no page scroll give 220.
			return e.getClientX() - target.getAbsoluteLeft() + target.getScrollLeft() + target.getOwnerDocument().getScrollLeft();
		}

		private int getRelativeY(NativeEvent e, Element target) {
			return e.getClientY() - target.getAbsoluteTop() + target.getScrollTop() + target.getOwnerDocument().getScrollTop();
		}
		
		public void onDoubleClick(DoubleClickEvent event) {
			showNameEditor();
        }
    }
	
	public void onClose(CloseEvent<PopupPanel> event) {		
		// Fires on every close, whether or not the text was changed.
		notifyHandlers(getLabelEditor().getValue());
    }
	
	@Override
    public HandlerRegistration addDoubleClickHandler(DoubleClickHandler handler) {
	    return addHandler(handler, DoubleClickEvent.getType());
    }

}
