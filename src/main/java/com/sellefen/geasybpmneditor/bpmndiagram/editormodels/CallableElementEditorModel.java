/*
 * Adds no state to CommonEditorModel; ProcessEditorModel extends it.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.editormodels;

@SuppressWarnings("serial")
public class CallableElementEditorModel extends CommonEditorModel {
	
}
