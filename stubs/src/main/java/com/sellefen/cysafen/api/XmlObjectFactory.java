// Stand-in for the cysafen XML binding (not served): small replacement written from its callers; it binds the BPMN DI classes of easybpmn.bpmn20diagram.
package com.sellefen.cysafen.api;

/** Creates empty bound objects through their no-argument constructors. */
public class XmlObjectFactory {

	public <T> T create(Class<T> type) {
		try {
			return type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot create " + type.getName(), e);
		}
	}
}
