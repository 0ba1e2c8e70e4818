package com.sellefen.bpmneditor.mapping.client.ui;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.mapping.client.ui.assign.AssignmentEndCallBack;
import com.sellefen.bpmneditor.mapping.client.ui.assign.AssignmentPanel;
import com.sellefen.bpmneditor.mapping.client.ui.upload.InformationExtractionCallback;

/**
 * What a mapping window does at each of its steps: when it opens, when files were uploaded (or taken
 * from a file repository) and when the user ends the assignment.
 */
public interface PageChangeListener {

	void onWindowInit(String userId);

	/**
	 * Extracts the information of the user's files and hands it to the callback, which shows it.
	 */
	void onUploadEnd(String userId, InformationExtractionCallback callback);

	/**
	 * Checks the assignment and goes on with it; the callback reports an error or the end.
	 */
	void onAssignmentEnd(String userId, DefinitionsBean defs, AssignmentPanel assignmentPanel,
			AssignmentEndCallBack callback);
}
