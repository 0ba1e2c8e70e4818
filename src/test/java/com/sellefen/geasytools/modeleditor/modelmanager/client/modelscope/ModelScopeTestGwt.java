/*
 * Runs GWT tests of the model scope machinery: editor models built by GWT.create are cast to
 * IHasScopeProxy to check scope membership in the singleton ScopeRegistry and parent-child links.
 * It also checks that MainModelScopeResolver turns a filled scope into a MainModel.
 * testScopeResolver and testResolverGenerator share fillScope and the scopeResolver assertions,
 * and differ only in whether the resolver is built by hand or by GWT.create.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.modelscope;

import com.google.gwt.core.client.GWT;
import com.google.gwt.junit.client.GWTTestCase;

public class ModelScopeTestGwt extends GWTTestCase {
	@Override
	public String getModuleName() {
		// GWTTestCase runs each test inside this GWT module.
		return "com.sellefen.geasytools.modeleditor.modelmanager.ModelManager";
	}

	/**
	 * Base scope logic (attach/detach scope)
	 */
	public void testScopeAttachDetach() {
		Element0EditorModel el0 = (Element0EditorModel) GWT.create(Element0EditorModel.class);
		IHasScopeProxy proxy = (IHasScopeProxy) el0;
		// Counts are kept per editor-model class and scope id, so the new instance is absent
		// before attachToScope, present once after it, and gone after detachFromScope.
		assertTrue(ScopeRegistry.getInstance().getInstancesByScope(Element0EditorModel.class, "simpleTest").size() == 0);
		proxy.attachToScope("simpleTest");
		assertTrue(ScopeRegistry.getInstance().getInstancesByScope(Element0EditorModel.class, "simpleTest").size() == 1);
		proxy.detachFromScope();
		assertTrue(ScopeRegistry.getInstance().getInstancesByScope(Element0EditorModel.class, "simpleTest").size() == 0);
	}
	
	/**
	 * Base scope logic (children management)
	 */
	public void testParentAndChildren() {
		Element0EditorModel el0 = (Element0EditorModel) GWT.create(Element0EditorModel.class);
		IHasScopeProxy proxy0 = (IHasScopeProxy) el0;

		Element1EditorModel el1 = (Element1EditorModel) GWT.create(Element1EditorModel.class);
		IHasScopeProxy proxy1 = (IHasScopeProxy) el1;
		
		assertTrue(proxy0.getParent() == null);
		assertTrue(proxy1.getChildren().size() == 0);
		// Adding el0 as a child of el1 also sets el0's parent to el1, so one call updates both
		// sides of the link.
		proxy1.addChild(el0);
		assertTrue(proxy0.getParent() == el1);
		assertTrue(proxy1.getChildren().size() == 1);
	}
	
	/**
	 * Test scope resolver, using a resolved scope with retrieved elements
	 */
	public void testScopeResolver() {
		// ScopeRegistry is a shared singleton, so it is emptied first; otherwise instances left by
		// earlier tests under the same scope id could also be resolved.
		ScopeRegistry.getInstance().clear();
		fillScope();
		// Construct the resolver "by hand"
		MainModelScopeResolver scopeResolver = new MainModelScopeResolver("testScope");
		scopeResolver(scopeResolver);
	}

	/**
	 * Fills a ScopeRegistry with test models 
	 */
	private void fillScope() {
		// Fill scope registry
		Element0EditorModel e0 = (Element0EditorModel) GWT.create(Element0EditorModel.class);
		
		Element1EditorModel e1 = (Element1EditorModel) GWT.create(Element1EditorModel.class);
		e1.setName("Element1");
		Element2EditorModel subE11 = (Element2EditorModel) GWT.create(Element2EditorModel.class);
		Element2EditorModel subE12 = (Element2EditorModel) GWT.create(Element2EditorModel.class);
		subE11.setName("Element1 Sub1");
		subE12.setName("Element1 Sub2");
		ModelScopeHelper.assignChildren(e1, new IHasScope[] {
			subE11, subE12	
		});
		
		Element1EditorModel e2 = (Element1EditorModel) GWT.create(Element1EditorModel.class);
		e2.setName("Element2");
		Element2EditorModel subE21 = (Element2EditorModel) GWT.create(Element2EditorModel.class);
		Element2EditorModel subE22 = (Element2EditorModel) GWT.create(Element2EditorModel.class);
		subE21.setName("Element2 Sub1");
		subE22.setName("Element2 Sub2");
		ModelScopeHelper.assignChildren(e2, new IHasScope[] {
			subE21, subE22	
		});
		
		// All seven models are put into testScope, the id the resolver is given; the child links
		// were set up beforehand with assignChildren.
		ModelScopeHelper.assignScope("testScope", new IHasScope[]{ e0, e1, subE11, subE12, e2, subE21, subE22 });
	}

	/**
	 * The test of the resolved scope
	 * @param scopeResolver
	 */
	private void scopeResolver(MainModelScopeResolver scopeResolver) {
		// resolve sets node2 from the single Element0 and fills node3 with both Element1
		// instances, each given its Element2 children.
		MainModel model = scopeResolver.resolve();
		
		// model assertions
		assertTrue(model.getNode3().size() == 2);
		assertTrue(model.getNode3().get(0).getNode0().size() == 2);
		assertTrue(model.getNode3().get(1).getNode0().size() == 2);
		
		// These indexes assume the registry returns e1 before e2, and each child pair in the order
		// passed to assignChildren.
		assertTrue(model.getNode3().get(0).getName().equals("Element1"));
		assertTrue(model.getNode3().get(0).getNode0().get(0).getName().equals("Element1 Sub1"));
		assertTrue(model.getNode3().get(0).getNode0().get(1).getName().equals("Element1 Sub2"));
		
		assertTrue(model.getNode3().get(1).getName().equals("Element2"));
		assertTrue(model.getNode3().get(1).getNode0().get(0).getName().equals("Element2 Sub1"));
		assertTrue(model.getNode3().get(1).getNode0().get(1).getName().equals("Element2 Sub2"));
		
	}
	
	/**
	 * Test the Gwt resolver generator
	 */
	public void testResolverGenerator() {
		ScopeRegistry.getInstance().clear();
		fillScope();
		// generated resolver
		MainModelScopeResolver resolver = (MainModelScopeResolver) GWT.create(MainModelScopeResolver.class);
		resolver.setScopeId("testScope");
		scopeResolver(resolver);
	}
}
