// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.impl;

import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;

/** Creates models and the readers and writers of BPMN 2.0 XML. */
public class BPMNFactoryImpl {
	private static final BPMNFactoryImpl INSTANCE = new BPMNFactoryImpl();

	public static BPMNFactoryImpl getInstance() {
		return INSTANCE;
	}

	public BPMNReader newBPMNReader() {
		return new BPMNReader();
	}

	public BPMNWriter newBPMNWriter() {
		return new BPMNWriter();
	}

	public Definitions newBPMNDefinitions() {
		return new Definitions();
	}
}
