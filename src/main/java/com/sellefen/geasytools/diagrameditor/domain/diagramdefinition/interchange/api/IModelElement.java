package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api;

/**
 * 
 * This interface represents a MODEL element that a diagram element can refer
 * to.
 * 
 */
public interface IModelElement {

	/**
	 * Identifier of the model element that a diagram element refers to.
	 */
	public String getId();

}
