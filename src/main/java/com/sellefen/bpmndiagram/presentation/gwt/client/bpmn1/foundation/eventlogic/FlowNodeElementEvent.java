/*
 * An empty class carrying no data, passed to FlowNodeElementHandler's callback.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic;

public class FlowNodeElementEvent {

}
