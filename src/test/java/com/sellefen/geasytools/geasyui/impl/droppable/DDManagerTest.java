/*
 * Checks that DDManager.removeDroppable removes all droppables sharing an id, including two that
 * sit next to each other.
 */
package com.sellefen.geasytools.geasyui.impl.droppable;

import com.sellefen.geasytools.geasyui.api.droppable.IDroppableElement;
import org.junit.Assert;
import org.junit.Test;

import java.lang.reflect.Proxy;

public class DDManagerTest {

	private static IDroppableElement droppable(final String id) {
		// The proxy answers every call with the id string, which is what getId returns.
		return (IDroppableElement) Proxy.newProxyInstance(DDManagerTest.class.getClassLoader(),
				new Class<?>[] { IDroppableElement.class }, (proxy, method, args) -> id);
	}

	/**
	 * Every droppable with the id goes, also when two follow each other.
	 */
	@Test
	public void testRemoveDroppableRemovesEveryDroppableWithTheId() {
		DDManager manager = new DDManager(null);
		manager.addDroppable(droppable("a"));
		manager.addDroppable(droppable("a"));
		IDroppableElement b = droppable("b");
		manager.addDroppable(b);
		// A third object with id a, so the removal must match by id and not by identity.
		manager.removeDroppable(droppable("a"));
		Assert.assertEquals(1, manager.getDroppables().size());
		Assert.assertSame(b, manager.getDroppables().get(0));
	}
}
