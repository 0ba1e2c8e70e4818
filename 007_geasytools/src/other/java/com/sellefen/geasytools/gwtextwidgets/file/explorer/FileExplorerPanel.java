/*
 * Lays out a folder pane and a file pane side by side in one panel, with Validate and Cancel
 * buttons in a bottom toolbar. Load and selection events from either pane are fired again from
 * this widget, so callers listen here instead of on the panes. Size and title setters act on the
 * main panel, and the file and folder lists go straight to their panes.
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

public class FileExplorerPanel
		extends
			com.sellefen.geasytools.widgets.ext.impl.file.explorer.FileExplorerPanel
	{
		private FilePanel filePanel;
		private FolderPanel folderPanel;
		private Panel mainPanel;
		
		private ToolbarButton cancelBtn;
		private ToolbarButton validateBtn;
		
		public FileExplorerPanel()
		{
			mainPanel = new Panel();
			mainPanel.setWidth(650);
			
			filePanel = new FilePanel();
			filePanel.setWidth(325);
			filePanel.setHeight(300);
			
			filePanel.addHandler(new IFilePanelHandler()
					{

						@Override
						public void onFilesLoaded(IFilesLoadedEvent event) {
							
							// The cast goes through Object to reach GwtEvent, so it compiles, but
							// it throws ClassCastException at run time unless the pane's event
							// object really is a GwtEvent.
							FileExplorerPanel.this.fireEvent((GwtEvent) (Object) event);							
						}

						@Override
						public void onFilesSelected(IFileSelectedEvent event) {
							
							FileExplorerPanel.this.fireEvent((GwtEvent) (Object) event);
							
						}
				
					});
			
			folderPanel = new FolderPanel();
			folderPanel.setWidth(300);
			folderPanel.setHeight(300);
			
			// Folder events are fired again in the same way as file events, and the same cast rule
			// holds.
			folderPanel.addHandler(new IFolderPanelHandler()
					{

						@Override
						public void onFoldersLoaded(IFoldersLoadedEvent event) {
							
							FileExplorerPanel.this.fireEvent((GwtEvent) (Object) event);
							
						}

						@Override
						public void onFolderSelected(IFolderSelectedEvent event) {
							
							FileExplorerPanel.this.fireEvent((GwtEvent) (Object) event);
							
						}
				
					});
			
			// Child order sets the column order, so folders sit left of files; the widths add up
			// as 300 + 25 + 325 = 650, the main panel width.
			mainPanel.setLayout(new HorizontalLayout(25));
			mainPanel.add(folderPanel);
			mainPanel.add(filePanel);
		
			Toolbar tb = new Toolbar();
			// The fill pushes both buttons to the right edge of the toolbar.
			tb.addFill();
			// The cast holds because the getters build ToolbarButton instances; calling them here
			// also creates the buttons.
			tb.addButton((ToolbarButton) getValidateBtn());
			tb.addButton((ToolbarButton) getCancelBtn());
			
			mainPanel.setBottomToolbar(tb);
			
			initWidget(mainPanel);
		}

		@Override
		public IButton getCancelBtn() {
			// The button is created on the first call, so the constructor and later callers share
			// one button and its text is set only once.
			if(cancelBtn == null)
			{
				cancelBtn = new ToolbarButton();
				cancelBtn.setText("Cancel");
			}
			return cancelBtn;
		}
	
		@Override
		public IButton getValidateBtn() {
			if(validateBtn == null)
			{
				validateBtn = new ToolbarButton();
				validateBtn.setText("Validate");
			}
			
			return validateBtn;
		}
		
		@Override
		public void setTitle(String title)
		{
			mainPanel.setTitle(title);
		}
		
		@Override
		public void setHeight(int height)
		{
			mainPanel.setHeight(height);
		}
		
		@Override
		public void setWidth(int width)
		{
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
