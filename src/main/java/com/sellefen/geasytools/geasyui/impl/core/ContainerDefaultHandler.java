package com.sellefen.geasytools.geasyui.impl.core;

import com.sellefen.geasytools.geasyui.api.core.IContainer;
import com.sellefen.geasytools.geasyui.api.core.IContainerDefaultHandler;
import com.sellefen.geasytools.geasyui.api.droppable.IDroppableElement;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

/**
 * Makes a container a drop target of its panel: elements dropped on it become its children, and
 * palette entries dropped on it are created by its element factory (DefaultContainerChildHandler).
 */
public class ContainerDefaultHandler implements IContainerDefaultHandler {

	private IContainer container;

	private IUIPanel uiPanel;

	public ContainerDefaultHandler(IContainer container, IUIPanel uiPanel) {
		this.container = container;
		this.uiPanel = uiPanel;
	}

	public IContainer getContainer() {
		return container;
	}

	/**
	 * The panel is the drop target of last resort of its own DDManager, so only other containers
	 * are registered there.
	 */
	public void attachDefaultHandlers() {
		IDroppableElement droppable = (IDroppableElement) container;
		droppable.addDropHandler(new DefaultContainerChildHandler(container, uiPanel));
		if (container != uiPanel) {
			uiPanel.getDDManager().addDroppable(droppable);
		}
	}
}
