/*
 * One-step wizard in a popup window that asks for the name of a new BPMN project. The view holds
 * one pending project instance, and its name follows the text field. On Finish with a non-blank
 * name, it fires a completion event carrying that instance on the plugin's event bus, hides the
 * window and starts a fresh instance. open clears the field and shows the window; Cancel and close
 * only hide it, so the pending instance remains.
 */
package com.sellefen.geasybpmneditor.client.plugin.bpmn;

import com.sellefen.geasytools.gwtextwidgets.wizard.Wizard;
import com.sellefen.geasytools.gwtextwidgets.wizard.WizardFrame;
import com.sellefen.geasytools.webeditor.api.plugin.IProjectPlugin;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.INewProjectConfigurationView;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.events.NewProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.view.ProjectConfigurationView;
import com.sellefen.geasytools.widgets.ext.api.wizard.IFrame;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IBackEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.ICancelEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IFinishEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.ILoadEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.INextEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IWizardHandler;
import com.google.gwt.user.client.ui.Widget;
import com.gwtext.client.widgets.HTMLPanel;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.Window;
import com.gwtext.client.widgets.form.Field;
import com.gwtext.client.widgets.form.FormPanel;
import com.gwtext.client.widgets.form.TextField;
import com.gwtext.client.widgets.form.event.TextFieldListenerAdapter;

import java.util.ArrayList;

public class NewBPMNProjectConfigurationView extends ProjectConfigurationView
		implements INewProjectConfigurationView {

	private Wizard wizard;

	private Window window;

	/**
	 * Replaced after each completed Finish, so an instance already sent in an event is not renamed
	 * later by this view.
	 */
	private BPMNProjectInstance bpmnProjectInstance;

	private BPMNProjectPlugin plugin;
	
	/**
	 * Created by getFrame1 during construction; open and the Finish handler depend on it being
	 * set.
	 */
	private TextField projectName;

	public NewBPMNProjectConfigurationView(BPMNProjectPlugin plugin) {
		// Assigned before the window is built, because the title reads the project type through
		// getProjectPlugin.
		this.plugin = plugin;
		bpmnProjectInstance = new BPMNProjectInstance();
		
		// New process configuration popup window
		window = new Window("New "
				+ getProjectPlugin().getProjectType().getName() + " Project");
		window.setResizable(false);
		// HIDE keeps the window after it is closed, so open can show the same one again.
		window.setCloseAction(Window.HIDE);

		// Wizard configuration : a single step
		wizard = new Wizard(500, 200);
		ArrayList<IFrame> frames = new ArrayList<IFrame>();
		// getFrame1 needs the wizard created just above, and it also creates projectName.
		frames.add(getFrame1());
		wizard.setFrames(frames);

		window.add(wizard);

		// specific handling of newly created process action.
		wizard.addHandler(new IWizardHandler() {

			public void onNext(INextEvent event) {

			}

			public void onLoad(ILoadEvent event) {

			}

			public void onFinish(IFinishEvent event) {
				// The project takes the name in the field, which may not be blank.
				String name = projectName.getValueAsString();
				// The name is stored before the check, so even a blank name overwrites the pending
				// one. For example, "   " trims to length 0, nothing is fired and the window stays
				// open.
				NewBPMNProjectConfigurationView.this.bpmnProjectInstance.setName(name);
				if (name == null || name.trim().length() == 0) {
					return;
				}
				// The plugin's event bus must already be set, or this call fails.
				NewBPMNProjectConfigurationView.this.plugin.getEventBus()
						.fireEvent(new NewProjectConfigurationCompleteEvent(NewBPMNProjectConfigurationView.this.bpmnProjectInstance));
				NewBPMNProjectConfigurationView.this.window.hide();
				// The next Finish sends a project of its own.
				bpmnProjectInstance = new BPMNProjectInstance();
			}

			public void onCancel(ICancelEvent event) {
				NewBPMNProjectConfigurationView.this.window.hide();
			}

			public void onBack(IBackEvent event) {
			}
		});

	}

	public void close() {
		window.hide();

	}

	public void open() {
		// Clears the field for each new project; the pending instance keeps its old name until a
		// change event or Finish sets it.
		projectName.setValue("");
		
		window.show();

	}

	public void refresh() {

	}

	private WizardFrame getFrame1() {
		WizardFrame wf1 = new WizardFrame(wizard);
		Panel headerPanel = new HTMLPanel(
				"<b>New BPMN 2.0 Workflow Project</b> <br> "
						+ "<span>Configure project</span>");
		headerPanel.setHeight(50);

		FormPanel formPanel = new FormPanel();
		formPanel.setBorder(false);
		formPanel.setLabelWidth(75);
		
		projectName = new TextField("Project name", "projectName", 230);
		projectName.addListener(new TextFieldListenerAdapter() {
			
			@Override
			public void onChange(Field field, Object newVal, Object oldVal) {
								
				// The new value is cast to String.
				NewBPMNProjectConfigurationView.this.bpmnProjectInstance.setName((String)newVal);
			}
		});
		// This only marks a blank field invalid in the form; the check in onFinish is what stops
		// the event.
		projectName.setAllowBlank(false);
		formPanel.add(projectName);
		wf1.add(headerPanel);
		wf1.add(formPanel);
		
		

		return wf1;
	}

	public IProjectPlugin getProjectPlugin() {
		return plugin;
	}

	public Widget asWidget() {
		return null;
	}

	public void startProcessing() {

	}

	public void stopProcessing() {

	}
}
