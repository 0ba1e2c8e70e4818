/*
 * Keeps an interchange element's links as plain collections: owned children, incoming and outgoing
 * edges, and attribute and object extensions. No method updates the other side of a link, so
 * callers such as the model builder must set both the owner field and the owner's set, and each
 * edge end, themselves. The owning diagram is taken from the owner chain when it is not set here.
 * Extensions are found by namespace and key.
 */
package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.impl;

import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.extension.client.AttributeExtension;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.extension.client.ObjectExtension;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagram;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IEdge;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IModelElement;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IStyle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Base of the elements of a diagram interchange model: the model element it shows, the elements
 * it owns, its owner and the edges that leave or reach it.
 */
public abstract class DiagramElement implements IDiagramElement {

	private String id;

	private IDiagram owningDiagram;

	private IDiagramElement owningElement;

	private IModelElement modelElement;

	// No class implements IStyle, so GWT RPC could not send the element's fields with this one.
	private transient IStyle style;

	/**
	 * Insertion-ordered sets: adding the same element twice keeps one entry in its first place.
	 */
	private LinkedHashSet<IDiagramElement> ownedElements = new LinkedHashSet<IDiagramElement>();

	private LinkedHashSet<IEdge> incomingEdges = new LinkedHashSet<IEdge>();

	private LinkedHashSet<IEdge> outgoingEdges = new LinkedHashSet<IEdge>();

	private List<AttributeExtension> attributeExtensions = new ArrayList<AttributeExtension>();

	private List<ObjectExtension> objectExtensions = new ArrayList<ObjectExtension>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * The diagram set on this element, else the one of its owner.
	 */
	public IDiagram getOwningDiagram() {
		// Walks up the owners until one has a diagram set. When neither this element nor any owner
		// has one, the result is null.
		if (owningDiagram == null && owningElement != null)
			return owningElement.getOwningDiagram();
		return owningDiagram;
	}

	public void setOwningDiagram(IDiagram owningDiagram) {
		this.owningDiagram = owningDiagram;
	}

	public IDiagramElement getOwningElement() {
		return owningElement;
	}

	public void setOwningElement(IDiagramElement owningElement) {
		this.owningElement = owningElement;
	}

	public IModelElement getModelElement() {
		return modelElement;
	}

	public void setModelElement(IModelElement modelElement) {
		this.modelElement = modelElement;
	}

	public IStyle getStyle() {
		return style;
	}

	public LinkedHashSet<IDiagramElement> getOwnedElements() {
		// Returns the live set, so changes made through it change this element.
		return ownedElements;
	}

	public void addDiagramElement(IDiagramElement diagramElement) {
		// Does not set the child's owner field. The builder's own method sets both sides.
		ownedElements.add(diagramElement);
	}

	public void removeDiagramElement(IDiagramElement element) {
		// Removing an element that isn't owned changes nothing, and the removed element's owner
		// field is left as it was.
		ownedElements.remove(element);
	}

	public Set<IEdge> getIncomingEdges() {
		return incomingEdges;
	}

	public Set<IEdge> getOutgoingEdges() {
		return outgoingEdges;
	}

	public void addIncomingEdge(IEdge incomingEdge) {
		incomingEdges.add(incomingEdge);
	}

	public void addOutgoingEdge(IEdge outgoingEdge) {
		outgoingEdges.add(outgoingEdge);
	}

	public void removeIncomingEdge(IEdge incomingEdge) {
		incomingEdges.remove(incomingEdge);
	}

	public void removeOutgoingEdge(IEdge outgoingEdge) {
		outgoingEdges.remove(outgoingEdge);
	}

	public void addAttributeExtension(AttributeExtension attributeExtension) {
		attributeExtensions.add(attributeExtension);
	}

	public void removeAttributeExtension(AttributeExtension attributeExtension) {
		// AttributeExtension doesn't override equals, so only the same instance is removed, and
		// only its first occurrence.
		attributeExtensions.remove(attributeExtension);
	}

	public List<AttributeExtension> getAttributeExtensions() {
		return attributeExtensions;
	}

	public AttributeExtension getAttributeExtension(String namespace, String key) {
		// Returns the earliest match, because add allows duplicate namespace and key pairs. A null
		// namespace argument throws NullPointerException once the list has an entry.
		for (AttributeExtension extension : attributeExtensions)
			if (namespace.equals(extension.getNamespace()) && key.equals(extension.getKey()))
				return extension;
		return null;
	}

	public void setAttributeExtensions(List<AttributeExtension> attributeExtensions) {
		// Replaces the list object itself, so later adds and removes change the caller's list.
		this.attributeExtensions = attributeExtensions;
	}

	public List<ObjectExtension> getObjectExtensions() {
		return objectExtensions;
	}

	public void setObjectExtensions(List<ObjectExtension> objectExtensions) {
		this.objectExtensions = objectExtensions;
	}

	public void addObjectExtension(ObjectExtension objectExtension) {
		objectExtensions.add(objectExtension);
	}

	public void removeObjectExtension(ObjectExtension objectExtension) {
		// Removes only the first entry that equals the argument.
		objectExtensions.remove(objectExtension);
	}
}
