/*
 * Wires one diagram view to its collaborators: the constructor builds the notification view, the
 * interchange builder, a panel handler, the editor model builder and the validation handler, in
 * that order, then registers one notification handler for eight validation event types. Every
 * event goes through one HandlerManager, which fireEvent and the add...Handler methods share. The
 * panel handler gives each new element view to the syntax binder handler and removes a deleted
 * element's rules from the registry. getDiagramInterchangeModel can validate first and throw, and
 * otherwise fires the build-complete event before it returns the builder's model.
 */
package com.sellefen.geasytools.diagrameditor;

import com.sellefen.geasytools.diagrameditor.api.events.builder.IModelBuilderHandler;
import com.sellefen.geasytools.diagrameditor.api.events.loader.IDiagramViewLoaderHandler;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;
import com.sellefen.geasytools.diagrameditor.api.validation.IConformityRule;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramElementViewConformityRule;
import com.sellefen.geasytools.diagrameditor.api.validation.IRuleNotificationRegistry;
import com.sellefen.geasytools.diagrameditor.api.validation.IRuleNotificationView;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagram;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IModelElement;
import com.sellefen.geasytools.diagrameditor.impl.events.builder.BuildDiagramInterchangeCompleteEvent;
import com.sellefen.geasytools.diagrameditor.impl.events.loader.ElementLoadedEvent;
import com.sellefen.geasytools.diagrameditor.impl.events.loader.LoadErrorEvent;
import com.sellefen.geasytools.diagrameditor.impl.events.loader.LoadSuccessEvent;
import com.sellefen.geasytools.diagrameditor.impl.events.loader.LoadingStateChangeEvent;
import com.sellefen.geasytools.diagrameditor.impl.events.validation.HideContextualNotificationsEvent;
import com.sellefen.geasytools.diagrameditor.impl.events.validation.NotificationSelectedEvent;
import com.sellefen.geasytools.diagrameditor.impl.events.validation.RuleResolvedEvent;
import com.sellefen.geasytools.diagrameditor.impl.events.validation.ShowContextualNotificationsEvent;
import com.sellefen.geasytools.diagrameditor.impl.events.validation.ValidationFailureEvent;
import com.sellefen.geasytools.diagrameditor.impl.events.validation.ValidationStartEvent;
import com.sellefen.geasytools.diagrameditor.impl.events.validation.ValidationSuccessEvent;
import com.sellefen.geasytools.diagrameditor.impl.events.validation.ValidationWarningEvent;
import com.sellefen.geasytools.diagrameditor.impl.modeleditor.EditorView;
import com.sellefen.geasytools.diagrameditor.impl.validation.DefaultValidationNotificationHandler;
import com.sellefen.geasytools.diagrameditor.impl.validation.DiagramValidationException;
import com.sellefen.geasytools.diagrameditor.impl.validation.RuleNotificationRegistry;
import com.sellefen.geasytools.diagrameditor.impl.validation.RuleNotificationView;
import com.sellefen.geasytools.geasyui.api.uipanel.events.INewUIElementEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IRemoveUIElementEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IResizeRequestEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.ISelectedElementsEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUIPanelHandler;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUnselectedElementsEvent;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerManager;

import java.util.HashSet;

/**
 * Keeps a diagram view, its interchange model, its syntax model and the property editor in step:
 * it loads views from an interchange model, builds both models back from the view, and validates
 * the diagram. Loader, builder and validation events go to the handlers added here.
 */
public class DiagramController implements IDiagramController {

	/**
	 * The single view that the loader, builders and validation handler all work on.
	 */
	private IDiagramView diagramView;

	private EditorView editorView;

	/**
	 * One event bus with the controller as source; all loader, builder and validation handlers are
	 * added to it.
	 */
	private HandlerManager handlerManager = new HandlerManager(this);

	/**
	 * Built in a field initialiser, before the constructor sets diagramView, so loadDiagram passes
	 * the view to it on each call instead.
	 */
	private DiagramViewLoader loader = new DiagramViewLoader(this);

