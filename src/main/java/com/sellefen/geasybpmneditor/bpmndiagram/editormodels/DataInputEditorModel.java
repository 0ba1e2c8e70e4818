/*
 * Adds no members to DataObjectEditorModel; it only provides a distinct type.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.editormodels;

@SuppressWarnings("serial")
public class DataInputEditorModel extends DataObjectEditorModel {
}
