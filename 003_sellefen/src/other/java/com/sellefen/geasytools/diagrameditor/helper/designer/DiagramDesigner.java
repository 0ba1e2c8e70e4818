/*
 * Records a script of diagram-building steps and assertions as IAction objects in an ordered list,
 * to be replayed later. play() has DesignerEngine run one action per period and reports start and
 * completion through the handler manager; execute() runs them all at once instead. Drops,
 * deletions and connections go through DiagramElementProxy objects that are filled only when their
 * actions run. Drop actions also set previousDropAccepted, which later assertion actions read, so
 * the order of recording decides what each step sees.
 */
package com.sellefen.geasytools.diagrameditor.helper.designer;

import com.sellefen.geasytools.diagrameditor.DiagramController;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;
import com.sellefen.geasytools.diagrameditor.api.test.IDiagramAssert;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramElementViewConformityRule;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramViewConformityRule;
import com.sellefen.geasytools.diagrameditor.helper.designer.event.DesignerCompleteEvent;
import com.sellefen.geasytools.diagrameditor.helper.designer.event.DesignerStartEvent;
import com.sellefen.geasytools.diagrameditor.helper.designer.event.DiagramElementPropertyChangeEvent;
import com.sellefen.geasytools.diagrameditor.helper.designer.event.IDiagramDesignerHandler;
import com.sellefen.geasytools.diagrameditor.impl.test.DiagramAssert;
import com.sellefen.geasytools.diagrameditor.impl.test.DiagramAssertionException;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectable;
import com.sellefen.geasytools.geasyui.api.connectable.IConnector;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableProxyDefaultHandlers;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxy;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragProxyHandler;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.google.gwt.event.dom.client.MouseDownHandler;
import com.google.gwt.event.dom.client.MouseMoveHandler;
import com.google.gwt.event.dom.client.MouseOutHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerManager;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.event.shared.HasHandlers;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.HashSet;

public class DiagramDesigner implements IDiagramAssert, HasHandlers {
	private IDiagramView diagramView;
	/**
	 * Milliseconds between engine ticks, 1000 by default; with 0, addAction also runs each action
	 * at the moment it is recorded.
	 */
	private int periodMillis = 1000;
	private DesignerEngine reactor;

	/**
	 * Protected so DesignerEngine, in the same package, can read actions by index while playing.
	 */
	protected ArrayList<IAction> actions;
	private int actionKey = 0;

	private HandlerManager handlerManager;
	/**
	 * Overwritten by every drop action when it runs, so each previous-drop assertion checks the
	 * latest drop recorded before it.
	 */
	private boolean previousDropAccepted;

	/**
	 * Assertion actions delegate here when they run; the first constructor sets a DiagramAssert
	 * and the second replaces it.
	 */
	private IDiagramAssert testCase;

	public DiagramDesigner(DiagramController controller) {
		diagramView = controller.getDiagramView();
		actions = new ArrayList<IAction>();
		handlerManager = new HandlerManager(this);
		reactor = new DesignerEngine(this);
		testCase = new DiagramAssert(controller);
	}

	public int getPeriodMillis() {
		return periodMillis;
	}

	public DiagramDesigner(DiagramController controller,
			IDiagramAssert testCase) {
		this(controller);
		this.testCase = testCase;
	}

	/**
	 * The start event fires right after scheduling, before any action runs; the engine's first
	 * tick comes one period later.
	 */
	public void play() {
		reactor.scheduleRepeating(periodMillis);
		fireEvent(new DesignerStartEvent(this));
	}

	public void setPeriodMillis(int periodMillis) {
		this.periodMillis = periodMillis;
	}

	public void addAction(IAction action) {
		actions.add(action);
		actionKey++;

		if (periodMillis == 0) {
			action.execute();
		}
	}

	/**
	 * Example: 5 actions at 1000 ms give 5000 ms; the completion event comes one tick after that,
	 * because the engine needs an extra run to find the list used up.
	 */
	public int getEstimatedExecutionTime() {
		return actions.size() * periodMillis;
	}

	private void addElement(final IDiagramElementView element, final int x,
			final int y) {
		// Hidden now and shown only when the recorded action adds it to the view.
		element.hide();
		addAction(new IAction() {

			@Override
			public void execute() {
				diagramView.addUIElement(element);
				element.show();
				element.setRelativeX(x);
				element.setRelativeY(y);
			}
		});
	}

