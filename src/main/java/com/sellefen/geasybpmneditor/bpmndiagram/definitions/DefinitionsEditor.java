/*
 * A GWT Composite that stores the DiagramController given to its constructor in a private field,
 * so the editor can use it.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.definitions;

import com.sellefen.geasytools.diagrameditor.DiagramController;
import com.google.gwt.user.client.ui.Composite;

/**
 * Editor for definitions.
 *
 */
public class DefinitionsEditor extends Composite
{
	private DiagramController controller;
	
	public DefinitionsEditor(DiagramController controller)
	{
		this.controller = controller;
	}
}
