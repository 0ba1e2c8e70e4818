/*
 * Converts an editor definitions bean into a model Definitions object. It runs a BeanModelAdapter
 * over the bean pool by pool, then returns the adapter's result.
 */
package com.sellefen.bpmneditor.server.service.bpmn2.clientToServer;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;

public class ClientToServer {
	public static Definitions adapt(DefinitionsBean def) throws Exception {
		BeanModelAdapter adapter = new BeanModelAdapter(def);

		// The traversal runs before getDefinitions is read.
		adapter.visitDefinitionsByPools();

		return adapter.getDefinitions();
	}
}