	/**
	 * Shared handler of graphic states, available to collaborators through getGraphicStateHandler.
	 */
	private DiagramElementGraphicStateHandler graphicStateHandler = new DiagramElementGraphicStateHandler();

	/**
	 * Given this controller; it only starts binding an element once the panel handler passes that
	 * element to listen.
	 */
	private DiagramElementViewSyntaxModelBinderHandler syntaxModelBinderHandler = new DiagramElementViewSyntaxModelBinderHandler(this);

	/**
	 * Holds the sets of rules currently in failure and in warning; those sets are read by the
	 * removal handler and by the validation check below.
	 */
	private RuleNotificationRegistry notificationRegistry = new RuleNotificationRegistry(this);

	private RuleNotificationView ruleNotificationView;

	private DiagramInterchangeModelBuilder interchangeModelBuilder;

	private DiagramValidationHandler validationHandler;

	public DiagramController(IDiagramView diagramView, EditorView editorView) {
		this.diagramView = diagramView;
		this.editorView = editorView;
		// Built after both view fields are set, so the controller's getters already return them.
		ruleNotificationView = new RuleNotificationView(this);
		// The interchange builder comes first: it binds a new element's diagram element to its
		// model element before the syntax binder reads it.
		interchangeModelBuilder = new DiagramInterchangeModelBuilder(diagramView, this);
		// Only element creation and removal matter here; selection, unselection and resize are
		// ignored.
		diagramView.addUIPanelHandler(new IUIPanelHandler() {
			public void onNewUIElement(INewUIElementEvent event) {
				// Other UI elements, such as non-diagram widgets, are skipped and get no syntax
				// binding.
				if (event.getNewElement() instanceof IDiagramElementView) {
					syntaxModelBinderHandler.listen((IDiagramElementView) event.getNewElement());
				}
			}

			/**
			 * The rules of a removed element leave the registry, which hides their bubbles.
			 */
			public void onRemoveUIElement(IRemoveUIElementEvent event) {
				// The registry gets new filtered sets rather than having its own sets changed in
				// place; failures and warnings are filtered the same way.
				notificationRegistry.setRulesInFailure(rulesOtherThan(notificationRegistry.getRulesInFailure(), event.getRemovedElement()));
				notificationRegistry.setRulesInWarning(rulesOtherThan(notificationRegistry.getRulesInWarning(), event.getRemovedElement()));
				// Refreshed after both sets are replaced, so the removed element's bubbles go away
				// in one pass.
				ruleNotificationView.refresh();
			}

			public void onSelectUIElement(ISelectedElementsEvent event) {
			}

			public void onUnSelectUIElement(IUnselectedElementsEvent event) {
			}

			public void onResizeRequest(IResizeRequestEvent event) {
			}
		});
		// The builder is not stored; only what its constructor sets up on the view and controller
		// is used.
		new DiagramEditorModelBuilder(diagramView, this);
		validationHandler = new DiagramValidationHandler(this, diagramView);

		// One handler instance receives all eight validation event types.
		DefaultValidationNotificationHandler notifications = new DefaultValidationNotificationHandler();
		handlerManager.addHandler(ValidationStartEvent.TYPE, notifications);
		handlerManager.addHandler(ValidationSuccessEvent.TYPE, notifications);
		handlerManager.addHandler(ValidationWarningEvent.TYPE, notifications);
		handlerManager.addHandler(ValidationFailureEvent.TYPE, notifications);
		handlerManager.addHandler(NotificationSelectedEvent.TYPE, notifications);
		handlerManager.addHandler(RuleResolvedEvent.TYPE, notifications);
		handlerManager.addHandler(ShowContextualNotificationsEvent.TYPE, notifications);
		handlerManager.addHandler(HideContextualNotificationsEvent.TYPE, notifications);
	}

