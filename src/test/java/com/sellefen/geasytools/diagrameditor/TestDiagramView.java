/*
 * Stands in for a diagram view in editor tests. Shapes made through its element factory are
 * TestShapes added to its main panel. Its syntax model builder searches the BPMN diagram this view
 * owns and gathers their TestBeans under one process bean. The view's own editor model names that
 * process bean, and a counter gives each new shape its own id.
 */
package com.sellefen.geasytools.diagrameditor;

import com.sellefen.bpmneditor.business.domain.di.impl.BPMNDiagram;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.CommonEditorModel;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementGraphicFactory;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;
import com.sellefen.geasytools.diagrameditor.api.graphic.events.IDiagramViewHandler;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.syntax.IDiagramSyntaxModelBuilder;
import com.sellefen.geasytools.diagrameditor.api.validation.IContextualNotification;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramViewConformityRule;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IMainModelElement;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IModelElement;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IShape;
import com.sellefen.geasytools.diagrameditor.impl.syntax.SyntaxModelBuilder;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxy;
import com.sellefen.geasytools.geasyui.api.palette.IPalette;
import com.sellefen.geasytools.geasyui.impl.core.TestPanel;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.AbstractUITemplate;
import com.google.gwt.core.client.GWT;

import java.util.HashSet;

/**
 * Test diagram view of TestShapes on a BPMN diagram; its syntax model is a process TestBean
 * holding the TestBeans of its shapes.
 */
public class TestDiagramView extends TestPanel implements IDiagramView {

	/**
	 * Editor model of the whole view; its name becomes the name of the process bean each time the
	 * syntax model is built.
	 */
	private CommonEditorModel editorModel = GWT.create(CommonEditorModel.class);

	/**
	 * Diagram whose root element the syntax model builder searches for TestBeans.
	 */
	private BPMNDiagram diagram = new BPMNDiagram();

	/**
	 * Counts the shapes made from a class or a drag proxy; it only grows, so their ids run shape0,
	 * shape1, and so on.
	 */
	private int created;

	private class ProcessBuilder extends SyntaxModelBuilder<TestBean> implements IDiagramSyntaxModelBuilder {

		ProcessBuilder() {
			// Binds the builder to the diagram's root element as it is when the builder is made.
			super(diagram.getRootElement());
		}

		public TestBean getSyntaxModel() {
			// Builds a new process bean on every call, so edits to a returned bean are not seen by
			// the next one.
			TestBean process = new TestBean("process", editorModel.getName());
			// The children are every TestBean that getAll finds under the root with true as its
			// second argument, gathered in a set.
			process.children.addAll(this.<TestBean>getAll(TestBean.class, true));
			return process;
		}

		public Class<? extends TestBean> getSyntaxModelType() {
			return TestBean.class;
		}

		public IDiagramView getDiagramView() {
			return TestDiagramView.this;
		}

		public void initializeEditorModel(IEditorModel em, IModelElement sme, IMainModelElement mme) {
		}
	}

	public CommonEditorModel getEditorModel() {
		return editorModel;
	}

	public BPMNDiagram getDiagram() {
		return diagram;
	}

	@Override
	public HashSet<Class<? extends IDraggableElement>> getAcceptedTypes() {
		// A new set on each call, holding only TestShape, so a caller may change it without
		// affecting the view.
		HashSet<Class<? extends IDraggableElement>> types = new HashSet<Class<? extends IDraggableElement>>();
		types.add(TestShape.class);
		return types;
	}

	private TestShape newShape(String id, double x, double y) {
		// The casts truncate toward zero, so a loaded bound of 12.7 places the shape at 12; the
		// shape is in the main panel before it is returned.
		TestShape s = new TestShape(this, id, (int) x, (int) y);
		getMainPanel().add(s);
		return s;
	}

	/**
	 * Makes new shapes, and the shapes of a loaded diagram with their names.
	 */
	@Override
	public IDiagramElementGraphicFactory getElementFactory() {
		return new IDiagramElementGraphicFactory() {
			public IDiagramElementView getElement(IHasDragProxy proxy) {
				return getElement(proxy.getIUIElementType());
			}

			public IDiagramElementView getElement(Class<? extends IUIElement> cl) {
				// The requested class is ignored and every new element is a TestShape at (0, 0);
				// the post-increment gives the first one the id shape0 and leaves created at 1.
				return newShape("shape" + created++, 0, 0);
			}

			public IDiagramElementView getElementByDiagramElementModel(IDiagramElement element) {
				// The casts assume the loaded element is a shape whose model element is a
				// TestBean; anything else throws ClassCastException.
				IShape shape = (IShape) element;
				TestShape s = newShape(element.getId(), shape.getBounds().getX(), shape.getBounds().getY());
				// The shape's constructor gave it a fresh unnamed TestBean; putting the loaded
				// bean in its place ties the shape to the loaded model, and copying the bean's
				// name into the editor model lets the naming rule and the title state see it.
				s.getDiagramElement().setModelElement(element.getModelElement());
				s.getEditorModel().setName(((TestBean) element.getModelElement()).getName());
				return s;
			}
		};
	}

	public void addUIElement(IDiagramElementView newElement) {
		super.addUIElement(newElement);
	}

	@Override
	public IDiagramElementView getUIElementById(String id) {
		return (IDiagramElementView) super.getUIElementById(id);
	}

	public HashSet<IDiagramViewConformityRule> getConformityRules() {
		return null;
	}

	public IDiagramSyntaxModelBuilder getSyntaxModelBuilder() {
		// A new builder on each call, each reading the diagram's root when it is made.
		return new ProcessBuilder();
	}

	public void addHandler(IDiagramViewHandler handler) {
	}

	public AbstractUITemplate getFormTemplate() {
		return null;
	}

	public IMainModelElement getMainModel() {
		return null;
	}

	public void setMainModel(IMainModelElement model) {
	}

	public IPalette getPalette() {
		return null;
	}

	public void setContextualNotification(int x, int y, IContextualNotification notification) {
	}

	public HashSet<IContextualNotification> getContextualNotifications() {
		return null;
	}
}
