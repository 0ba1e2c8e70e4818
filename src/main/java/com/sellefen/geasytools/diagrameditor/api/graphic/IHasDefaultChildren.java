package com.sellefen.geasytools.diagrameditor.api.graphic;

import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;
import com.sellefen.geasytools.geasyui.api.core.IContainer;

import java.util.Set;

/**
 * 
 * Used for define UIElement, which has default children 
 *
 */
public interface IHasDefaultChildren extends IContainer {

	/**
	 * Diagram interchange models of the children this container always starts with.
	 */
	Set<IDiagramElement> getChildrenDIModels();


}