	/**
	 * Returns a new set and leaves the input unchanged; an empty input gives an empty set.
	 */
	private HashSet<IConformityRule> rulesOtherThan(HashSet<IConformityRule> rules, Object element) {
		HashSet<IConformityRule> kept = new HashSet<IConformityRule>();
		for (IConformityRule rule : rules) {
			// Rules for the diagram as a whole are always kept, and element rules are dropped only
			// when their element is the same object. For example, from {R1 on task A, R2 on task
			// B, D1 on the diagram}, removing A leaves {R2, D1}.
			if (!(rule instanceof IDiagramElementViewConformityRule)
					|| ((IDiagramElementViewConformityRule) rule).getNonConformElement() != element) {
				kept.add(rule);
			}
		}
		return kept;
	}

	public IDiagramView getDiagramView() {
		return diagramView;
	}

	public EditorView getEditorView() {
		return editorView;
	}

	public DiagramElementGraphicStateHandler getGraphicStateHandler() {
		return graphicStateHandler;
	}

	public IRuleNotificationRegistry getNotificationRegistry() {
		return notificationRegistry;
	}

	public IRuleNotificationView getRuleNotificationView() {
		return ruleNotificationView;
	}

	/**
	 * One handler object is registered for all four loader event types.
	 */
	public void addLoaderHandler(IDiagramViewLoaderHandler handler) {
		handlerManager.addHandler(LoadingStateChangeEvent.TYPE, handler);
		handlerManager.addHandler(ElementLoadedEvent.TYPE, handler);
		handlerManager.addHandler(LoadSuccessEvent.TYPE, handler);
		handlerManager.addHandler(LoadErrorEvent.TYPE, handler);
	}

	public void addModelBuilderHandler(IModelBuilderHandler handler) {
		// Fired by getDiagramInterchangeModel just before the model is returned.
		handlerManager.addHandler(BuildDiagramInterchangeCompleteEvent.TYPE, handler);
	}

	public void fireEvent(GwtEvent<?> event) {
		// HandlerManager dispatches synchronously, so all matching handlers have run by the time
		// this returns.
		handlerManager.fireEvent(event);
	}

	/**
	 * Builds the views of the diagram's elements on the diagram view.
	 */
	public void loadDiagram(IDiagram diagram, boolean loadWithRelativeCoordinates) {
		// Always loads into this controller's own view; the coordinate flag is passed through
		// unchanged.
		loader.loadDiagram(diagramView, diagram, loadWithRelativeCoordinates);
	}

	/**
	 * The domain model of the diagram, as the view's syntax model builder makes it.
	 */
	public IModelElement getDiagramSyntaxModel() {
		// Delegates to the view's syntax model builder; the controller caches nothing.
		return diagramView.getSyntaxModelBuilder().getSyntaxModel();
	}

	/**
	 * The interchange model of the diagram, its edges' way points, source and target taken from
	 * the view. With validate, a diagram that breaks a rule of level error throws.
	 */
	public IDiagram getDiagramInterchangeModel(boolean validate) throws DiagramValidationException {
		// With validate false, the registry and bubbles are left as they were and nothing can
		// throw.
		if (validate) {
			validationHandler.validate();
			// Refreshed before the check, so the bubbles show the new results even when the call
			// then throws.
			ruleNotificationView.refresh();
			// Only failures stop the build; warnings are shown but the model is still returned.
			if (!notificationRegistry.getRulesInFailure().isEmpty()) {
				// The message names each broken rule; those of the diagram as a whole get no bubble.
				String message = "The diagram breaks " + notificationRegistry.getRulesInFailure().size() + " rule(s):";
				for (IConformityRule rule : notificationRegistry.getRulesInFailure()) {
					message += "\n- " + rule.getRuleName() + ": " + rule.getRuleDescription();
				}
				// Thrown before the build-complete event, so builder handlers are not notified
				// when validation fails.
				throw new DiagramValidationException(message);
			}
		}
		// Fired before the model is read, so handlers such as the model builders' have finished by
		// the time the model is returned.
		fireEvent(new BuildDiagramInterchangeCompleteEvent(diagramView));
		return interchangeModelBuilder.getDiagramInterchangeModel();
	}
}
