package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api;

import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.extension.client.WithAttributeExtension;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.extension.client.WithObjectExtension;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Base interface for a diagram element
 * 
 */
public interface IDiagramElement extends IsSerializable, WithAttributeExtension, WithObjectExtension {

  /**
   * get the id of the diagram element
   * 
   * @return the id
   */
  public String getId();

  /**
   * get the owner Diagram
   * 
   * @return the owner diagram
   */
  public IDiagram getOwningDiagram();

  /**
   * get the owning element
   * 
   * @return the owning element (if the element is a child)
   */
  public IDiagramElement getOwningElement();

  /**
   * get the linked modelElement
   * 
   * @return the linked element
   */
  public IModelElement getModelElement();

  /**
   * Set the linked element
   * 
   * @param modelElement
   */
  public void setModelElement(IModelElement modelElement);

  /**
   * get the owned diagramelements
   * 
   * @return get the owned diagram elements
   */
  public LinkedHashSet<IDiagramElement> getOwnedElements();

  /**
   * get the style used for this diagramelement
   * 
   * @return the style used for this diagramelement
   */
  public IStyle getStyle();

  /**
   * add an element to this diagramelement
   * 
   * @param diagramElement
   */
  public void addDiagramElement(IDiagramElement diagramElement);

  /**
   * remove a diagramelement
   * 
   * @param element to remove
   */
  public void removeDiagramElement(IDiagramElement element);

  /**
   * set the owing element
   * 
   * @param owningElement
   */
  public void setOwningElement(IDiagramElement owningElement);

  /**
   * get all incoming edges
   * 
   * @return the incoming edges
   */
  public Set<IEdge> getIncomingEdges();

  /**
   * get all outgoing edges
   * 
   * @return the outgoinge edges
   */
  public Set<IEdge> getOutgoingEdges();

  /**
   * add an incomming edge
   * 
   * @param incomingEdge
   */
  public void addIncomingEdge(IEdge incomingEdge);

  /**
   * add an outgoing edge
   * 
   * @param outgoingEdge
   */
  public void addOutgoingEdge(IEdge outgoingEdge);

  public void removeIncomingEdge(IEdge incomingEdge);

  public void removeOutgoingEdge(IEdge outgoingEdge);

}
