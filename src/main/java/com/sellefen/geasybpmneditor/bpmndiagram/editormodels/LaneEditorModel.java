/*
 * Declares no members; all of its state comes from CommonEditorModel.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.editormodels;

@SuppressWarnings("serial")
public class LaneEditorModel extends CommonEditorModel {

}
