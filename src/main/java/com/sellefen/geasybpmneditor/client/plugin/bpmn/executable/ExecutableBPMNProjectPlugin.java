/*
 * Registers the executable BPMN project type with the editor and intercepts BPEL export requests
 * for it. When the bus delivers a BPEL export-complete event for an executable instance, the
 * handler cancels that event, validates the definitions and opens a mapping window. The mapping
 * listener then builds a new event and fires it through addEvent. addEvent records the event in a
 * shared static set, so the handler recognizes it when it comes back and lets it pass. setEventBus
 * is the only place the static bus is assigned, so it has to run before addEvent or getEventBus
 * are used.
 */
package com.sellefen.geasybpmneditor.client.plugin.bpmn.executable;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.mock.IdGenerator;
import com.sellefen.bpmneditor.mapping.client.file.upload.repository.FileRepositoryDescription;
import com.sellefen.bpmneditor.mapping.client.ui.MappingWindow;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.governance.PetalsMasterDescription;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.validation.BPELTransformationValidationException;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.validation.BPELTransformationValidator;
import com.sellefen.geasybpmneditor.client.component.bpmn.PrivateExecutableProcessPanelComponent;
import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorEventBus;
import com.sellefen.geasytools.webeditor.api.plugin.IProjectPlugin;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.INewProjectConfigurationView;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IExportProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationHandler;
import com.sellefen.geasytools.webeditor.impl.client.plugin.Plugin;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.events.ExportProjectConfigurationCompleteEvent;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectType;
import com.gwtext.client.widgets.HTMLPanel;
import com.gwtext.client.widgets.Window;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExecutableBPMNProjectPlugin extends Plugin implements IProjectPlugin {

	private ExecutableBPMNProjectType projectType = new ExecutableBPMNProjectType() ;
	private NewExecutableBPMNProjectConfigurationView view =
	        new NewExecutableBPMNProjectConfigurationView(this) ;
	    
	/**
	 * Created lazily once and held statically, so every plugin instance and every setEventBus call
	 * registers this same handler object.
	 */
	private static IProjectConfigurationHandler handler ;
	
	private static IEditorEventBus eventBus ;
	
	
	
	/**
	 * Events fired by addEvent that have not yet passed through the handler. Each one is removed
	 * when it is seen, and lookup relies on the event's equals and hashCode.
	 */
	private static Set<IExportProjectConfigurationCompleteEvent> sentByWindow = new HashSet<IExportProjectConfigurationCompleteEvent> () ;
	
	@Override
	public INewProjectConfigurationView getConfigurationView() {
		return view ;
	}

	@Override
	public IContentPanelComponent getContentPanelComponent(
			IProjectInstance projectInstance) {
		PrivateExecutableProcessPanelComponent c = new PrivateExecutableProcessPanelComponent() ;
		c.loadProjectInstance(projectInstance);
	    return c;
	}

	@Override
	public String getProjectInstanceLoaderType(IProjectType projectType) {
		// Returns the same name whatever project type is passed in. It matches the loader class
		// name that ExecutableBPMNProjectType sets, so the two have to change together.
		return "com.sellefen.geasybpmneditor.server.plugin.bpmn.executable.ExecutableBPMNProjectInstanceLoader" ;
	}

	@Override
	public IProjectType getProjectType() {
		return projectType ;
	}

	@Override
	public String getName() {
		return null ;
	}
	
	public static void addEvent(ExportProjectConfigurationCompleteEvent e){
	    // The event is recorded before firing so the handler finds it even if it runs during
	    // fireEvent itself.
	    sentByWindow.add(e) ;
	    eventBus.fireEvent(e) ;
	}
	
	@Override
    public void setEventBus(IEditorEventBus eventBus) {
	    ExecutableBPMNProjectPlugin.eventBus = eventBus ;
        // Every bus handed to the plugin gets the shared handler, which is how BPEL exports come
        // to be intercepted at all.
        ExecutableBPMNProjectPlugin.eventBus.addProjectConfigurationHandler(getHandler()) ;
    }
	
	public static IEditorEventBus getEventBus(){
	    return eventBus ;
	}
	
	public static IProjectConfigurationHandler getHandler()
    {
        if (handler==null){
            handler = new IProjectConfigurationHandler() {
                @Override
                public void onConfigurationComplete(IProjectConfigurationCompleteEvent event)
                {
                    if (event instanceof IExportProjectConfigurationCompleteEvent){
                        IExportProjectConfigurationCompleteEvent eepc = (IExportProjectConfigurationCompleteEvent) event ;
                        // An event that addEvent sent has already been mapped, so it goes on
                        // unchanged and is dropped from the set to keep the set from growing.
                        if (sentByWindow.contains(eepc)){
                            sentByWindow.remove(eepc) ;
                        }
                        else {
                            // Only BPEL exports of executable instances are intercepted. A BPMN
                            // export, or any other instance, passes through untouched.
                            if (eepc.getProjectInstance() instanceof ExecutableBPMNProjectInstance 
                                    && eepc.getFormat().equals(ExecutableBPMNExportFormat.BPEL)){
                                // The original export is stopped here, and the mapped export is
                                // fired later by the listener once the mapping is complete.
                                eepc.cancel();
                                ExecutableBPMNProjectInstance pi =
                                    (ExecutableBPMNProjectInstance) eepc.getProjectInstance() ;
                                // A diagram that breaks a rule of the BPEL transformation is
                                // refused before the mapping window opens.
                                try {
                                    new BPELTransformationValidator().validate(pi.getDefinitions());
                                } catch (Exception e) {
                                    // A validation exception shows all of its collected errors,
                                    // and any other exception shows its own message. The return
                                    // afterwards means no mapping window opens.
                                    Window window = new Window("BPEL export");
                                    window.add(new HTMLPanel(e instanceof BPELTransformationValidationException
                                            ? ((BPELTransformationValidationException) e).getAllErrorsMessage() : e.getMessage()));
                                    window.show();
                                    return;
                                }
                            
                                // The mapping window is offered exactly one file repository
                                // description.
                                List<FileRepositoryDescription> l = new ArrayList<FileRepositoryDescription>() ;
                                l.add(new PetalsMasterDescription()) ;
                                // Each window gets a freshly generated unique id, and its listener
                                // carries the instance's diagram so the exported instance can
                                // include it.
                                new MappingWindow(pi.getDefinitions(),
                                        IdGenerator.createUniqueId(), 
                                        new BPELExportConfigurationPageChangeListener(pi.getBpmndiagram()),
                                        l).show() ;
                            }
                        }
                    }
                }
            } ;
        }
        return handler ;
    }

}
