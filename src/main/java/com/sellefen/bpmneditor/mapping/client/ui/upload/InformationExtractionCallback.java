package com.sellefen.bpmneditor.mapping.client.ui.upload;

import com.sellefen.bpmneditor.mapping.client.file.upload.FileInformationNode;

import java.util.List;

/**
 * Receives the information extracted from the user's files, as trees of nodes.
 */
public interface InformationExtractionCallback {

	void onError(String message);

	void onInformationRetrieved(List<FileInformationNode> information);
}
