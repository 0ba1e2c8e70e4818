/*
 * Builds the editor tab for an executable private BPMN process. The constructor wires a
 * DescriptiveProcessPanel as diagram view, a palette, a properties editor and a DiagramController
 * that joins the diagram view to the properties editor's view. The palette and properties editor
 * are handed out as dispatcher commands for the surrounding layout. loadProjectInstance keeps the
 * project and fills the diagram from it; getProjectInstance writes the current diagram back into
 * that same kept instance, so it needs a prior load. show and hide switch the controller's
 * validation notifications on and off.
 */
package com.sellefen.geasybpmneditor.client.component.bpmn;

import com.sellefen.geasybpmneditor.bpmndiagram.builders.BPMNPrivateProcessSyntaxModelBuilder;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.di.api.IBPMNDiagram;
import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.CommonEditorModel;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.executable.ExecutableBPMNProjectInstance;
import com.sellefen.geasytools.diagrameditor.DiagramController;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;
import com.sellefen.geasytools.diagrameditor.api.graphic.events.IDiagramElementViewUpdateEvent;
import com.sellefen.geasytools.diagrameditor.api.graphic.events.IDiagramViewHandler;
import com.sellefen.geasytools.diagrameditor.api.graphic.events.IDiagramViewUpdateEvent;
import com.sellefen.geasytools.diagrameditor.impl.events.validation.HideContextualNotificationsEvent;
import com.sellefen.geasytools.diagrameditor.impl.events.validation.ShowContextualNotificationsEvent;
import com.sellefen.geasytools.diagrameditor.impl.validation.DiagramValidationException;
import com.sellefen.geasytools.geasyui.api.uipanel.events.INewUIElementEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IRemoveUIElementEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IResizeRequestEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.ISelectedElementsEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUIPanelHandler;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUnselectedElementsEvent;
import com.sellefen.geasytools.geasyui.impl.palette.Palette;
import com.sellefen.geasytools.webeditor.api.components.IComponentDispatcherCommand;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItem;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemAction;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemActionType;
import com.sellefen.geasytools.webeditor.impl.client.component.ComponentDispatcherCommand;
import com.sellefen.geasytools.webeditor.impl.client.component.DiagramPanelComponent;
import com.sellefen.geasytools.webeditor.ui.layout.DefaultPlaceHolderPositions;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.ProjectValidationException;
import com.gwtext.client.widgets.Panel;

import java.util.ArrayList;
import java.util.List;

/**
 * Closable panel around a DescriptiveProcessPanel (800 by 600). It supplies a properties
 * editor placed SOUTH and a palette placed WEST through dispatcher commands.
 */
public class PrivateExecutableProcessPanelComponent extends DiagramPanelComponent {

    private Panel mainPanel = new Panel();
    private IDiagramView diagramView;
    private DiagramController diagramController;
    /**
     * cp1 places the properties editor SOUTH and cp2 places the palette WEST.
     */
    private ComponentDispatcherCommand cp1, cp2;
    /**
     * Set only by loadProjectInstance and null until then; getProjectInstance and its setters rely
     * on it.
     */
    private ExecutableBPMNProjectInstance projectInstance;
    

    public PrivateExecutableProcessPanelComponent() {
        // The tab can be closed and has no header, so the title serves only as the tab label.
        mainPanel.setClosable(true);
        mainPanel.setHeader(false);

        DescriptiveProcessPanel definitionPanel = new DescriptiveProcessPanel(800, 600);

        diagramView = definitionPanel;
        diagramView.addHandler(new IDiagramViewHandler() {

            public void onUpdate(
                    IDiagramViewUpdateEvent event) {
                // On every view update the tab title is refreshed from the editor model's name, so
                // renaming the process shows in the tab.
                mainPanel.setTitle(diagramView.getEditorModel().getName());
            }

            public void onElementUpdate(
                    IDiagramElementViewUpdateEvent event) {
            }
        });

        diagramView.addUIPanelHandler(new IUIPanelHandler() {

			public void onUnSelectUIElement(
					IUnselectedElementsEvent unselectedElementsEvent) {
			}

			public void onSelectUIElement(
					ISelectedElementsEvent selectedElementsEvent) {
				// Only selection is handled: it prints the number of selected elements to standard
				// output; the other UI panel callbacks do nothing.
				System.out.println("selected elements:"+selectedElementsEvent.getSelectedElements().size());

			}

			public void onResizeRequest(IResizeRequestEvent event) {
			}

			public void onRemoveUIElement(
					IRemoveUIElementEvent removeElementEvent) {
			}

			public void onNewUIElement(INewUIElementEvent newElementEvent) {
			}
        	
		});

        // The palette is cast to Palette because PaletteComponent takes that class.
        PaletteComponent paletteComponent = new PaletteComponent((Palette)diagramView.getPalette());
        paletteComponent.setTitle("Executable Private Process BPMN 2.0 Palette");

        DiagramModelEditorComponent ec = new DiagramModelEditorComponent();
        ec.setTitle("Properties");

        cp1 = new ComponentDispatcherCommand(ec, DefaultPlaceHolderPositions.SOUTH);
        cp2 = new ComponentDispatcherCommand(paletteComponent, DefaultPlaceHolderPositions.WEST);

        // Needs both the diagram view and the properties editor's EditorView, so it comes after
        // the editor component is built.
        diagramController = new DiagramController(diagramView, ec.getEditorView());

        // Replaces the whole style attribute. The panel fills the window beside the palette and above
        // the properties, and overflow:auto
        // lets the diagram scroll inside it.
        definitionPanel.getElement().setAttribute("style", "float:left;border:1px solid black;position:relative;width:calc(100vw - 240px);height:calc(100vh - 330px);overflow:auto;");


        // The diagram panel is added after its style is set, then the main panel becomes this
        // component's widget.
        mainPanel.add(definitionPanel);
        initWidget(mainPanel);
    }

