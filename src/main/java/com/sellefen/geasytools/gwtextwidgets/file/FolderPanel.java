/*
 * Entry i of the single-selection list box stands for getFolders().get(i), because setFolders
 * rebuilds the entries in the order given before the base class stores them. A change fires the
 * folder at the selected index.
 */
package com.sellefen.geasytools.gwtextwidgets.file;

import com.sellefen.geasytools.widgets.ext.api.file.IFolder;
import com.sellefen.geasytools.widgets.ext.impl.file.event.FolderSelectedEvent;
import com.google.gwt.event.dom.client.ChangeEvent;
import com.google.gwt.event.dom.client.ChangeHandler;
import com.google.gwt.user.client.ui.ListBox;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.layout.FitLayout;

import java.util.List;

/**
 * Lists folders by name in a titled panel; choosing one fires it.
 */
public class FolderPanel extends com.sellefen.geasytools.widgets.ext.impl.file.FolderPanel {

	private Panel panel = new Panel("Folders");
	private ListBox list = new ListBox(false);

	public FolderPanel() {
		list.setVisibleItemCount(10);
		list.setWidth("100%");
		list.addChangeHandler(new ChangeHandler() {
			public void onChange(ChangeEvent event) {
				int index = list.getSelectedIndex();
				// getSelectedIndex returns -1 when nothing is selected, and then no event fires.
				if (index >= 0) {
					fireEvent(new FolderSelectedEvent(getFolders().get(index)));
				}
			}
		});
		panel.setLayout(new FitLayout());
		panel.add(list);
		initWidget(panel);
	}

	@Override
	public void setFolders(List<IFolder> folders) {
		list.clear();
		for (IFolder folder : folders) {
			list.addItem(folder.getName());
		}
		super.setFolders(folders);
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
		// The list is 30 pixels shorter than the panel; for example, 200 gives 170px.
		list.setHeight((height - 30) + "px");
	}
}
