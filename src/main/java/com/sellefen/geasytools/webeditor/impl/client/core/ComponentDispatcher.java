/*
 * Places components into the editor layout and keeps the list of open content panels. dispatch
 * with a content panel does several steps in turn: it registers the panel with its associated
 * components, adds it to the main content placeholder, hooks its user-content handler into the
 * event bus, dispatches each associated command to its layout position, and then shows that
 * panel's components. The openContentPanels list is shared by dispatch, displayComponents and the
 * unload handler, and displayComponents acts only on panels that are still in it.
 */
package com.sellefen.geasytools.webeditor.impl.client.core;

import com.sellefen.geasytools.webeditor.api.components.IComponent;
import com.sellefen.geasytools.webeditor.api.components.IComponentDispatcherCommand;
import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.geasytools.webeditor.api.components.events.IComponentAfterDispatchEvent;
import com.sellefen.geasytools.webeditor.api.components.events.IComponentHandler;
import com.sellefen.geasytools.webeditor.api.components.events.IComponentLoadedEvent;
import com.sellefen.geasytools.webeditor.api.components.events.IComponentUnloadEvent;
import com.sellefen.geasytools.webeditor.api.components.events.IComponentUpdateEvent;
import com.sellefen.geasytools.webeditor.api.core.IComponentDispatcher;
import com.sellefen.geasytools.webeditor.api.core.IEditorFrontController;
import com.sellefen.geasytools.webeditor.api.core.IEditorRegistry;
import com.sellefen.geasytools.webeditor.api.layout.ILayout;
import com.sellefen.geasytools.webeditor.api.layout.IMultipleComponentPlaceHolder;
import com.sellefen.geasytools.webeditor.api.layout.IPlaceHolder;
import com.sellefen.geasytools.webeditor.impl.client.component.events.ComponentAfterDispatchEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ComponentDispatcher implements IComponentDispatcher {

	private IEditorFrontController controller;
	
	private List<IContentPanelComponent> openContentPanels;
	
	public ComponentDispatcher(IEditorFrontController controller){
		this.controller=controller;		
		openContentPanels=new ArrayList<IContentPanelComponent>();
	}
	
	public void dispatch(IComponentDispatcherCommand command){
		// If the position resolves to anything other than an IMultipleComponentPlaceHolder,
		// including null, the command is skipped without error and the component gets no
		// placeholder reference.
		IPlaceHolder  placeHolder=getLayout().getPlaceHolderByPosition(command.getPosition());		
		if(placeHolder instanceof IMultipleComponentPlaceHolder){
			((IMultipleComponentPlaceHolder)placeHolder).addComponent(command.getComponent());
			command.getComponent().setPlaceHolder(placeHolder);
		}		
	}
	
	public void dispatch(List<IComponentDispatcherCommand> results){
		for(IComponentDispatcherCommand c:results){
			dispatch(c);
		}		
	}
	
	public ILayout getLayout(){
		return controller.getView().getLayout();
	}
	
	public IEditorRegistry getRegistry(){
		return controller.getRegistry();
	}

	@Override
	public void dispatch(final IContentPanelComponent component) {		
		// The HashSet collapses duplicates, so a component named by two commands is registered
		// only once for this panel.
		HashSet<IComponent> components=new HashSet<IComponent>();
		for(IComponentDispatcherCommand c:component.getAssociatedComponentsDispatcherCommands()){
			components.add(c.getComponent());
		}
				
		controller.getRegistry().registerComponent(component,components);
				
				
		controller.getView().getLayout().getMainContentPanelPlaceHolder().addComponent(component);
		controller.getEventBus().addUserContentHandler(component.getUserContentHandler());
		dispatch(component.getAssociatedComponentsDispatcherCommands());

		// The panel must be added to the list before displayComponents runs, because that method
		// ignores panels that are not in the list and would then leave visibility unchanged.
		openContentPanels.add(component);
		displayComponents(component);
		
		// add remove component handler
		component.addHandler(new IComponentHandler(){
			public void onUnload(IComponentUnloadEvent event) {
				openContentPanels.remove(component);
			}
			@Override
			public void onLoad(IComponentLoadedEvent event) {}
			public void onAfterRegistration() {}
			public void onUpdate(IComponentUpdateEvent event) {}
			@Override
			public void onAfterDispatch(IComponentAfterDispatchEvent event) {}			
		});		
		// This is fired last, after placement, registration and display, so after-dispatch
		// listeners see the panel already laid out.
		component.fireEvent(new ComponentAfterDispatchEvent());
	}

	@Override
	public void displayComponents(IContentPanelComponent component) {
		// Every component the registry lists under content panels is hidden, and then this panel's
		// associated set is shown. A component that appears in both sets ends up visible because
		// show runs second.
		if(openContentPanels.contains(component)){
			HashSet<IComponent> components=controller.getRegistry().getAssociatedComponents(component);
			for(IComponent c:controller.getRegistry().getAllContentPanelsComponents()){
				c.hide();
			}
			for(IComponent c:components){
				c.show();
			}
		}
		
	}

	@Override
	public List<IContentPanelComponent> getOpenedContentPanelComponent() {
		// This returns the live list, not a copy. Changing it changes which panels
		// displayComponents will act on.
		return openContentPanels;
	}
}
