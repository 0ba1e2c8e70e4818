package com.sellefen.geasytools.diagrameditor.impl.syntax;

import com.sellefen.geasytools.diagrameditor.api.syntax.ISyntaxModelBuilder;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IEdge;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IModelElement;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * High level API to access the different elements contained in a diagrameditor.<br>
 * This API is mainly based on {@link SyntaxModelBuilder#getAll} and {@link SyntaxModelBuilder#getEdges} that
 * let the developer recover all the elements in a diagrameditor satisfying certain conditions ( basically
 * belonging to the meta-model of the domain)<br>
 */
public abstract class SyntaxModelBuilder<T extends IModelElement> implements ISyntaxModelBuilder<T> 
{
	private IDiagramElement mainDiagramElement;
	private SyntaxModelBuilder<?> parentSyntaxBuilder;
	/**
	 * Keyed by each child's getSyntaxModelType; registering a second builder with the same type
	 * replaces the first.
	 */
	private HashMap<Class<?>, SyntaxModelBuilder<?>> builders = new HashMap<Class<?>, SyntaxModelBuilder<?>>();
	

	public SyntaxModelBuilder(IDiagramElement di) {
		this();
		mainDiagramElement = di;
	}

	public SyntaxModelBuilder() {
		
	}

	/**
	 * Set the parent syntax builder ( may be usefull in case of nested model part )
	 * @param parentSyntaxBuilder
	 */
	public void setParentSyntaxBuilder(SyntaxModelBuilder<?> parentSyntaxBuilder) {
		this.parentSyntaxBuilder = parentSyntaxBuilder;
	}
	
	/**
	 * Get the parent syntax builder ( may be usefull in case of nested model part )
	 */
	public SyntaxModelBuilder<?> getParentSyntaxBuilder() {
		return parentSyntaxBuilder;
	}

	/**
	 * Also makes this builder the child's parent. getAll looks builders up by the model element's
	 * exact runtime class, so a builder is found only when its declared type equals that class,
	 * not a superclass of it.
	 */
	protected void register(SyntaxModelBuilder<?> builder){
		builders.put(builder.getSyntaxModelType(), builder);
		builder.setParentSyntaxBuilder(this);
	}

	@Override
	public void setMainDiagramElement(IDiagramElement mainDi) {
		this.mainDiagramElement = mainDi;
	}

	/**
	 * Collects model elements owned by di whose class is type or a subclass of it. Results go into
	 * a set, so an element reached twice appears once.
	 */
	public <E extends IModelElement> Set<E> getAll(IDiagramElement di, Class<? extends E> type, boolean recursive) {
		HashSet<E> result = new HashSet<E>();

		for (IDiagramElement el : di.getOwnedElements()) {
			if(isAssignableTo(el.getModelElement().getClass(), type)){
				result.add((E) el.getModelElement());
			}
			// Recursion runs before the builder step, so nested matches are added even when this
			// element also has a builder.
			if(recursive){
				result.addAll(this.<E>getAll(el, type,true));
			}
			// The shared child builder is repointed at el on every hit, so its main diagram
			// element ends up as the last one visited.
			SyntaxModelBuilder<?> builder = builders.get(el.getModelElement().getClass());
			if(builder != null){
				builder.setMainDiagramElement(el);
				Object m = builder.getSyntaxModel();
				if(isAssignableTo(m.getClass(), type)){
					result.add((E) m);
				}
			}
		}
		return result;
	}

	/**
	 * Allows the user to recover all elements of a certain type in a diagrameditor.
	 * @param recursive if set to true the builder will perform the filtering recursively on the nested elements. If false it will return only the top level elements of the diagrameditor
	 * @param type Type of element you want to recover
	 */
	public <E extends IModelElement> Set<E> getAll(Class<? extends E> type, boolean recursive) {
		return getAll(mainDiagramElement, type, recursive);
	}

	/**
	 * Allows the user to recover all connectors of a certain type in a diagrameditor ( in case of a BPMN diagram those connectors could be sequenceFlow, messageFlow, dataAssociation etc)
	 * @param type Type of connector you want to recover in the diagrameditor model
	 * @return A Map associating the diagrameditor Element of a certain type with the corresponding diagrameditor model element
	 */
	public <E extends IModelElement> Map<IDiagramElement,E> getEdges(Class<? extends E> type) {
		Map<IDiagramElement, E> result = new HashMap<IDiagramElement, E>();
		// Flattens the whole tree, so edges at any depth count, not only top-level ones.
		HashSet<IDiagramElement> children = getChildren(mainDiagramElement);
		for (IDiagramElement el : children) {
			if(el instanceof IEdge){
				if(isAssignableTo(el.getModelElement().getClass(), type)){
					result.put(el,(E) el.getModelElement());
				}
			} else {
				// An edge reached from both endpoints, or also owned directly, is a single map key
				// and so is recorded once.
				for (IEdge edg : el.getIncomingEdges()) {
					if(isAssignableTo(edg.getModelElement().getClass(), type)){
						result.put(edg,(E) edg.getModelElement());
					}
				}
				for (IEdge edg : el.getOutgoingEdges()) {
					if(isAssignableTo(edg.getModelElement().getClass(), type)){
						result.put(edg,(E) edg.getModelElement());
					}
				}
			}
		}

		return result;
	}

	/**
	 * Get all source and target elements of a certain types of connectors in the diagrameditor. <br>
	 * <br>e.g. : For a BPMN diagrameditor, the call getConnectedTo(Activity.class, SequenceFlow.class) would return all activities that are connected
	 * to a sequence flow in the diagrameditor.
	 * @param typeToFilterOn the type to filter on ( only elements of this type will be present in the resulting Set)
	 * @param connectorType the type of connector in the diagrameditor
	 * @return A set of elements of the diagrameditor that are connected to at least one connector in the diagrameditor
	 */
	
	public <E extends IModelElement> Set<E> getConnectedTo(Class<? extends E> typeToFilterOn, Class<? extends E> connectorType) {
		HashSet<E> result = new HashSet<E>();
		Map<IDiagramElement, E> edges = getEdges(connectorType);
		for (IDiagramElement di : edges.keySet()) {
			// The cast holds because getEdges only ever puts IEdge keys.
			IEdge edge = (IEdge)di;
			if(isAssignableTo(edge.getSource().getModelElement().getClass(),typeToFilterOn)){
				result.add((E) edge.getSource().getModelElement());
			}
			if(isAssignableTo(edge.getTarget().getModelElement().getClass(),typeToFilterOn)){
				result.add((E) edge.getTarget().getModelElement());
			}
		}

		return result;
	}



	private HashSet<IDiagramElement> getChildren(IDiagramElement el) {
		HashSet<IDiagramElement> children = new HashSet<IDiagramElement>();
		for (IDiagramElement de : el.getOwnedElements()) {
			children.add(de);
			children.addAll(getChildren(de));
		}
		return children;
	}

	/**
	 * Walks only the superclass chain with identity checks; an interface given as classC never
	 * matches, and Object as classC or classH gives false.
	 */
	private boolean isAssignableTo(Class<?> classH, Class<?> classC){
		Class<?> cl = classH;
		while(cl != Object.class) {
			if(cl == classC) {
				return true;
			}
			cl = cl.getSuperclass();
		}
		return false;
	}

	@Override
	public abstract T getSyntaxModel();
	

	public abstract Class<? extends T> getSyntaxModelType();

	@Override
	public IDiagramElement getMainDiagramElement() {
		return mainDiagramElement;
	}

}
