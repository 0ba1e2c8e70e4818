package com.sellefen.bpmneditor.mapping.client.ui.assign;

import com.gwtext.client.widgets.Panel;

/**
 * Tells the mapping window how the end of the assignment went.
 */
public interface AssignmentEndCallBack {

	/**
	 * The assignment is refused or failed; the window shows the message and stays open.
	 */
	void onError(String message);

	/**
	 * The assignment is done. With closeWindow the window closes; otherwise it shows the result panel.
	 */
	void onMappingOK(Panel resultPanel, boolean closeWindow);
}
