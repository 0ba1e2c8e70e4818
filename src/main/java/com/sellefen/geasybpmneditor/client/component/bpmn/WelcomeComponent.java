/*
 * Welcome tab: the constructor builds a fixed HTML panel with no border and 10 padding, makes it
 * the component's widget and sets the "Welcome" title. getId returns the id of the component's DOM
 * element.
 */
package com.sellefen.geasybpmneditor.client.component.bpmn;

import com.sellefen.geasytools.webeditor.impl.client.component.Component;
import com.gwtext.client.widgets.HTMLPanel;

/**
 * The first tab of the editor: what it does and how to start.
 */
public class WelcomeComponent extends Component {

	public WelcomeComponent() {
		// The text is fixed HTML; "&gt;" is the HTML escape for the ">" in the menu path.
		HTMLPanel panel = new HTMLPanel("<h2>BPMN 2.0 web editor</h2>"
				+ "<p>Draw and edit BPMN 2.0 processes, then save them or export them as BPMN 2.0, XPDL or BPEL.</p>"
				+ "<p>Start with <b>File &gt; New</b> and a project type, or open or import a project from the File menu.</p>");
		panel.setBorder(false);
		panel.setPaddings(10);
		// initWidget makes the panel this component's widget, so getElement in getId refers to the
		// panel's element.
		initWidget(panel);
		setTitle("Welcome");
	}

	public String getId() {
		return getElement().getId();
	}
}