	/**
	 * The proxy is returned right away but stays empty until the action runs, so steps that use it
	 * must be recorded after this one.
	 */
	public DiagramElementProxy dropElement(
			final Class<? extends IDiagramElementView> clazz, final int x,
			final int y) {
		final DiagramElementProxy proxy = new DiagramElementProxy(this);
		addAction(new IAction() {
			@SuppressWarnings("unchecked")
			@Override
			public void execute() {
				// Acceptance is checked when the action runs. A refused drop leaves the proxy
				// empty and records false for the previous-drop assertions.
				if (diagramView.getAcceptedTypes().contains(clazz)) {
					IDiagramElementView element = (IDiagramElementView) diagramView
							.getElementFactory().getElement(
									new FakeDragProxy(clazz));
					proxy.setDiagramElement(element);
					diagramView.addUIElement(element);
					element.show();
					element.setRelativeX(x);
					element.setRelativeY(y);
					previousDropAccepted = true;
				} else {
					previousDropAccepted = false;
				}
			}
		});

		return proxy;
	}

	public void delete(final DiagramElementProxy<?> element) {
		addAction(new IAction() {

			@Override
			public void execute() {
				// The proxy's element is read only when this runs, so the drop that fills it must
				// come earlier in the list.
				diagramView.removeElement(element.getDiagramElement());
			}
		});
	}

	private void addElement(IDiagramElementView element) {
		addElement(element, 0, 0);
	}

	/**
	 * One handler is registered for all three designer event types, so it receives start,
	 * completion and property-change events.
	 */
	public void addHandler(IDiagramDesignerHandler handler) {
		handlerManager.addHandler(DesignerStartEvent.TYPE, handler);
		handlerManager.addHandler(DesignerCompleteEvent.TYPE, handler);
		handlerManager.addHandler(DiagramElementPropertyChangeEvent.TYPE,
				handler);
	}

	public void selectElement(IDiagramElementView element) {
	}

	public void connectElements(
			final DiagramElementProxy source,
			final DiagramElementProxy target,
			final Class<? extends IDiagramElementView> connectorClazz) {
		// These checks run only with assertions enabled. The IllegalStateException below is thrown
		// inside the action, so under play() the engine prints it and moves on to the next step.
		assert source != null : "Source cannot be null";
		assert target != null : "Target cannot be null";
		addAction(new IAction() {

			@SuppressWarnings("unchecked")
			@Override
			public void execute() {
				// The connector is built by the diagram's element factory from a proxy that only
				// names its type, just as a drag would create it.
				IDiagramElementView connector = (IDiagramElementView) diagramView
						.getElementFactory().getElement(
								new FakeDragProxy(connectorClazz));
				assert connector != null;
				assert source.getDiagramElement() instanceof IConnectable;
				assert target.getDiagramElement() instanceof IConnectable;

				if (connector instanceof IConnector) {
					((IConnector) connector).connect(
							(IConnectable) source.getDiagramElement(),
							(IConnectable) target.getDiagramElement());
				} else {
					throw new IllegalStateException(connector + " is not instance of " + IConnector.class);
				}
			}
		});
	}

	/* Stand-in drag proxy that only carries the type of element to create */
	private class FakeDragProxy implements IHasDragProxy {
		private Class<? extends IUIElement> element;

		public FakeDragProxy(Class<? extends IUIElement> element) {
			this.element = element;
		}

		@Override
		public Class<? extends IUIElement> getIUIElementType() {
			return element;
		}

		@Override
		public IHasDragProxyData getData() {
			return null;
		}

		@Override
		public IDraggableProxyDefaultHandlers getDraggableProxyDefaultHandlers() {
			return null;
		}

		@Override
		public void setUIPanel(IUIPanel panel) {
		}

		@Override
		public IUIPanel getUIPanel() {
			return null;
		}

		@Override
		public void setDraggableProxy(IDraggableElement draggableElement) {
		}

		@Override
		public IDraggableElement getDraggableProxy() {
			return null;
		}

		@Override
		public String getProxyImgUrl() {
			return null;
		}

		@Override
		public HashSet<Class<? extends IUIElement>> getDraggedTypes() {
			return null;
		}

		@Override
		public void setCreatedElement(IUIElement createdElement) {
		}

