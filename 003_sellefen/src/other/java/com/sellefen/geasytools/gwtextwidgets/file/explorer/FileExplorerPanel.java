/*
 * Builds a two-pane explorer: a folder panel and a file panel sit side by side in one main panel,
 * with Validate and Cancel buttons on its bottom toolbar. Selection and loading events from both
 * child panels are re-fired from this widget, so listeners register here rather than on the
 * children. Title and size setters act on the main panel, and file or folder lists are passed
 * straight to the matching child panel.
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

public class FileExplorerPanel extends com.sellefen.geasytools.widgets.ext.impl.file.explorer.FileExplorerPanel {

	private FilePanel filePanel;
	private FolderPanel folderPanel;
	private Panel mainPanel;

	private ToolbarButton cancelBtn;
	private ToolbarButton validateBtn;
	
	public FileExplorerPanel() {
		this.mainPanel = new Panel();
		// The width fits both panes plus the layout gap: 300 (folders) + 25 (gap) + 325 (files) =
		// 650.
		mainPanel.setWidth(650);
		filePanel = new FilePanel();
		filePanel.setWidth(325);
		filePanel.setHeight(300);
		filePanel.addHandler(new IFilePanelHandler() {
			@Override
			public void onFilesSelected(IFileSelectedEvent event) {
				// The cast is needed because fireEvent takes a GwtEvent, so each event from the
				// child panels must be a GwtEvent at runtime.
				fireEvent((GwtEvent) event);
			}
			
			@Override
			public void onFilesLoaded(IFilesLoadedEvent event) {
				fireEvent((GwtEvent) event);
			}
		});
		folderPanel = new FolderPanel();
		folderPanel.setWidth(300);
		folderPanel.setHeight(300);
		folderPanel.addHandler(new IFolderPanelHandler() {
			@Override
			public void onFoldersLoaded(IFoldersLoadedEvent event) {
				fireEvent((GwtEvent) event);
			}
			
			@Override
			public void onFolderSelected(IFolderSelectedEvent event) {
				fireEvent((GwtEvent) event);
			}
		});
		mainPanel.setLayout(new HorizontalLayout(25));
		mainPanel.add(folderPanel);
		mainPanel.add(filePanel);
		
		Toolbar tb = new Toolbar();
		// The fill comes first so that it takes the free space and pushes both buttons to the
		// right end.
		tb.addFill();
		// The getter creates the button on first use and always returns this class's
		// ToolbarButton, so the cast holds. Later getter calls return this same toolbar instance.
		tb.addButton(((com.gwtext.client.widgets.ToolbarButton)getValidateBtn()));
		tb.addButton(((com.gwtext.client.widgets.ToolbarButton)getCancelBtn()));
		mainPanel.setBottomToolbar(tb);
		
		this.initWidget(mainPanel);
	}
	
	@Override
	public IButton getCancelBtn() {
		// The constructor has already called this getter, so the button normally exists by the
		// time outside code calls it.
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
		// The title goes to the inner panel that was passed to initWidget.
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
