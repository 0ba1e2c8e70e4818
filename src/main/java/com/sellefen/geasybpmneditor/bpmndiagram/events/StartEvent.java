/*
 * Abstract level between Event and the concrete start events that adds no behaviour; it only
 * passes the panel and id up.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.events;

import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;

/**
 * Base of the start events.
 */
public abstract class StartEvent extends Event {

	public StartEvent(DescriptiveProcessPanel definitionPanel, String id) {
		super(definitionPanel, id);
	}
}
