package com.sellefen.geasybpmneditor.bpmndiagram.collaboration;

import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;

import java.util.HashSet;
import java.util.LinkedHashMap;

/**
 * A participant with its process: a collapsed pool that holds lanes, stacked from its top and
 * right of its name band. Message flows join it like a collapsed pool.
 */
public class Pool extends CollapsedPool {

	private static final float NAME_BAND = 30;

	public Pool(DescriptiveProcessPanel definitionPanel, String id) {
		super(definitionPanel, id);
	}

	@Override
	protected void init() {
		super.init();
		label.setX(15);
		label.setY(50);
		label.rotate(270, false);
	}

	@Override
	public String getName() {
		return "Pool";
	}

	@Override
	public HashSet<Class<? extends IDraggableElement>> getAcceptedTypes() {
		HashSet<Class<? extends IDraggableElement>> types = new HashSet<Class<? extends IDraggableElement>>();
		types.add(Lane.class);
		return types;
	}

	public void addLane(Lane lane) {
		addUIElement(lane);
		lane.setParentPool(this);
	}

	public LinkedHashMap<String, IUIElement> getLanes() {
		return getChildrenUIElements();
	}

	/**
	 * Stacks the lanes and fits the pool around them.
	 */
	@Override
	public void refresh() {
		float y = 0;
		float width = 0;
		for (IUIElement el : getLanes().values()) {
			el.setRelativeX(NAME_BAND);
			el.setRelativeY(y);
			y += el.getHeight();
			width = Math.max(width, el.getWidth());
		}
		if (y > 0) {
			setWidth(NAME_BAND + width);
			setHeight(y);
			label.setY(y / 2);
		}
		super.refresh();
	}
}
