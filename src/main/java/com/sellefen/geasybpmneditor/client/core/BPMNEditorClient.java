/*
 * GWT entry point that builds the editor view and wraps its main widget in a Viewport. It then
 * gives an EditorController that view and a set holding both BPMN project plugins, and puts a
 * welcome component in the main content area. If either of those two steps throws, the exception
 * is printed to standard output and loading ends without an error.
 */
package com.sellefen.geasybpmneditor.client.core;

import com.sellefen.geasybpmneditor.client.component.bpmn.WelcomeComponent;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNProjectPlugin;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.executable.ExecutableBPMNProjectPlugin;
import com.sellefen.geasytools.webeditor.api.plugin.IPlugin;
import com.sellefen.geasytools.webeditor.impl.client.core.EditorController;
import com.sellefen.geasytools.webeditor.ui.core.EditorView;
import com.google.gwt.core.client.EntryPoint;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.Viewport;

import java.util.HashSet;

public class BPMNEditorClient implements EntryPoint {

	public void onModuleLoad() {

		
		EditorView bpmneditorView = new EditorView();

		// Viewport takes a Panel, so the main widget is cast to one; any other widget type fails
		// here, before the try block.
		Viewport vp = new Viewport((Panel) bpmneditorView.getMainWidget());

		// The plugins are held in a set, so the order of the two adds below is not kept.
		HashSet<IPlugin> plugins = new HashSet<IPlugin>();

		plugins.add(new BPMNProjectPlugin());
		plugins.add(new ExecutableBPMNProjectPlugin());

		try {
			new EditorController(bpmneditorView, plugins);

			// Runs only if the controller was built without throwing.
			bpmneditorView.getDefaultLayout()
					.getMainContentPanelPlaceHolder()
					.addComponent(new WelcomeComponent());

		} catch (Exception pe) {
			
			System.out.println(pe);
		}

	}
}
