/*
 * Builds the editor tab for a non-executable, descriptive private BPMN process. The constructor
 * wires a DescriptiveProcessPanel as diagram view, a palette, a properties editor and a
 * DiagramController joining the diagram view to the editor's view, and exposes the palette and
 * editor as dispatcher commands. loadProjectInstance keeps the BPMNProjectInstance and loads its
 * diagram; getProjectInstance writes the current definitions and diagram back into that kept
 * instance, so load must come first. show and hide toggle the controller's validation
 * notifications.
 */
package com.sellefen.geasybpmneditor.client.component.bpmn;

import com.sellefen.geasybpmneditor.bpmndiagram.builders.BPMNPrivateProcessSyntaxModelBuilder;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.di.api.IBPMNDiagram;
import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.CommonEditorModel;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNProjectInstance;
import com.sellefen.geasytools.diagrameditor.DiagramController;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;
import com.sellefen.geasytools.diagrameditor.api.graphic.events.IDiagramElementViewUpdateEvent;
import com.sellefen.geasytools.diagrameditor.api.graphic.events.IDiagramViewHandler;
import com.sellefen.geasytools.diagrameditor.api.graphic.events.IDiagramViewUpdateEvent;
import com.sellefen.geasytools.diagrameditor.impl.events.validation.HideContextualNotificationsEvent;
import com.sellefen.geasytools.diagrameditor.impl.events.validation.ShowContextualNotificationsEvent;
import com.sellefen.geasytools.diagrameditor.impl.validation.DiagramValidationException;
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
 * editor placed SOUTH and a descriptive palette placed WEST.
 */
public class PrivateNonExecutableProcessPanelComponent extends DiagramPanelComponent {

    private Panel mainPanel = new Panel();
    private IDiagramView diagramView;
    private DiagramController diagramController;
    /**
     * cp1 places the properties editor SOUTH, cp2 places the palette WEST.
     */
    private ComponentDispatcherCommand cp1, cp2;
    /**
     * Null until loadProjectInstance runs; getProjectInstance writes into it.
     */
    private BPMNProjectInstance projectInstance;


    public PrivateNonExecutableProcessPanelComponent() {
        mainPanel.setClosable(true);
        mainPanel.setHeader(false);

        DescriptiveProcessPanel definitionPanel = new DescriptiveProcessPanel(800, 600);

        diagramView = definitionPanel;
        diagramView.addHandler(new IDiagramViewHandler() {

            public void onUpdate(
                    IDiagramViewUpdateEvent event) {
                // Keeps the tab title equal to the editor model's name after every view update.
                mainPanel.setTitle(diagramView.getEditorModel().getName());
            }

            public void onElementUpdate(
                    IDiagramElementViewUpdateEvent event) {
            }
        });
        
        // The palette is cast to Palette for PaletteComponent.
        PaletteComponent paletteComponent = new PaletteComponent((Palette)diagramView.getPalette());
        paletteComponent.setTitle("Descriptive Private Process BPMN 2.0 Palette");

        DiagramModelEditorComponent ec = new DiagramModelEditorComponent();
        ec.setTitle("Properties");

        cp1 = new ComponentDispatcherCommand(ec, DefaultPlaceHolderPositions.SOUTH);
        cp2 = new ComponentDispatcherCommand(paletteComponent, DefaultPlaceHolderPositions.WEST);

        // Built after the editor component because it needs that component's EditorView.
        diagramController = new DiagramController(diagramView, ec.getEditorView());

        // Replaces the whole style attribute so the diagram fills the window beside the palette and
        // above the properties, and scrolls.
        definitionPanel.getElement().setAttribute("style", "float:left;border:1px solid black;position:relative;width:calc(100vw - 240px);height:calc(100vh - 330px);overflow:auto;");


        // The styled diagram panel goes into the main panel, which then becomes the widget.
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

        // Fresh list per call, properties editor before palette.
        ArrayList<IComponentDispatcherCommand> result = new ArrayList<IComponentDispatcherCommand>();
        result.add(cp1);
        result.add(cp2);
        return result;
    }

    /**
     * {@inheritDoc}
     */
    public void loadProjectInstance(IProjectInstance projectInstance) {
    	// A project of any other type fails this cast with a ClassCastException.
    	BPMNProjectInstance bpmnprojectInstance = (BPMNProjectInstance) projectInstance;
    	
        ((CommonEditorModel)diagramView.getEditorModel()).setName(bpmnprojectInstance.getName());
        mainPanel.setTitle(bpmnprojectInstance.getName());
        // Without a diagram only the name and title are set; the diagram and the builder's
        // definitions are left as they are.
        if (bpmnprojectInstance.getBpmndiagram() != null) {
        	diagramController.loadDiagram(bpmnprojectInstance.getBpmndiagram(), false);
        	((BPMNPrivateProcessSyntaxModelBuilder) diagramView.getSyntaxModelBuilder()).setDefinitions(bpmnprojectInstance.getDefinitions());
        }
        // Kept in every case so getProjectInstance can update it in place.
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
        	// Definitions are set before the interchange model is built, so a failure at the next
        	// step leaves them already updated.
        	projectInstance.setDefinitions((DefinitionsBean)diagramController.getDiagramSyntaxModel());
        	// Builds the interchange model with validation and stores a clone of it.
        	projectInstance.setBpmndiagram((IBPMNDiagram)diagramController.getDiagramInterchangeModel(true).getClone());
        	return projectInstance;
        } catch (DiagramValidationException e) {
            // Validation failure prints the trace and yields null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The project is valid when its diagram passes the diagram's rules.
     */
    public void validate() throws ProjectValidationException {
        try {
            // Called only for its validation exception; the model is ignored.
            diagramController.getDiagramInterchangeModel(true);
        } catch (DiagramValidationException e) {
            // Rethrown as a project error carrying the diagram error's message.
            throw new ProjectValidationException(e.getMessage());
        }
    }

    /**
     * The diagram's validation bubbles show only while its tab is shown.
     */
    @Override
    public void show() {
        super.show();
        // Fired after the component is shown.
        diagramController.fireEvent(new ShowContextualNotificationsEvent());
    }

    @Override
    public void hide() {
        super.hide();
        // Fired after the component is hidden.
        diagramController.fireEvent(new HideContextualNotificationsEvent());
    }

    /**
     * The tab title: the project's name.
     */
    @Override
    public String getTitle() {
        // The panel title, kept equal to the process name by loading and view updates.
        return mainPanel.getTitle();
    }

    @Override
    public void setTitle(String title) {
        mainPanel.setTitle(title);
    }
}
