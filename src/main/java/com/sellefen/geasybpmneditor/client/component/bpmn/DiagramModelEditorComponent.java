/*
 * Wraps an EditorView in a GWT-Ext panel to act as a properties editor. The constructor points the
 * view at NonExecutableProcessFormTemplate, then registers on the shared UIBindingManager
 * singleton a factory for that template, a policy that shows TaskEditorModel's taskType through a
 * ListUIField, and a factory for that list field. The list field turns TaskType values into their
 * toString forms and back. The panel becomes this component's widget only after all of this is
 * registered.
 */
package com.sellefen.geasybpmneditor.client.component.bpmn;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.Constants.TaskType;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.TaskEditorModel;
import com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template.NonExecutableProcessFormTemplate;
import com.sellefen.geasytools.diagrameditor.impl.modeleditor.EditorView;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.EnclosedFieldMappingPolicy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IInstantiationHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.UIBindingManager;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.ListUIField;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.ListUIField.IListValueBinder;
import com.sellefen.geasytools.webeditor.impl.client.component.Component;
import com.gwtext.client.core.Ext;
import com.gwtext.client.widgets.Panel;

public class DiagramModelEditorComponent extends Component {
    private EditorView editorView ;
    private Panel panel = new Panel();

    public DiagramModelEditorComponent() {
        // The view is created and placed in the panel before it is configured; getEditorView hands
        // this same instance to a DiagramController.
        editorView = new EditorView();
        panel.add(editorView);

        //initialize editor view
        editorView.setTemplateType(NonExecutableProcessFormTemplate.class);

        //simple way to register a template
        UIBindingManager.getInstance().
                registerTemplateInstantiationHandler(
                        NonExecutableProcessFormTemplate.class,
                        new IInstantiationHandler<NonExecutableProcessFormTemplate>() {
                            // Each call builds a new template, so no template instance is shared
                            // between editors.
                            public NonExecutableProcessFormTemplate instantiate() {
                                NonExecutableProcessFormTemplate t = new NonExecutableProcessFormTemplate();
                                return t;
                            }
                        });

        // Runs on every construction, so each new component registers its policy and factory on
        // the singleton again.
        registerUIFields();

        // Must come last: the panel, already holding the editor view, becomes the root widget of
        // this component.
        initWidget(panel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void hide() {
        // Looks up the Ext component by the panel's DOM id and hides it before the base component
        // is hidden.
        Ext.getCmp(panel.getId()).hide();
        super.hide();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void show() {
        // Mirrors hide: the Ext component is shown first, then the base component.
        Ext.getCmp(panel.getId()).show();
        super.show();
    }

    /**
     * Only the inner panel's title changes; the panel components in this package set it to
     * "Properties".
     */
    public void setTitle(String title) {
        panel.setTitle(title);
    }

    private void registerUIFields() {

        //simple way to map a ui field
        EnclosedFieldMappingPolicy efmp = new EnclosedFieldMappingPolicy(
                TaskEditorModel.class,
                "taskType",
                ListUIField.class);
        // Maps the field named "taskType" of TaskEditorModel to the ListUIField class.
        UIBindingManager.getInstance().addClassMappingPolicy(efmp);

        // The factory is keyed by the ListUIField class itself, not by the taskType field.
        UIBindingManager.getInstance().registerUIFieldInstantiationHandler(
                ListUIField.class,
                new IInstantiationHandler<ListUIField<TaskType>>() {
                    public ListUIField<TaskType> instantiate() {
                        ListUIField<TaskType> list = new ListUIField<TaskType>(
                                new IListValueBinder<TaskType>() {
                                    public TaskType bind(String value) {
                                        // Compares the stored string with each TaskType's
                                        // toString; a string that matches none of the four, such
                                        // as "X", falls through to null.
                                        if(value.equals(TaskType.SERVICE_TASK.toString())) {
                                            return TaskType.SERVICE_TASK;
                                        } else if(value.equals(TaskType.RECEIVE_TASK.toString())) {
                                            return TaskType.RECEIVE_TASK;
                                        } else if(value.equals(TaskType.NONE.toString())) {
                                            return TaskType.NONE;
                                        } else if(value.equals(TaskType.SEND_TASK.toString())) {
                                            return TaskType.SEND_TASK;
                                        }

                                        return null;
                                    };

                                    // A null task type is shown as NONE, so an unset type appears
                                    // as "None" in the list.
                                    public String bind(TaskType value) {
                                        if(value == null) {
                                            return TaskType.NONE.toString();
                                        } else if(value == TaskType.RECEIVE_TASK) {
                                            return TaskType.RECEIVE_TASK.toString();
                                        } else if(value == TaskType.SERVICE_TASK) {
                                            return TaskType.SERVICE_TASK.toString();
                                        } else if(value == TaskType.SEND_TASK) {
                                            return TaskType.SEND_TASK.toString();
                                        } else if(value == TaskType.NONE) {
                                            return TaskType.NONE.toString();
                                        }

                                        // Reached only by a constant outside the four handled
                                        // above, which is shown by its own toString.
                                        return value.toString(); //dummy
                                    };
                                });
                        // Each item pairs a label with a TaskType's toString, the same strings
                        // bind(String) recognises, so a choice maps back to its enum value.
                        list.addItem("None", TaskType.NONE.toString());
                        list.addItem("Service", TaskType.SERVICE_TASK.toString());
                        list.addItem("Receive", TaskType.RECEIVE_TASK.toString());
                        list.addItem("Send", TaskType.SEND_TASK.toString());
                        return list;
                    }
                });

    }

    /**
     * {@inheritDoc}
     */
    public String getId() {
        // The id comes from this component's root element.
        return getElement().getId();
    }


    public EditorView getEditorView() {
        return editorView;
    }
}
