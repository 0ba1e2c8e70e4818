/*
 * Searches one repository and lets the user import what it finds. The panel offers fields for the
 * root URL and the phrase, one check box per criterion, and a Search button. search sends the
 * checked criteria and the phrase through the repository's form data to the service. The result
 * becomes either a message or a name-sorted list of files, each row with an Add button. Add
 * imports that file and, on success, runs the onFileAdded command. A single message label serves
 * both search and import, so it shows whichever finished last.
 */
package com.sellefen.bpmneditor.mapping.client.ui.repository;

import com.sellefen.bpmneditor.mapping.client.file.upload.repository.FileRepositoryDescription;
import com.sellefen.bpmneditor.mapping.client.file.upload.service.FileRepositoryService;
import com.sellefen.bpmneditor.mapping.client.file.upload.service.FileRepositoryServiceAsync;
import com.sellefen.bpmneditor.mapping.client.file.upload.service.to.SearchResult;
import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.CheckBox;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Label;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.widgets.Button;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.event.ButtonListenerAdapter;
import com.gwtext.client.widgets.form.TextField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Searches one file repository, at the root URL the user gives, by a phrase matched against the
 * chosen criteria, and lists the matching files; adding one takes it into the user's files.
 */
public class RepositorySearchPanel extends Panel {

	/**
	 * The RPC proxy targets the fileRepositoryService path relative to the module base URL.
	 */
	private final FileRepositoryServiceAsync service = GWT.create(FileRepositoryService.class);
	private final FileRepositoryDescription repository;
	private final String userId;
	private final Command onFileAdded;
	private final TextField rootURL = new TextField("Registry URL", "rootURL", 250);
	private final TextField searchPhrase = new TextField("Search", "searchPhrase", 250);
	private final List<CheckBox> criteria = new ArrayList<CheckBox>();
	private final FlowPanel results = new FlowPanel();
	private final Label message = new Label();

	/**
	 * onFileAdded runs once a file was taken into the user's files.
	 */
	public RepositorySearchPanel(FileRepositoryDescription repository, String userId, Command onFileAdded) {
		super(repository.getName());
		this.repository = repository;
		this.userId = userId;
		this.onFileAdded = onFileAdded;
		add(rootURL);
		add(searchPhrase);
		FlowPanel criteriaPanel = new FlowPanel();
		for (String criterion : repository.getCriteria()) {
			CheckBox box = new CheckBox(criterion);
			// Only the first box finds the list still empty, so only the first criterion starts
			// checked; for criteria name and description, name is checked and description is not.
			box.setValue(criteria.isEmpty());
			criteria.add(box);
			criteriaPanel.add(box);
		}
		add(criteriaPanel);
		Button search = new Button();
		search.setText("Search");
		search.addListener(new ButtonListenerAdapter() {
			@Override
			public void onClick(Button button, EventObject e) {
				search();
			}
		});
		add(search);
		add(message);
		add(results);
	}

	public void setRootURL(String url) {
		rootURL.setValue(url);
	}

	public void setSearchPhrase(String phrase) {
		searchPhrase.setValue(phrase);
	}

	public void search() {
		// Chosen criteria keep the repository's order; with none checked an empty list is still
		// sent.
		List<String> chosen = new ArrayList<String>();
		for (CheckBox box : criteria) {
			if (box.getValue()) {
				chosen.add(box.getText());
			}
		}
		showMessage("Searching...");
		// Results are cleared at once so an earlier list does not stay while the answer is
		// pending.
		results.clear();
		service.searchFile(repository, rootURL.getValueAsString(),
				repository.createSearchFormData(searchPhrase.getValueAsString(), chosen),
				new AsyncCallback<SearchResult>() {
					public void onFailure(Throwable caught) {
						showMessage(caught.getMessage());
					}

					public void onSuccess(SearchResult result) {
						// An error message wins over any files the result carries; the list stays
						// empty.
						if (result.getErrorMessage() != null && !result.getErrorMessage().equals("")) {
							results.clear();
							showMessage(result.getErrorMessage());
						} else {
							showResult(result.getFiles());
						}
					}
				});
	}

	/**
	 * Lists the found files by name, each with a button that adds it.
	 */
	public void showResult(Map<String, String> found) {
		results.clear();
		// The count is taken from the map, e.g. three entries give "3 service(s) found."
		showMessage(found.isEmpty() ? "No service matches the search." : found.size() + " service(s) found.");
		// The TreeMap copy sorts the rows by file name in natural String order, where uppercase
		// comes before lowercase, without changing the given map.
		for (final Map.Entry<String, String> file : new TreeMap<String, String>(found).entrySet()) {
			HorizontalPanel row = new HorizontalPanel();
			row.add(new Label(file.getKey()));
			Button add = new Button();
			add.setText("Add");
			add.addListener(new ButtonListenerAdapter() {
				@Override
				public void onClick(Button button, EventObject e) {
					// The key is the file's name and the value its repository id, passed here name
					// first.
					importFile(file.getKey(), file.getValue());
				}
			});
			row.add(add);
			results.add(row);
		}
	}

	public String getMessage() {
		return message.getText();
	}

	public int getResultCount() {
		// There is one row per listed file, so the count is zero before a search, after an error
		// and while a search is pending.
		return results.getWidgetCount();
	}

	private void importFile(final String name, String id) {
		// The root URL is read at click time, so an edit made after the search is used for the
		// import.
		service.importFile(userId, repository, rootURL.getValueAsString(), id, name, new AsyncCallback<String>() {
			public void onFailure(Throwable caught) {
				showMessage(caught.getMessage());
			}

			public void onSuccess(String error) {
				// Only null means the import succeeded; any other string is shown and onFileAdded
				// does not run.
				if (error != null) {
					showMessage(error);
				} else {
					showMessage(name + " was added to the files.");
					onFileAdded.execute();
				}
			}
		});
	}

	private void showMessage(String text) {
		message.setText(text);
	}
}
