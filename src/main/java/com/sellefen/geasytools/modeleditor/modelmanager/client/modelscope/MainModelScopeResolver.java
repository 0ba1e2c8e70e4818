package com.sellefen.geasytools.modeleditor.modelmanager.client.modelscope;

import java.util.List;

import com.sellefen.geasytools.modeleditor.modelmanager.client.modelscope.annotation.Resolve;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelscope.annotation.Scope;

/**
 * The main model Scope resolver, which contains all the logic associated to
 * a model generation, for a specific scope
 *
 */
@Scope(
model = MainModel.class,
resolvers = {
		@Resolve(enclosingType = MainModel.class, fieldName = "node2", fieldType = Element0.class, isCollection = false),
		@Resolve(enclosingType = MainModel.class, fieldName = "node3", fieldType = Element1.class, isCollection = true),
		@Resolve(enclosingType = Element1.class, fieldName = "node0", fieldType = Element2.class, isCollection = true)
})
public class MainModelScopeResolver extends ScopeResolver<MainModel> {

	/**
	 * Because Gwt generator needs a default constructor
	 */
	public MainModelScopeResolver() {
	}
	
	/**
	 * Directly constructed scope resolver
	 * @param scopeId
	 */
	public MainModelScopeResolver(String scopeId) {
		super(scopeId);
	}

	@Override
	public MainModel resolve() {
		MainModel model = new MainModel();
		
		model.setNode1("some string");
		
		// A single Element0 is taken from the scope, matching the non-collection @Resolve entry
		// for node2.
		model.setNode2(getInstance(Element0.class));
		
		// Each Element1 in the scope gets its Element2 children appended to node0, matching the
		// third @Resolve entry (Element1.node0, a collection).
		for (Element1 el1 : getInstances(Element1.class)) {
			List<Element2> el2 = getInstanceChildren(el1, Element2.class);
			el1.getNode0().addAll(el2);
		}
		
		// node3 receives every Element1 in the scope. The test expects two, the first named
		// "Element1".
		model.getNode3().addAll(getInstances(Element1.class));
		
		return model;
	}
}
