/*
 * Builds a file picker from a folder list and a file list laid out side by side, with Validate and
 * Cancel buttons on a bottom toolbar. Selection and load events from both child panels are fired
 * again from this widget, so listeners attach to the explorer rather than to its children. Title
 * and size calls act on the outer panel, while file and folder lists go straight to their own
 * child panel.
 */
package com.sellefen.geasytools.gwtextwidgets.file.explorer;

import com.sellefen.geasytools.gwtextwidgets.button.ToolbarButton;
import com.sellefen.geasytools.gwtextwidgets.file.FilePanel;
import com.sellefen.geasytools.gwtextwidgets.file.FolderPanel;
import com.sellefen.geasytools.widgets.core.api.button.IButton;
import com.sellefen.geasytools.widgets.ext.api.file.IFile;
import com.sellefen.geasytools.widgets.ext.api.file.IFolder;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFilePanelHandler;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFileSelectedEvent;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFilesLoadedEvent;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFolderPanelHandler;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFolderSelectedEvent;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFoldersLoadedEvent;
import com.google.gwt.event.shared.GwtEvent;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.Toolbar;
import com.gwtext.client.widgets.layout.HorizontalLayout;

import java.util.List;

public class FileExplorerPanel extends
		com.sellefen.geasytools.widgets.ext.impl.file.explorer.FileExplorerPanel {

	private FilePanel filePanel;
	private FolderPanel folderPanel;
	/**
	 * Outer container wrapped by initWidget; the title and size setters act on it.
	 */
	private Panel mainPanel = new Panel();
	private ToolbarButton cancelBtn;
	private ToolbarButton validateBtn;

	public FileExplorerPanel() {

		mainPanel.setWidth(650);

		filePanel = new FilePanel();
		filePanel.setWidth(325);
		filePanel.setHeight(300);
		// Relays the file panel's events unchanged; the cast expects each event to be a GwtEvent.
		filePanel.addHandler(new IFilePanelHandler() {
			@Override
			public void onFilesSelected(IFileSelectedEvent event) {
				FileExplorerPanel.this.fireEvent((GwtEvent<?>) event);
			}

			@Override
			public void onFilesLoaded(IFilesLoadedEvent event) {
				FileExplorerPanel.this.fireEvent((GwtEvent<?>) event);
			}
		});

		folderPanel = new FolderPanel();
		folderPanel.setWidth(300);
		folderPanel.setHeight(300);
		folderPanel.addHandler(new IFolderPanelHandler() {
			@Override
			public void onFolderSelected(IFolderSelectedEvent event) {
				FileExplorerPanel.this.fireEvent((GwtEvent<?>) event);
			}

			@Override
			public void onFoldersLoaded(IFoldersLoadedEvent event) {
				FileExplorerPanel.this.fireEvent((GwtEvent<?>) event);
			}
		});

		// Folders are added first, so they sit on the left, with a 25-pixel gap before the files.
		mainPanel.setLayout(new HorizontalLayout(25));
		mainPanel.add(folderPanel);
		mainPanel.add(filePanel);

		Toolbar tb = new Toolbar();
		// The fill pushes both buttons to the right end of the toolbar.
		tb.addFill();
		// Goes through the getters so the buttons are created before they are added; the cast
		// holds because each getter builds a ToolbarButton.
		tb.addButton((com.gwtext.client.widgets.ToolbarButton) getValidateBtn());
		tb.addButton((com.gwtext.client.widgets.ToolbarButton) getCancelBtn());

		mainPanel.setBottomToolbar(tb);

		initWidget(mainPanel);
	}

	@Override
	public IButton getCancelBtn() {
		// Created on the first call and reused after that, so the constructor and outside callers
		// get the same button.
		if (cancelBtn == null) {
			cancelBtn = new ToolbarButton();
			cancelBtn.setText("Cancel");
		}

		return cancelBtn;
	}

	@Override
	public IButton getValidateBtn() {
		if (validateBtn == null) {
			validateBtn = new ToolbarButton();
			validateBtn.setText("Validate");
		}

		return validateBtn;
	}

	@Override
	public void setTitle(String title) {
		mainPanel.setTitle(title);
	}

	@Override
	public void setHeight(int height) {
		mainPanel.setHeight(height);
	}

	@Override
	public void setWidth(int width) {
		mainPanel.setWidth(width);
	}

	@Override
	public void setFiles(List<IFile> files) {
		filePanel.setFiles(files);
	}

	@Override
	public void setFolders(List<IFolder> folders) {
		folderPanel.setFolders(folders);
	}
}
