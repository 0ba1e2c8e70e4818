package com.sellefen.geasytools.diagrameditor.api.syntax;

import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IModelElement;

/**
 *
 * Used for obtaining syntax bpmndefinition model from GUI.
 *
 * @param <T>	- type of syntax model's element
 */
public interface ISyntaxModelBuilder<T extends IModelElement> {
	/**
	 * Returns respective syntax model of diagram interchange model's element
	 */
	T getSyntaxModel();

	/**
	 * Diagram interchange element this syntax model is built from.
	 */
	IDiagramElement getMainDiagramElement();

	/**
	 * Sets the diagram interchange element that getSyntaxModel() builds from.
	 */
	void setMainDiagramElement(IDiagramElement diagramElement);

}
