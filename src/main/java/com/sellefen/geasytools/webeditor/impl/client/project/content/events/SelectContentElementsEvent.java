/*
 * Event that passes a list of project content elements to ISystemContentHandler listeners.
 * Dispatch calls onSelectContentElements, and handlers read the list through getContentElements
 * exactly as the constructor received it.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.content.events;

import com.sellefen.geasytools.webeditor.api.project.content.events.ISelectContentElementsEvent;
import com.sellefen.geasytools.webeditor.api.project.content.events.ISystemContentHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceContentElement;
import com.google.gwt.event.shared.GwtEvent;

import java.util.List;

public class SelectContentElementsEvent extends GwtEvent<ISystemContentHandler> implements
        ISelectContentElementsEvent {

	private List<IProjectInstanceContentElement> selectedElements ;

	public SelectContentElementsEvent(List<IProjectInstanceContentElement> _selectedElements ) {
		this.selectedElements = _selectedElements ;
	}


    @Override
    protected void dispatch(ISystemContentHandler handler) {
        handler.onSelectContentElements(this);
    }

    /**
     * This key is named Type rather than TYPE and is final. As an expression, the name resolves to
     * this field, while in type positions it still refers to the GwtEvent Type class. Callers
     * therefore reference it as SelectContentElementsEvent.Type.
     */
    public static final Type<ISystemContentHandler> Type = new Type<ISystemContentHandler>();

    public Type<ISystemContentHandler> getAssociatedType() {
        return Type;
    }

	@Override
	public List<IProjectInstanceContentElement> getContentElements() {
		return selectedElements ;
	}
}
