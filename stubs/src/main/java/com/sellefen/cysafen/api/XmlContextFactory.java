// Stand-in for the cysafen XML binding (not served): small replacement written from its callers; it binds the BPMN DI classes of easybpmn.bpmn20diagram.
package com.sellefen.cysafen.api;

public class XmlContextFactory {

	public XmlContext newContext() {
		return new XmlContext();
	}
}
