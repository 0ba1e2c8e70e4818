/*
 * Keeps the list box entries in the same order as the files passed to setFiles, so entry i stands
 * for getFiles().get(i). On each change, the handler collects every selected entry into a set and
 * fires it. When the last entry is deselected, the set is empty.
 */
package com.sellefen.geasytools.gwtextwidgets.file;

import com.sellefen.geasytools.widgets.ext.api.file.IFile;
import com.sellefen.geasytools.widgets.ext.impl.file.event.FilesSelectedEvent;
import com.google.gwt.event.dom.client.ChangeEvent;
import com.google.gwt.event.dom.client.ChangeHandler;
import com.google.gwt.user.client.ui.ListBox;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.layout.FitLayout;

import java.util.HashSet;
import java.util.List;

/**
 * Lists files by name in a titled panel; several can be chosen at once, and each change of the
 * choice fires the chosen files.
 */
public class FilePanel extends com.sellefen.geasytools.widgets.ext.impl.file.FilePanel {

	private Panel panel = new Panel("Files");
	private ListBox list = new ListBox(true);

	public FilePanel() {
		list.setVisibleItemCount(10);
		list.setWidth("100%");
		list.addChangeHandler(new ChangeHandler() {
			public void onChange(ChangeEvent event) {
				HashSet<IFile> selected = new HashSet<IFile>();
				for (int i = 0; i < list.getItemCount(); i++) {
					if (list.isItemSelected(i)) {
						selected.add(getFiles().get(i));
					}
				}
				fireEvent(new FilesSelectedEvent(selected));
			}
		});
		panel.setLayout(new FitLayout());
		panel.add(list);
		initWidget(panel);
	}

	@Override
	public void setFiles(List<IFile> files) {
		// The entries are rebuilt before the base class stores the list, which keeps the indexes
		// aligned.
		list.clear();
		for (IFile file : files) {
			list.addItem(file.getName());
		}
		super.setFiles(files);
	}

	@Override
	public void setTitle(String title) {
		panel.setTitle(title);
	}

	@Override
	public String getTitle() {
		return panel.getTitle();
	}

	public void setWidth(int width) {
		panel.setWidth(width);
	}

	public void setHeight(int height) {
		panel.setHeight(height);
		// The list is 30 pixels shorter than the panel; for example, 300 gives 270px.
		list.setHeight((height - 30) + "px");
	}
}
