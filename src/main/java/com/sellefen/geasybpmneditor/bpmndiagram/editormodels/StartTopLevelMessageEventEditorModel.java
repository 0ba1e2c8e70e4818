/*
 * Editor model for top-level start message events, inheriting everything from CommonEditorModel.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.editormodels;

public class StartTopLevelMessageEventEditorModel extends CommonEditorModel {

}
