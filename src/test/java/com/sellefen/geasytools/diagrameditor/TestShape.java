/*
 * Bundles what the diagram editor needs from one element in a test: a box, the BPMN shape that
 * records its id, position and size, and the TestBean it stands for. The shape's editor model is
 * the single source of its name; the rule reads it, the graphic state copies it to the title, and
 * the binder copies it into the bean. A new shape starts with a null name, so it fails its rule
 * and shows no title until a name is set in the editor model.
 */
package com.sellefen.geasytools.diagrameditor;

import com.sellefen.bpmneditor.business.domain.di.impl.BPMNShape;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.CommonEditorModel;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementGraphicState;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorView;
import com.sellefen.geasytools.diagrameditor.api.syntax.IDiagramElementSyntaxModelBinder;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramElementViewConformityRule;
import com.sellefen.geasytools.diagrameditor.api.validation.IRuleLevel;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IMainModelElement;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IModelElement;
import com.sellefen.geasytools.diagrameditor.impl.validation.RuleLevel;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.geasytools.geasyui.impl.core.Box;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.AbstractUITemplate;
import com.google.gwt.core.client.GWT;

import java.util.HashSet;

/**
 * Test diagram element: a box shown by a BPMN shape, edited through a common editor model, whose
 * binder copies the name into its TestBean. Its one rule (level error): it must have a name.
 * Its one graphic state shows the name as the box's title.
 */
public class TestShape extends Box implements IDiagramElementView {

	private CommonEditorModel editorModel = GWT.create(CommonEditorModel.class);

	private BPMNShape diagramElement = new BPMNShape();

	private HashSet<IDiagramElementViewConformityRule> rules = new HashSet<IDiagramElementViewConformityRule>();

	private HashSet<IDiagramElementGraphicState> states = new HashSet<IDiagramElementGraphicState>();

	private IEditorView editorView;

	private AbstractUITemplate formTemplate;

	public TestShape(IUIPanel panel, String id, int x, int y) {
		// The box and the diagram bounds are both 40 by 30, so the drawn box and the stored bounds
		// agree.
		super(panel, id, 40, 30);
		diagramElement.setId(id);
		// The bean shares the shape's id and has no name yet.
		diagramElement.setModelElement(new TestBean(id, null));
		diagramElement.getBounds().setX(x);
		diagramElement.getBounds().setY(y);
		diagramElement.getBounds().setWidth(40);
		diagramElement.getBounds().setHeight(30);
		rules.add(new NameRule());
		states.add(new IDiagramElementGraphicState() {
			// Used only while the editor model has a name; it then casts the element to TestShape
			// and sets that name as its title.
			public void changeGraphicState(IDiagramElementView element) {
				((TestShape) element).setTitle(element.getEditorModel().getName());
			}

			public boolean condition(IDiagramElement modelElement, IEditorModel model) {
				return model.getName() != null;
			}
		});
	}

	public class NameRule implements IDiagramElementViewConformityRule {
		public IDiagramElementView getNonConformElement() {
			return TestShape.this;
		}

		/**
		 * Checks the view it is given, while getNonConformElement always reports the enclosing
		 * shape.
		 */
		public boolean isConform(IDiagramElementView dev) {
			return dev.getEditorModel().getName() != null;
		}

		public String getRuleName() {
			return "Named";
		}

		public String getRuleDescription() {
			return "An element must have a name";
		}

		public void resolveNonConformity() {
		}

		public String getResolveConformityDescription() {
			return "";
		}

		/**
		 * There is no automatic fix: the rule reports it cannot resolve the problem, and
		 * resolveNonConformity does nothing.
		 */
		public boolean canResolveNonConformity() {
			return false;
		}

		public IRuleLevel getRuleLevel() {
			return RuleLevel.ERROR;
		}
	}

	public CommonEditorModel getEditorModel() {
		return editorModel;
	}

	public BPMNShape getDiagramElement() {
		return diagramElement;
	}

	/**
	 * Returns the live set, so a caller that adds a state changes this shape.
	 */
	public HashSet<IDiagramElementGraphicState> getStates() {
		return states;
	}

	public IDiagramElementSyntaxModelBinder getSyntaxModelBinder() {
		// A new binder on each call; it casts the syntax element to TestBean and copies the editor
		// model's name, null included, into it.
		return new IDiagramElementSyntaxModelBinder() {
			public void bindSyntaxModel(IModelElement se, IEditorModel em) {
				((TestBean) se).setName(em.getName());
			}
		};
	}

	public IEditorView getEditorView() {
		return editorView;
	}

	public void setEditorView(IEditorView editor) {
		editorView = editor;
	}

	/**
	 * Returns the live set, so a caller that adds a rule changes this shape.
	 */
	public HashSet<IDiagramElementViewConformityRule> getConformityRules() {
		return rules;
	}

	public AbstractUITemplate getFormTemplate() {
		return formTemplate;
	}

	public void setFormTemplate(AbstractUITemplate template) {
		formTemplate = template;
	}

	public IMainModelElement getMainModel() {
		return null;
	}
}
