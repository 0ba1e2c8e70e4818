/*
 * Puts a hidden root with two named children into a TreePanel on the page. Checks that the names
 * show as div text and that a dispatched click reaches the docs handler with docs as the source.
 * Also checks that removing src takes it off the page and clears its parent link.
 */
package com.sellefen.geasytools.gwtextwidgets.treepanel;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.NodeList;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A tree under a hidden root: its nodes show by name, report clicks and can be removed.
 */
public class TreePanelTestGwt extends GWTTestCase {

	@Override
	public String getModuleName() {
		return "com.sellefen.geasytools.GwtExtTreeTest";
	}

	public void testNodesShowByNameReportClicksAndGo() {
		TreeNode root = new TreeNode();
		TreeNode docs = new TreeNode();
		docs.setName("docs");
		TreeNode src = new TreeNode();
		src.setName("src");
		root.addNode(docs);
		root.addNode(src);
		TreePanel panel = new TreePanel(root);
		RootPanel.get().add(panel);
		// Adding a node makes the adding node its parent.
		assertSame(root, docs.getParentTreeNode());
		final List<Object> clicked = new ArrayList<Object>();
		docs.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				clicked.add(event.getSource());
			}
		});

		// Dispatched on the innermost div reading docs, and received as coming from the docs node.
		find(panel, "docs").dispatchEvent(Document.get().createClickEvent(1, 0, 0, 0, 0, false, false, false, false));
		assertEquals(Arrays.<Object>asList(docs), clicked);

		assertNotNull(find(panel, "src"));
		panel.removeNode(src);
		assertNull(find(panel, "src"));
		assertNull(src.getParentTreeNode());
	}

	/**
	 * The innermost element showing exactly the given text.
	 */
	private Element find(Widget widget, String text) {
		// Descendants come in document order, so the last match wins, and this is the innermost
		// one when matches are nested. Returns null when no div's text equals the given text.
		NodeList<Element> divs = widget.getElement().getElementsByTagName("div");
		Element found = null;
		for (int i = 0; i < divs.getLength(); i++) {
			if (text.equals(divs.getItem(i).getInnerText())) {
				found = divs.getItem(i);
			}
		}
		return found;
	}
}
