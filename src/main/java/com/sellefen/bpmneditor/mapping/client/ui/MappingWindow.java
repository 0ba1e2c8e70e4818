/*
 * Builds a window with three parts: a west column holding an uploader and one
 * RepositorySearchPanel per repository, an assignment panel in the center, and a status line at
 * the south, with an Export button below. A successful upload and an import from any repository
 * both lead to extractInformation. That asks the listener for the trees, and its callback puts
 * them into the assignment panel or shows the error. Export leads to endAssignment, whose callback
 * either hides the window or swaps its content for the listener's result panel. Each show first
 * runs the listener's init for the user.
 */
package com.sellefen.bpmneditor.mapping.client.ui;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.mapping.client.file.upload.FileInformationNode;
import com.sellefen.bpmneditor.mapping.client.file.upload.repository.FileRepositoryDescription;
import com.sellefen.bpmneditor.mapping.client.ui.assign.AssignmentEndCallBack;
import com.sellefen.bpmneditor.mapping.client.ui.assign.AssignmentPanel;
import com.sellefen.bpmneditor.mapping.client.ui.repository.RepositorySearchPanel;
import com.sellefen.bpmneditor.mapping.client.ui.upload.InformationExtractionCallback;
import com.google.gwt.core.client.GWT;
import com.google.gwt.http.client.URL;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.ui.HTML;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.core.RegionPosition;
import com.gwtext.client.widgets.Button;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.Toolbar;
import com.gwtext.client.widgets.ToolbarButton;
import com.gwtext.client.widgets.Window;
import com.gwtext.client.widgets.event.ButtonListenerAdapter;
import com.gwtext.client.widgets.layout.BorderLayout;
import com.gwtext.client.widgets.layout.BorderLayoutData;

import java.util.ArrayList;
import java.util.List;

import gwtupload.client.IUploadStatus.Status;
import gwtupload.client.IUploader;
import gwtupload.client.SingleUploader;

/**
 * The window where the user maps the diagram elements to information of files: the files are
 * uploaded (to the file management service, in the user's folder) or taken from the given file
 * repositories; the listener extracts their information, shown as a tree; the user drags it onto
 * the elements; the listener then checks and uses the mapping.
 */
public class MappingWindow extends Window {

	private final DefinitionsBean defs;
	private final String userId;
	private final PageChangeListener listener;
	private final AssignmentPanel assignmentPanel;
	private final List<RepositorySearchPanel> searchPanels = new ArrayList<RepositorySearchPanel>();
	private final HTML status = new HTML();

	/**
	 * Errors go to the status line, and extracted trees go straight into the assignment panel.
	 */
	private final InformationExtractionCallback extractionCallback = new InformationExtractionCallback() {
		public void onError(String message) {
			showStatus(message);
		}

		public void onInformationRetrieved(List<FileInformationNode> information) {
			assignmentPanel.setInformation(information);
		}
	};

	private final AssignmentEndCallBack assignmentCallback = new AssignmentEndCallBack() {
		public void onError(String message) {
			showStatus(message);
		}

		// When the window stays open, clear empties it first, so the result panel alone fills the
		// center.
		public void onMappingOK(Panel resultPanel, boolean closeWindow) {
			if (closeWindow) {
				hide();
			} else {
				clear();
				add(resultPanel, new BorderLayoutData(RegionPosition.CENTER));
			}
		}
	};

	public MappingWindow(DefinitionsBean defs, String userId, PageChangeListener listener,
			List<FileRepositoryDescription> repositories) {
		super("Map the diagram elements to WSDL operations");
		this.defs = defs;
		this.userId = userId;
		this.listener = listener;
		// With the CLOSE action, closing destroys the window instead of hiding it, so it cannot be
		// shown again afterwards.
		setCloseAction(Window.CLOSE);
		setLayout(new BorderLayout());

		Panel sources = new Panel();
		sources.setBorder(false);
		Panel upload = new Panel("Upload a WSDL file");
		SingleUploader uploader = new SingleUploader();
		// The user id is query-encoded so an id holding characters such as & or = still arrives as
		// one parameter, which FileManagementServiceImpl reads to pick the user's folder.
		uploader.setServletPath(GWT.getModuleBaseURL() + "fileManagementService?userId=" + URL.encodeQueryString(userId));
		uploader.addOnFinishUploadHandler(new IUploader.OnFinishUploaderHandler() {
			public void onFinish(IUploader u) {
				// Only a successful upload refreshes the tree; a failed or cancelled one leaves
				// the shown information as it is.
				if (u.getStatus() == Status.SUCCESS) {
					extractInformation();
				}
			}
		});
		upload.add(uploader);
		sources.add(upload);
		// One command shared by every search panel, run after a file is imported, so the tree is
		// rebuilt from all of the user's files.
		Command refresh = new Command() {
			public void execute() {
				extractInformation();
			}
		};
		// Panels follow the order of the list; with an empty list only the upload panel appears.
		for (FileRepositoryDescription repository : repositories) {
			RepositorySearchPanel search = new RepositorySearchPanel(repository, userId, refresh);
			searchPanels.add(search);
			sources.add(search);
		}
		add(sources, new BorderLayoutData(RegionPosition.WEST));

		// The assignment panel collects the diagram elements from defs here, once, when the window
		// is built.
		assignmentPanel = new AssignmentPanel(defs);
		add(assignmentPanel, new BorderLayoutData(RegionPosition.CENTER));
		add(status, new BorderLayoutData(RegionPosition.SOUTH));

		Toolbar toolbar = new Toolbar();
		ToolbarButton export = new ToolbarButton("Export");
		export.addListener(new ButtonListenerAdapter() {
			@Override
			public void onClick(Button button, EventObject e) {
				endAssignment();
			}
		});
		toolbar.addFill();
		toolbar.addButton(export);
		setBottomToolbar(toolbar);
	}

	@Override
	public void show() {
		// The listener's init runs before the window appears, on every call to show.
		listener.onWindowInit(userId);
		super.show();
	}

	/**
	 * Has the listener extract the information of the user's files, which the tree then shows.
	 */
	public void extractInformation() {
		// Clearing first keeps an earlier error from staying on screen after a later request
		// succeeds.
		showStatus("");
		listener.onUploadEnd(userId, extractionCallback);
	}

	/**
	 * Has the listener check and use the mapping made.
	 */
	public void endAssignment() {
		showStatus("");
		// The listener reads the mapping made from the assignment panel it is handed.
		listener.onAssignmentEnd(userId, defs, assignmentPanel, assignmentCallback);
	}

	public AssignmentPanel getAssignmentPanel() {
		return assignmentPanel;
	}

	public List<RepositorySearchPanel> getRepositorySearchPanels() {
		return searchPanels;
	}

	/**
	 * Returns the text of the status line without its markup.
	 */
	public String getStatus() {
		return status.getText();
	}

	private void showStatus(String message) {
		// Messages are set as HTML, so any markup in them is rendered.
		status.setHTML(message);
	}
}
