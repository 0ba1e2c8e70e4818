/*
 * Abstract base for gateway shapes: it joins connectors at MIDDLES mode, adds a label under a
 * 40x40 box during init, and creates the box and syntax binder only on first request, then reuses
 * them. The drag menu is exactly the next-element proxies.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.gateways;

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
 * Base of the gateways: a 40x40 element whose diamond the subclass draws, with its label below.
 */
public abstract class Gateway extends ConnectableFlowElement implements IHasDragProxyContextualMenu {

	/**
	 * Null until getMainShape first runs; then kept and returned on later calls.
	 */
	private Rectangle boundary;

	private GatewaySyntaxModelBinder syntaxBinder;

	/**
	 * Every gateway connects in MIDDLES mode; the subclass gives only the panel and id.
	 */
	public Gateway(DescriptiveProcessPanel definitionPanel, String id) {
		super(definitionPanel, id, ConnectionMode.MIDDLES);
	}

	@Override
	protected void init() {
		super.init();
		// x 20 is half the 40-wide box, so the label is centred; y 50 is 10 below the box's bottom
		// edge at 40.
		label = getDefinitionPanel().getCanvas().createText(20f, 50f, "");
		getGroup().appendChild(label);
	}

	@Override
	public SVGElement getMainShape() {
		if (boundary == null) {
			boundary = getDefinitionPanel().getCanvas().createRectangle(0f, 0f, 40f, 40f);
			// White fill and white stroke leave the box blank, so only what the subclass draws
			// inside it shows.
			boundary.setFillColour("white");
			boundary.setStokeColour("white");
		}
		return boundary;
	}

	public IDiagramElementSyntaxModelBinder getSyntaxModelBinder() {
		// Built once per gateway on first use and shared by later callers.
		if (syntaxBinder == null) {
			syntaxBinder = new GatewaySyntaxModelBinder();
		}
		return syntaxBinder;
	}

	@Override
	public LinkedHashSet<IHasMenuDragProxy> getDragProxies() {
		// Gateways add no proxies beyond the next-element ones.
		return getNextElementProxies();
	}
}
