/*
 * Abstract base for event shapes: it joins connectors at MIDDLES mode, builds a label under the
 * symbol during init, and creates its boundary square and syntax binder only on first request,
 * then keeps them for the element's lifetime. Its drag menu offers only the next-element proxies
 * that ConnectableFlowElement supplies.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.events;

import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasybpmneditor.bpmndiagram.common.ConnectableFlowElement;
import com.sellefen.geasybpmneditor.bpmndiagram.common.connector.ConnectionMode;
import com.sellefen.geasytools.diagrameditor.api.syntax.IDiagramElementSyntaxModelBinder;
import com.sellefen.geasytools.geasysvg.core.impl.Rectangle;
import com.sellefen.geasytools.geasysvg.core.impl.SVGElement;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasDragProxyContextualMenu;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasMenuDragProxy;

import java.util.LinkedHashSet;

/**
 * Base of the events: a 30x30 element whose symbol the subclass draws, with its label below.
 */
public abstract class Event extends ConnectableFlowElement implements IHasDragProxyContextualMenu {

	/**
	 * Stays null until getMainShape first runs; after that the same rectangle is returned every
	 * time.
	 */
	private Rectangle boundary;

	private EventSyntaxModelBinder syntaxBinder;

	public Event(DescriptiveProcessPanel definitionPanel, String id) {
		// MIDDLES is passed for every event, so a subclass cannot pick another connection mode
		// through this constructor.
		super(definitionPanel, id, ConnectionMode.MIDDLES);
	}

	@Override
	protected void init() {
		super.init();
		// x 15 is half the 30-wide square, so the text sits centred; y 40 puts it 10 below the
		// square's bottom edge at 30.
		label = getDefinitionPanel().getCanvas().createText(15f, 40f, "");
		getGroup().appendChild(label);
	}

	/**
	 * An invisible 30x30 square: the symbol's box.
	 */
	@Override
	public SVGElement getMainShape() {
		if (boundary == null) {
			boundary = getDefinitionPanel().getCanvas().createRectangle(0f, 0f, 30f, 30f);
			// Fill and stroke are both white, so the square only gives the element its size and
			// the subclass's drawing is what shows.
			boundary.setFillColour("white");
			boundary.setStokeColour("white");
		}
		return boundary;
	}

	public IDiagramElementSyntaxModelBinder getSyntaxModelBinder() {
		// One binder per event, built on first request and shared by every later call.
		if (syntaxBinder == null) {
			syntaxBinder = new EventSyntaxModelBinder();
		}
		return syntaxBinder;
	}

	@Override
	public LinkedHashSet<IHasMenuDragProxy> getDragProxies() {
		// Events add nothing of their own to the drag menu.
		return getNextElementProxies();
	}
}