		@Override
		public IUIElement getCreatedElement() {
			return null;
		}

		@Override
		public void addDragProxyHandler(IDragProxyHandler handler) {
		}

		@Override
		public Widget asWidget() {
			return null;
		}

		@Override
		public HandlerRegistration addMouseOutHandler(MouseOutHandler handler) {
			return null;
		}

		@Override
		public void fireEvent(GwtEvent<?> event) {
		}

		@Override
		public HandlerRegistration addMouseDownHandler(MouseDownHandler handler) {
			return null;
		}

		@Override
		public HandlerRegistration addMouseMoveHandler(MouseMoveHandler handler) {
			return null;
		}

	}

	/**
	 * Pairs a source and a target view for an action that links them.
	 */
	private abstract class ConnectionAction implements IAction {
		private IDiagramElementView source;
		private IDiagramElementView target;

		public ConnectionAction(IDiagramElementView source,
				IDiagramElementView target) {
			this.source = source;
			this.target = target;
		}

		public IDiagramElementView getSource() {
			return source;
		}

		public IDiagramElementView getTarget() {
			return target;
		}
	}

	/**
	 * Must be recorded after the drop it is meant to check, since it reads the flag that drop's
	 * action sets.
	 */
	public void assertPreviousDropWasRefused() {
		addAction(new IAction() {
			@Override
			public void execute() {
				if (previousDropAccepted)
					throw new DiagramAssertionException(
							"Previous drop wasn't refused");
			}
		});
	}

	public void assertPreviousDropWasAccepted() {
		addAction(new IAction() {
			@Override
			public void execute() {
				if (!previousDropAccepted) {
					throw new DiagramAssertionException(
							"Previous drop wasn't accepted");
				}
			}
		});
	}

	/**
	 * Like the other assert methods, this only records a step; the check runs, and can fail, when
	 * the action executes.
	 */
	@Override
	public void assertElementIsConformToRule(
			final DiagramElementProxy<?> element,
			final Class<? extends IDiagramElementViewConformityRule> ruleClazz) {
		addAction(new IAction() {
			@Override
			public void execute() {
				testCase.assertElementIsConformToRule(element, ruleClazz);
			}
		});
	}

	@Override
	public void assertElementIsNotConformToRule(
			final DiagramElementProxy<?> element,
			final Class<? extends IDiagramElementViewConformityRule> ruleClazz) {
		addAction(new IAction() {
			@Override
			public void execute() {
				testCase.assertElementIsNotConformToRule(element, ruleClazz);
			}
		});
	}

	@Override
	public void assertValidationFails() {
		addAction(new IAction() {
			@Override
			public void execute() {
				testCase.assertValidationFails();
			}
		});
	}

	/**
	 * Events go through the handler manager created with this designer as source, reaching
	 * handlers added by addHandler.
	 */
	@Override
	public void fireEvent(GwtEvent<?> event) {
		handlerManager.fireEvent(event);
	}

	/*
	 * Runs all recorded actions at once, in order, without the timer.
	 */

	public void execute() {
		// Unlike DesignerEngine, no exception is caught here, so the first failing action stops
		// the loop.
		for (int i = 0; i < actions.size(); i++) {
			actions.get(i).execute();
		}
	}

	@Override
	public void assertValidationDoesNotFail() {
		addAction(new IAction() {
			@Override
			public void execute() {
				testCase.assertValidationDoesNotFail();
			}
		});
	}

	@Override
	public void assertDiagramIsConformToRule(
			final Class<? extends IDiagramViewConformityRule> ruleClazz) {
		addAction(new IAction() {
			@Override
			public void execute() {
				testCase.assertDiagramIsConformToRule(ruleClazz);
			}
		});
	}

	@Override
	public void assertDiagramIsNotConformToRule(
			final Class<? extends IDiagramViewConformityRule> ruleClazz) {
		addAction(new IAction() {
			@Override
			public void execute() {
				testCase.assertDiagramIsNotConformToRule(ruleClazz);
			}
		});
	}

	/**
	 * The count is checked when the action runs, so it covers only the elements added by steps
	 * before it.
	 */
	@Override
	public void assertDiagramElementsCount(final int count) {
		addAction(new IAction() {
			@Override
			public void execute() {
				testCase.assertDiagramElementsCount(count);
			}
		});
	}
}
