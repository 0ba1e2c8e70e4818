/*
 * Builds a non-resizable window with a header and a one-frame wizard. The frame has a folder panel
 * listing project types, and beside it an import-format combo box, a read-only description and a
 * file uploader. setAvailableProjectTypes turns project types into folders for the panel, and the
 * getters hand the widgets to other code, which reacts to folder choice, fills the formats and
 * drives the upload. No wizard handler is added here. refresh readies the uploader for another
 * file, and every hide pushes an empty history token.
 */
package com.sellefen.geasytools.webeditor.ui.project.configuration.view;

import com.sellefen.geasytools.gwtextwidgets.file.FolderPanel;
import com.sellefen.geasytools.gwtextwidgets.input.ComboBox;
import com.sellefen.geasytools.gwtextwidgets.wizard.Wizard;
import com.sellefen.geasytools.gwtextwidgets.wizard.WizardFrame;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.IImportProjectConfigurationView;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.view.AbstractOpenProjectConfigurationView;
import com.sellefen.geasytools.widgets.core.api.input.IComboBox;
import com.sellefen.geasytools.widgets.ext.api.file.IFolderPanel;
import com.sellefen.geasytools.widgets.ext.api.wizard.IFrame;
import com.sellefen.geasytools.widgets.ext.api.wizard.IWizard;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.api.domain.project.IProjectType;
import com.google.gwt.user.client.History;
import com.google.gwt.user.client.ui.HasValue;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.TextArea;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;
import com.gwtext.client.widgets.Component;
import com.gwtext.client.widgets.HTMLPanel;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.Window;
import com.gwtext.client.widgets.event.WindowListenerAdapter;
import com.gwtext.client.widgets.layout.HorizontalLayout;

import gwtupload.client.IFileInput.FileInputType;
import gwtupload.client.IUploader;
import gwtupload.client.SingleUploader;

import java.util.ArrayList;
import java.util.List;

/**
 * Window used to import a project from a file: the project types as folders, the import formats
 * of the chosen type with the description of the chosen format, and the file to upload.
 */
public class ImportProjectConfigurationView implements IImportProjectConfigurationView {

	private Window window;

	private Wizard wizard;

	/**
	 * Assigned in getFrame1, so it and uploader stay null until the constructor has built the
	 * frame; setAvailableProjectTypes relies on that having happened.
	 */
	private FolderPanel folderPanel;

	private ComboBox<IProjectInstanceFormat> importFormat = new ComboBox<IProjectInstanceFormat>();

	private TextArea importFormatDescription = new TextArea();

	private SingleUploader uploader;

	public ImportProjectConfigurationView() {
		window = new Window("Import a project");

		wizard = new Wizard(650, 300);
		ArrayList<IFrame> frames = new ArrayList<IFrame>();
		// getFrame1 must run after wizard is assigned, since the frame is created with it.
		frames.add(getFrame1());
		wizard.setFrames(frames);

		Panel headerPanel = new HTMLPanel("<b>Import a Project</b> <br> "
				+ "<span>Select the project type and the format, then choose the file to import</span>");
		headerPanel.setHeight(50);
		headerPanel.setMargins(0, 0, 0, 5);

		window.add(headerPanel);
		window.add(wizard);
		// HIDE lets open() show this same window again after the close tool is used.
		window.setCloseAction(Window.HIDE);
		window.setResizable(false);
		window.addListener(new WindowListenerAdapter() {
			@Override
			public void onHide(Component component) {
				// A later File > Import is a new history item again.
				History.newItem("");
			}
		});
	}

	private WizardFrame getFrame1() {
		WizardFrame frame = new WizardFrame(wizard);
		// Borderless panel that lays the folder tree and the form side by side.
		Panel panel = new Panel();
		panel.setBorder(false);
		panel.setLayout(new HorizontalLayout(25));

		folderPanel = new FolderPanel();
		folderPanel.setTitle("Project types");
		folderPanel.setWidth(300);
		folderPanel.setHeight(250);
		panel.add(folderPanel);

		// Uses the browser's own file input; the uploader sits last in the form, under the
		// description.
		uploader = new SingleUploader(FileInputType.BROWSER_INPUT, null, null);
		importFormatDescription.setReadOnly(true);
		importFormatDescription.setVisibleLines(4);
		importFormatDescription.setWidth("300px");
		VerticalPanel form = new VerticalPanel();
		form.setSpacing(4);
		form.add(new Label("Import format"));
		form.add(importFormat);
		form.add(new Label("Description"));
		form.add(importFormatDescription);
		form.add(new Label("File to import"));
		form.add(uploader);
		panel.add(form);

		frame.add(panel);
		return frame;
	}

	/**
	 * Each project type becomes a folder through AbstractOpenProjectConfigurationView.toFolders.
	 */
	public void setAvailableProjectTypes(List<IProjectType> projectTypes) {
		folderPanel.setFolders(AbstractOpenProjectConfigurationView.toFolders(projectTypes));
	}

	public IFolderPanel getFolderPanel() {
		return folderPanel;
	}

	/**
	 * Returns the field itself, so formats set by other code appear in the form at once.
	 */
	public IComboBox<IProjectInstanceFormat> getImportFormat() {
		return importFormat;
	}

	public HasValue<String> getImportFormatDescription() {
		return importFormatDescription;
	}

	public IUploader getUploader() {
		return uploader;
	}

	public IWizard getWizard() {
		return wizard;
	}

	public void open() {
		window.show();
	}

	public void close() {
		window.hide();
	}

	/**
	 * Makes the uploader ready for the next file.
	 */
	public void refresh() {
		uploader.reset();
	}

	public Widget asWidget() {
		return window;
	}

	/**
	 * startProcessing and stopProcessing change nothing in this view.
	 */
	public void startProcessing() {
	}

	public void stopProcessing() {
	}
}
