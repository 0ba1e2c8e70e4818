package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.HashSet;

/**
 * Base interface for the Diagram element
 * 
 */
public interface IDiagram extends IsSerializable {

  /**
   * the id
   * 
   * @return the id
   */
  public String getId();

  /**
   * set the id
   * 
   * @param id the id
   */
  public void setId(String id);

  /**
   * 
   * get the name
   * 
   * @return the name
   */
  public String getName();

  /**
   * set the name
   * 
   * @param name
   */
  public void setName(String name);

  /**
   * get the document
   * 
   * @return document
   */
  public String getDocument();

  /**
   * set the Document
   * 
   * @param document
   */
  public void setDocument(String document);

  /**
   * get the resolution
   * 
   * @return resolution
   */
  public double getResolution();

  /**
   * set the resolution of the diagram
   * 
   * @param resolution
   */
  public void setResolution(double resolution);

  /**
   * get the rootElement of the diagram
   * 
   * @return rootElement
   */
  public IDiagramElement getRootElement();

  /**
   * get the styles used
   * 
   * @return the styles used in the diagram
   */
  public HashSet<IStyle> getStyles();

  /**
   * add an element to the Diagram
   * 
   * @param diagramElement IDiagramELement
   */
  public void addDiagramElement(IDiagramElement diagramElement);

  /**
   * A copy of this diagram and of all its elements, edges joined to the copies of their ends.
   */
  public IDiagram getClone();
}
