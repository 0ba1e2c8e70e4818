/*
 * Sets up a concrete UIPanel for the browser tests: a 400 x 300 visible area, a container handler,
 * a resize configuration, and a factory that turns palette drops into Box elements. place attaches
 * an element to the page, registers it with the panel and then positions it; the tests lay out
 * their scenes with it. The created counter gives each box made by the factory its own id.
 */
package com.sellefen.geasytools.geasyui.impl.core;

import com.sellefen.geasytools.geasyui.api.core.IContainerDefaultHandler;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.core.IUIElementFactory;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxy;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanelResizeConfiguration;
import com.sellefen.geasytools.geasyui.impl.uipanel.UIPanelResizeConfiguration;

import java.util.HashSet;

/**
 * Test panel, 400 x 300, that takes Box and Tray elements and creates a Box for any palette
 * entry. Its drawing area is 1000 x 1000, resizable by 50 between 950 and 1050.
 */
public class TestPanel extends UIPanel {

	private ContainerDefaultHandler containerDefaultHandler;

	private UIPanelResizeConfiguration resizeConfiguration;

	/**
	 * Counts the boxes made by the factory. The post-increment yields the ids created0, created1
	 * and so on.
	 */
	private int created;

	public TestPanel() {
		super("panel");
		getMainPanel().setPixelSize(400, 300);
		// The panel passes itself twice, once as the container and once as the owning panel.
		containerDefaultHandler = new ContainerDefaultHandler(this, this);
		containerDefaultHandler.attachDefaultHandlers();
		resizeConfiguration = new UIPanelResizeConfiguration(this);
		// The drawing area starts at 1000 x 1000. With steps of 50 and limits of 950 and 1050, a
		// single increase or decrease reaches a limit.
		resizeConfiguration.setActualWidth(1000);
		resizeConfiguration.setActualHeight(1000);
		resizeConfiguration.setIncreaseSize(50);
		resizeConfiguration.setDecreaseSize(50);
		resizeConfiguration.setMaxWidth(1050);
		resizeConfiguration.setMaxHeight(1050);
		resizeConfiguration.setMinWidth(950);
		resizeConfiguration.setMinHeight(950);
	}

	/**
	 * Puts a new element on the panel's page area, at (x, y) in its container.
	 */
	public <T extends Box> T place(T box, int x, int y) {
		// The order is: attach the widget, register it with the panel, then set its position in
		// the container.
		getMainPanel().add(box);
		addUIElement(box);
		box.setRelativeX(x);
		box.setRelativeY(y);
		return box;
	}

	public String getName() {
		return "test panel";
	}

	public HashSet<Class<? extends IDraggableElement>> getAcceptedTypes() {
		// Builds a new set on each call.
		HashSet<Class<? extends IDraggableElement>> types = new HashSet<Class<? extends IDraggableElement>>();
		types.add(Box.class);
		types.add(Tray.class);
		return types;
	}

	public IUIElementFactory getElementFactory() {
		return new IUIElementFactory() {
			public IUIElement getElement(IHasDragProxy proxy) {
				// Each call makes a 40 x 30 Box with the next created id and attaches it to the
				// main panel. The proxy argument is not read, so every entry yields a Box.
				Box box = new Box(TestPanel.this, "created" + created++, 40, 30);
				getMainPanel().add(box);
				return box;
			}

			public IUIElement getElement(Class<? extends IUIElement> clazz) {
				return null;
			}
		};
	}

	public IContainerDefaultHandler getContainerDefaultHandler() {
		return containerDefaultHandler;
	}

	public IUIPanelResizeConfiguration getResizeConfiguration() {
		return resizeConfiguration;
	}
}
