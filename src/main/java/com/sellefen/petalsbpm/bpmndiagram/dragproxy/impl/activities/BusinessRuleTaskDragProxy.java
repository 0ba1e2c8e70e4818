/*
 * Sets up the drag proxy for business rule tasks. It names BusinessRuleTask as the element type
 * and fills in the icon paths, label and description through the hooks that AbstractBPMNDragProxy
 * declares. It keeps no state of its own; the panel passed to the constructor goes straight to the
 * base class.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.activities;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.ui.activities.BusinessRuleTask;

/**
 * BusinessRuleTaskDragProxy is a DragProxy that is
 * attached to a BusinessRuleTask BPMN element.
 * */
public class BusinessRuleTaskDragProxy extends AbstractBPMNDragProxy {

	public BusinessRuleTaskDragProxy(IUIPanel uipanel) {
		super(uipanel);
	}

	/**
	 * Returns a class, not an instance, so the proxy is tied to the business rule task type rather
	 * than to any element already in the diagram.
	 */
	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		return BusinessRuleTask.class;
	}

	/**
	 * The small and big icon paths differ only by the 16x16 suffix in the file name; both are
	 * relative paths under images/ico/bpmn/activity.
	 */
	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/activity/task_rule16x16.png";
	}

	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/activity/task_rule.png";
	}

	@Override
	protected String getLabel() {
		return "Business Rule task";
	}

	/**
	 * The three literals are joined into one sentence, so each piece ends with a space before the
	 * next one starts.
	 */
	@Override
	protected String getDescription() {
		return "A Business Rule Task provides a mechanism for the Process to " +
				"provide input to a Business Rules Engine and to get the output " +
				"of calculations that the Business Rules Engine might provide.";
	}

	@Override
	public IHasDragProxyData getData() {
		return null;
	}

}
