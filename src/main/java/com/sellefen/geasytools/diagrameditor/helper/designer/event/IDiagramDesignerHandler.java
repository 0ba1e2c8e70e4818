/*
 * Receiver for designer events: the start event's dispatch calls onStart and the completion
 * event's dispatch calls onComplete.
 */
package com.sellefen.geasytools.diagrameditor.helper.designer.event;

import com.google.gwt.event.shared.EventHandler;

public interface IDiagramDesignerHandler extends EventHandler{

	public void onStart(DesignerStartEvent event);
	public void onComplete(DesignerCompleteEvent event);
	public void onDiagramElementPropertyChange(DiagramElementPropertyChangeEvent event);
}
