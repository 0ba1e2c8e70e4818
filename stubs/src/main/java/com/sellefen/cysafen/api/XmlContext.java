// Stand-in for the cysafen XML binding (not served): small replacement written from its callers; it binds the BPMN DI classes of easybpmn.bpmn20diagram.
package com.sellefen.cysafen.api;

/** Hands out the reader, writer and object factory of the binding. */
public class XmlContext {

	public XmlObjectReader createReader() {
		return new XmlObjectReader();
	}

	public XmlObjectWriter createWriter() {
		return new XmlObjectWriter();
	}

	public XmlObjectFactory getXmlObjectFactory() {
		return new XmlObjectFactory();
	}
}
