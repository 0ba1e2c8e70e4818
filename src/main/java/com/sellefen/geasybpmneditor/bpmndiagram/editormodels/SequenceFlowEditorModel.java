/*
 * Extends CommonEditorModel with the sequence flow's condition, held as a single string.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.editormodels;

@SuppressWarnings("serial")
public class SequenceFlowEditorModel extends CommonEditorModel {

	/**
	 * Stored as raw text; nothing here parses or validates the expression, and null is allowed.
	 */
	private String conditionnalExpression;

	public String getConditionnalExpression() {
		return conditionnalExpression;
	}

	public void setConditionnalExpression(String conditionnalExpression) {
		this.conditionnalExpression = conditionnalExpression;
	}
	
	
}
