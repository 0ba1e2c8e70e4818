/*
 * Provides the new-project wizard for the executable BPMN type: a single-frame wizard inside a
 * window that asks for a project name. open clears the field and shows the window. On Finish, the
 * field's value goes into the pending instance, and a blank name stops there. Otherwise a
 * new-project event is fired on the plugin's static bus, the window is hidden and a fresh instance
 * is started. Cancel and close only hide the window, which is kept so it can be reused.
 */
package com.sellefen.geasybpmneditor.client.plugin.bpmn.executable;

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

public class NewExecutableBPMNProjectConfigurationView extends ProjectConfigurationView
        implements INewProjectConfigurationView {
    private Wizard wizard;
    private Window window;
    private ExecutableBPMNProjectInstance bpmnProjectInstance;
    private ExecutableBPMNProjectPlugin plugin;
    private TextField projectName;

    public NewExecutableBPMNProjectConfigurationView(ExecutableBPMNProjectPlugin plugin) {
        this.plugin = plugin;
        // The instance the first Finish sends; each Finish makes a new one for the next.
        bpmnProjectInstance = new ExecutableBPMNProjectInstance();

        // The title needs the plugin's project type already set. This holds because the plugin
        // declares its projectType field, and so initializes it, before the view that calls this
        // constructor.
        window = new Window("New " + getProjectPlugin().getProjectType().getName() + " Project");
        window.setResizable(false);
        // With HIDE, closing keeps the window and its wizard alive, so the next open shows the
        // same instance again.
        window.setCloseAction(Window.HIDE);

        wizard = new Wizard(500, 200);
        ArrayList<IFrame> frames = new ArrayList<IFrame>();
        // The wizard has only this frame, so Finish is the only way to create a project.
        frames.add(getFrame1());
        wizard.setFrames(frames);
        window.add(wizard);
        wizard.addHandler(new IWizardHandler() {

            public void onNext(INextEvent event) {
            }

            public void onLoad(ILoadEvent event) {
            }

            public void onFinish(IFinishEvent event) {
                // The project takes the name in the field, which may not be blank.
                bpmnProjectInstance.setName(projectName.getValueAsString());
                // For example, a name of three spaces trims to length zero. Finish then returns,
                // no event is fired and the window stays open.
                if (bpmnProjectInstance.getName() == null || bpmnProjectInstance.getName().trim().length() == 0) {
                    return;
                }
                // Uses the plugin's static bus, which exists only after the editor has called
                // setEventBus on the plugin.
                ExecutableBPMNProjectPlugin.getEventBus().fireEvent(new NewProjectConfigurationCompleteEvent(bpmnProjectInstance));
                window.hide();
                // The next Finish sends a project of its own.
                bpmnProjectInstance = new ExecutableBPMNProjectInstance();
            }

            public void onCancel(ICancelEvent event) {
                window.hide();
            }

            public void onBack(IBackEvent event) {
            }
        });
    }

    public Widget asWidget() {
        return null;
    }

    public void startProcessing() {
    }

    public void stopProcessing() {
    }

    @Override
    public void close() {
        window.doLayout();
        window.hide();
    }

    @Override
    public IProjectPlugin getProjectPlugin() {
        return plugin;
    }

    @Override
    public void open() {
        // Clears the previous entry. The pending instance's name is updated again by the change
        // listener or by Finish.
        projectName.setValue("");
        window.show();
    }

    @Override
    public void refresh() {
    }

    /**
     * Enter project name frame
     */
    private WizardFrame getFrame1() {
        // Called from the constructor only after the wizard exists, because each frame is built
        // around the wizard.
        WizardFrame wf1 = new WizardFrame(wizard);

        Panel headerPanel = new HTMLPanel("<b>New BPMN 2.0 Workflow Project</b> <br> <span>Configure project</span>");
        headerPanel.setHeight(50);

        FormPanel formPanel = new FormPanel();
        formPanel.setBorder(false);
        formPanel.setLabelWidth(75);

        projectName = new TextField("Project name", "projectName", 230);
        projectName.addListener(new TextFieldListenerAdapter() {
            public void onChange(Field field, Object newVal, Object oldVal) {
                // Keeps the pending name in step while the user types, although Finish reads the
                // field again regardless.
                bpmnProjectInstance.setName((String) newVal);
            }
        });
        // Blank input is marked as invalid in the form, while onFinish performs its own blank
        // check before sending anything.
        projectName.setAllowBlank(false);

        formPanel.add(projectName);

        wf1.add(headerPanel);
        wf1.add(formPanel);
        return wf1;
    }
}