    /**
     * {@inheritDoc}
     */
    public String getId() {
        return getElement().getId();
    }

    /**
     * {@inheritDoc}
     */
    public IDiagramView getDiagramView() {
        return this.diagramView;
    }

    /**
     * {@inheritDoc}
     */
    public List<IComponentDispatcherCommand> getAssociatedComponentsDispatcherCommands() {

        // A new list on each call, always properties first and palette second.
        ArrayList<IComponentDispatcherCommand> result = new ArrayList<IComponentDispatcherCommand>();
        result.add(cp1);
        result.add(cp2);
        return result;
    }

    /**
     * {@inheritDoc}
     */
    public void loadProjectInstance(IProjectInstance projectInstance) {
    	// Only ExecutableBPMNProjectInstance is accepted; any other IProjectInstance fails this
    	// cast with a ClassCastException.
    	ExecutableBPMNProjectInstance bpmnprojectInstance = (ExecutableBPMNProjectInstance) projectInstance;
    	
        ((CommonEditorModel)diagramView.getEditorModel()).setName(bpmnprojectInstance.getName());
        mainPanel.setTitle(bpmnprojectInstance.getName());
        // The name and title are set even for a project without a diagram; diagram and definitions
        // are loaded only when a diagram exists.
        if (bpmnprojectInstance.getBpmndiagram() != null) {
        	diagramController.loadDiagram(bpmnprojectInstance.getBpmndiagram(), false);
        	((BPMNPrivateProcessSyntaxModelBuilder) diagramView.getSyntaxModelBuilder()).setDefinitions(bpmnprojectInstance.getDefinitions());
        }       
        // The instance is kept whether or not it had a diagram, so later calls to
        // getProjectInstance update it in place.
        this.projectInstance = bpmnprojectInstance;
    }

    /**
     * {@inheritDoc}
     */
    public void disableMenuItemsByType(IMenuItemActionType type) {
    }

    /**
     * {@inheritDoc}
     */
    public void enableMenuItemsByType(IMenuItemActionType type) {
    }

    /**
     * {@inheritDoc}
     */
    public List<IMenuItem> getMenuItems() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public void onActionRequest(IMenuItemAction action) {
    }

    /**
     * {@inheritDoc}
     */
    public IProjectInstance getProjectInstance() {
        try {
        	// The syntax model is written first; if building the interchange model then throws,
        	// the instance already holds the new definitions.
        	projectInstance.setDefinitions((DefinitionsBean)diagramController.getDiagramSyntaxModel());
        	// The interchange model is built with validation and a clone is stored, so later
        	// diagram edits do not change the saved copy.
        	projectInstance.setBpmndiagram((IBPMNDiagram)diagramController.getDiagramInterchangeModel(true).getClone());
        	return projectInstance;
        } catch (DiagramValidationException e) {
            // On a validation failure the stack trace is printed and null is returned instead of
            // the project.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The project is valid when its diagram passes the diagram's rules.
     */
    public void validate() throws ProjectValidationException {
        try {
            // The returned model is discarded; the call is made only for the
            // DiagramValidationException it throws.
            diagramController.getDiagramInterchangeModel(true);
        } catch (DiagramValidationException e) {
            // The diagram error's message is carried into the project error.
            throw new ProjectValidationException(e.getMessage());
        }
    }

    /**
     * The diagram's validation bubbles show only while its tab is shown.
     */
    @Override
    public void show() {
        super.show();
        // Notifications are shown after the component itself is visible.
        diagramController.fireEvent(new ShowContextualNotificationsEvent());
    }

    @Override
    public void hide() {
        super.hide();
        // Notifications are hidden after the component itself, so they never stay on a hidden tab.
        diagramController.fireEvent(new HideContextualNotificationsEvent());
    }

    /**
     * The tab title: the project's name.
     */
    @Override
    public String getTitle() {
        // Reads the panel title, which loadProjectInstance, setTitle and view updates keep equal
        // to the process name.
        return mainPanel.getTitle();
    }

    @Override
    public void setTitle(String title) {
        mainPanel.setTitle(title);
    }
}
