/*
 * Adds nothing to CommonEditorModel; the data input and output models extend it.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.editormodels;

@SuppressWarnings("serial")
public class DataObjectEditorModel extends CommonEditorModel {
}
