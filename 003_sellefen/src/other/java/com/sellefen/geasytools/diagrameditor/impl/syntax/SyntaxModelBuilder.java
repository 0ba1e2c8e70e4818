/*
 * Gives typed queries over a diagram element tree, collecting model elements, edges and connected
 * elements whose class is a given class or subclasses it. Each query starts from the main diagram
 * element, set by the constructor or setter. Child builders added through register are keyed by
 * the class of model they produce. When getAll meets a child whose model element has exactly that
 * class, it points the child builder at that child and adds the builder's syntax model as well.
 */
package com.sellefen.geasytools.diagrameditor.impl.syntax;

import com.sellefen.geasytools.diagrameditor.api.syntax.ISyntaxModelBuilder;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IEdge;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IModelElement;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class SyntaxModelBuilder<T extends IModelElement> implements ISyntaxModelBuilder<T> {
	private IDiagramElement mainDiagramElement;
	private SyntaxModelBuilder<?> parentSyntaxBuilder;
	/**
	 * Maps a model class to the child builder for it. register fills it. getAll looks it up by
	 * exact class, so a subclass of a key finds no builder.
	 */
	private HashMap<Class<?>, SyntaxModelBuilder<?>> builders = new HashMap<Class<?>, SyntaxModelBuilder<?>>();
	
	public SyntaxModelBuilder(IDiagramElement diagramElement) {
		this();
		this.mainDiagramElement = diagramElement;
	}
	
	public SyntaxModelBuilder() {
		
	}
	
	public void setParentSyntaxBuilder(SyntaxModelBuilder<?> parentSyntaxBuilder) {
		this.parentSyntaxBuilder = parentSyntaxBuilder;
	}
	
	public SyntaxModelBuilder<?> getParentSyntaxBuilder() {
		return parentSyntaxBuilder;
	}
	
	/**
	 * Keys the child builder by its getSyntaxModelType, so a later builder with the same type
	 * replaces the earlier one. It also makes this builder the child's parent.
	 */
	protected void register(SyntaxModelBuilder<?> builder) {
		builders.put(builder.getSyntaxModelType(), builder);
		builder.setParentSyntaxBuilder(this);
	}
	
	@Override
	public abstract T getSyntaxModel();

	@Override
	public void setMainDiagramElement(IDiagramElement mainDiagramElement) {
		this.mainDiagramElement = mainDiagramElement;
	}

	@Override
	public IDiagramElement getMainDiagramElement() {
		return mainDiagramElement;
	}

	/**
	 * Checks only the owned children, and their subtrees when recursively is set. The owning
	 * element itself is never tested. Results land in a set, so equal models found twice are kept
	 * once.
	 */
	public <E extends IModelElement> Set<E> getAll(IDiagramElement owningElement, Class<? extends E> type, boolean recursively) {
		HashSet<E> result = new HashSet<E>();
		for (IDiagramElement child : owningElement.getOwnedElements()) {
			if (isAssignableTo(child.getModelElement().getClass(), type)) {
				result.add((E) child.getModelElement());
			}
			if (recursively) {
				result.addAll(getAll(child, type, true));
			}
			// The registered builder is shared state: each match moves its main diagram element to
			// this child before getSyntaxModel runs, and the builder keeps that element
			// afterwards.
			SyntaxModelBuilder<?> builder = builders.get(child.getModelElement().getClass());
			if (builder != null) {
				builder.setMainDiagramElement(child);
				E m = (E) builder.getSyntaxModel();
				if (isAssignableTo(m.getClass(), type)) {
					result.add(m);
				}
			}
		}
		return result;
	}
	
	public <E extends IModelElement> Set<E> getAll(Class<? extends E> type, boolean recursively) {
		return getAll(mainDiagramElement, type, recursively);
	}
	
	/**
	 * Walks every descendant of the main element, but not the element itself, and gathers both
	 * incoming and outgoing edges. Keying by the edge stores an edge joining two descendants once.
	 */
	public <E extends IModelElement> Map<IDiagramElement, E> getEdges(Class<? extends E> type) {
		HashMap<IDiagramElement, E> result = new HashMap();
		HashSet<IDiagramElement> children = getChildren(mainDiagramElement);
		for (IDiagramElement child : children) {
			for (IEdge edge : child.getIncomingEdges()) {
				if (isAssignableTo(edge.getModelElement().getClass(), type)) {
					result.put(edge, (E) edge.getModelElement());
				}
			}
			for (IEdge edge : child.getOutgoingEdges()) {
				if (isAssignableTo(edge.getModelElement().getClass(), type)) {
					result.put(edge, (E) edge.getModelElement());
				}
			}
		}
		return result;
	}
	
	public <E extends IModelElement> Set<E> getConnectedTo(Class<? extends E> typeToFilterOn, Class<? extends E> connectorType) {
		HashSet<E> result = new HashSet<E>();
		Map<IDiagramElement, E> edges = getEdges(connectorType);
		for (IDiagramElement di : edges.keySet()) {
			// The cast holds because getEdges only uses edges as keys.
			IEdge edge = (IEdge) di;
			if (isAssignableTo(edge.getSource().getModelElement().getClass(), typeToFilterOn)) {
				result.add((E) edge.getSource().getModelElement());
			}
			if (isAssignableTo(edge.getTarget().getModelElement().getClass(), typeToFilterOn)) {
				result.add((E) edge.getTarget().getModelElement());
			}
		}
		return result;
	}
	
	private HashSet<IDiagramElement> getChildren(IDiagramElement element) {
		HashSet<IDiagramElement> children = new HashSet<IDiagramElement>();
		for (IDiagramElement el : element.getOwnedElements()) {
			children.add(el);
			children.addAll(getChildren(el));
		}
		return children;
	}

	/**
	 * Walks the superclass chain up to Object and compares classes by identity. With B extending
	 * A, (B, A) steps from B to A and returns true. Interfaces are never matched, and the loop
	 * stops before comparing Object.
	 */
	private boolean isAssignableTo(Class<?> type, Class<?> typeToCheck) {
		Class<?> currentType = type;
		while (currentType != Object.class) {
			if (currentType == typeToCheck) {
				return true;
			}
			else {
				currentType = currentType.getSuperclass();
			}
		}
		return false;
	}

	public abstract Class<? extends T> getSyntaxModelType();
}
