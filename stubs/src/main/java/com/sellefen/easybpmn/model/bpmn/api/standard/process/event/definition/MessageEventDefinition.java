// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition;

import javax.xml.namespace.QName;

/** A message event definition: the QName of its message. */
public class MessageEventDefinition extends EventDefinition {
	private QName messageQName;

	public QName getMessageQName() {
		return messageQName;
	}

	public void setMessageQName(QName messageQName) {
		this.messageQName = messageQName;
	}
}
