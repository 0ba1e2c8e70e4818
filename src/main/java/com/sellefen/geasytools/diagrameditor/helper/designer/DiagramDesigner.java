/*
 * Scripts diagram edits and assertions as an ordered list of actions replayed against a
 * controller's diagram view. Drops, deletes, connections and assertions each wrap their work in an
 * action appended to the list; play() starts a timer engine that runs one action per period, while
 * execute() runs them all at once. A period of zero makes addAction run each action as soon as it
 * is added. Drop outcomes are kept in a shared flag for later drop assertions, and rule and count
 * assertions are forwarded to a test case object when their action runs.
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

	/**
	 * Taken from the controller once; every action adds to, removes from or queries this view.
	 */
	private IDiagramView diagramView;
	/**
	 * Delay between engine ticks in milliseconds; it also drives the estimate, and a value of 0
	 * makes addAction execute actions immediately.
	 */
	private int periodMillis = 1000;
	/**
	 * Engine that reads actions by index; it is created with this designer and started by play().
	 */
	private DesignerEngine reactor;
	/**
	 * Actions in the order they were queued; protected so the engine in the same package can read
	 * it directly.
	 */
	protected ArrayList<IAction> actions;
	/**
	 * Dispatches designer events, with this designer as source, to handlers added through
	 * addHandler.
	 */
	private HandlerManager handlerManager;
	
	/**
	 * Written by each drop action when it executes, not when it is queued, so the drop assertions
	 * check whichever drop ran last before them.
	 */
	private boolean previousDropAccepted;
	
	/**
	 * Receiver of forwarded assertions; it defaults to a DiagramAssert on the controller unless
	 * the second constructor replaces it.
	 */
	private IDiagramAssert testCase;
	
	public int getPeriodMillis() {
		return periodMillis;
	}

	public DiagramDesigner(DiagramController controller) {
		this.diagramView = controller.getDiagramView();
		actions = new ArrayList<IAction>();
		handlerManager = new HandlerManager(this);
		reactor = new DesignerEngine(this);
		
		// Default test case, overwritten by the two-argument constructor right after this runs.
		testCase = new DiagramAssert(controller);
	}

	public DiagramDesigner(DiagramController controller, IDiagramAssert testCase) {
		this(controller);
		// Assigned after the chained constructor so that the caller's test case replaces the
		// default one.
		this.testCase = testCase;
	}

	/**
	 * Start to use designer. Start DesignerStartEvent and DesignerAction schedule.
	 */
	public void play() {
		// GWT fires a repeating timer first after one full period, so the first action runs
		// periodMillis after play().
		reactor.scheduleRepeating(periodMillis);
		// Timer callbacks cannot run before this call returns, so handlers see the start event
		// before any timed action.
		fireEvent(new DesignerStartEvent(this));
	}

	public void setPeriodMillis(int periodMillis) {
		// The engine keeps the period it was scheduled with, so changes after play() do not alter
		// a running schedule.
		this.periodMillis = periodMillis;
	}

	public void addAction(IAction action) {
		actions.add(action);
		// With a zero period the action runs at once but is still appended, so it counts toward
		// the list and the estimate.
		if (periodMillis == 0) {
			action.execute();
		}
	}

	/**
	 * Return estimated time needed to execute all registered actions.
	 */
	public int getEstimatedExecutionTime() {
		// For example, 5 actions at the default 1000 ms give 5000 ms; the completion event fires
		// on the tick after the last action.
		return actions.size() * periodMillis;
	}

	private void addElement(final IDiagramElementView element, final int x, final int y) {
		// The element is hidden as soon as it is queued and becomes visible only when its action
		// runs.
		element.hide();
		addAction(new IAction() {
			
			@Override
			public void execute() {
				// The element is added to the view before being shown and positioned, in that
				// order.
				diagramView.addUIElement(element);
				element.show();
				element.setRelativeX(x);				
				element.setRelativeY(y);
			}
		});
	}
	
	
	public DiagramElementProxy dropElement(final Class<? extends IDiagramElementView> clazz, final int x, final int y) {
		// The proxy is returned at once but receives its element only when the drop action runs
		// and the type is accepted; if the drop is refused, it stays without one.
		final DiagramElementProxy proxy = new DiagramElementProxy(this);
		addAction(new IAction() {
			
			@Override
			public void execute() {
				// Acceptance is decided when the action runs, from the view's accepted types at
				// that moment.
				if (diagramView.getAcceptedTypes().contains(clazz)) {
					
					// The factory receives a drag proxy whose only non-null answer is the
					// requested class.
					IDiagramElementView element = (IDiagramElementView)diagramView.getElementFactory().getElement(new FakeDragProxy(clazz));

					proxy.setDiagramElement(element);
					
					diagramView.addUIElement(element);
					element.show();
					element.setRelativeX(x);				
					element.setRelativeY(y);
					
					// Shared result read by assertPreviousDropWasAccepted and
					// assertPreviousDropWasRefused.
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
				// The element is read from the proxy at run time, so a proxy filled by an earlier
				// drop action resolves correctly.
				diagramView.removeElement(element.getDiagramElement());				
			}
		});
	}
	
	private void addElement(final IDiagramElementView element) {
		addElement(element, 0, 0);
	}

	public void addHandler(IDiagramDesignerHandler handler) {
		// The same handler object is registered under all three designer event types.
		handlerManager.addHandler(DesignerStartEvent.TYPE, handler);
		handlerManager.addHandler(DesignerCompleteEvent.TYPE, handler);
		handlerManager.addHandler(DiagramElementPropertyChangeEvent.TYPE, handler);
	}

	public void selectElement(IDiagramElementView element) {

	}

	/**
	 * This action connects elements. As arguments, it accepts the elements to connect and the connector type to use.
	 *
	 *
	 * @param source - element to connect from
	 * @param target - element to connect to
	 * @param connectorClazz - an IConnector type, that will be used for the connection
	 */
	public void connectElements(final DiagramElementProxy source, final DiagramElementProxy target, final Class<? extends IDiagramElementView> connectorClazz) {
		// Java assertions check only at queue time and only when assertions are enabled.
		assert source != null : "Source cannot be null";
		assert target != null : "Target cannot be null";
		addAction(new IAction() {
			
			@Override
			public void execute() {
				// The connector is built at run time, after earlier drop actions have filled the
				// source and target proxies.
				IDiagramElementView connector = (IDiagramElementView)diagramView.getElementFactory().getElement(new FakeDragProxy(connectorClazz));
				assert connector != null;
				
				// Both ends must be connectable views, because they are cast to IConnectable
				// below.
				assert source.getDiagramElement() instanceof IConnectable;
				assert target.getDiagramElement() instanceof IConnectable;
				if (connector instanceof IConnector) {
					((IConnector) connector).connect(((IConnectable)source.getDiagramElement()), ((IConnectable)target.getDiagramElement()));
				} else {
					// Under the engine this exception is printed and later actions continue; under
					// execute() it stops the run.
					throw new IllegalStateException(connector+" is not instance of "+IConnector.class);
				}
			}
		});
	}

	/**
	 * Drag proxy that carries only an element class: getIUIElementType returns it, every other
	 * getter returns null, and the setters and handler methods do nothing.
	 */
	private class FakeDragProxy implements IHasDragProxy {

		private Class<? extends IUIElement> element;

		public FakeDragProxy(Class<? extends IUIElement> element) {
			this.element = element;
		}

		@Override
		public void addDragProxyHandler(IDragProxyHandler handler) {

		}

		@Override
		public IUIElement getCreatedElement() {

			return null;
		}

		@Override
		public IHasDragProxyData getData() {

			return null;
		}

		@Override
		public IDraggableElement getDraggableProxy() {

			return null;
		}

		@Override
		public IDraggableProxyDefaultHandlers getDraggableProxyDefaultHandlers() {

			return null;
		}

		@Override
		public HashSet<Class<? extends IUIElement>> getDraggedTypes() {

			return null;
		}

		@Override
		public Class<? extends IUIElement> getIUIElementType() {

			return element;
		}

		@Override
		public String getProxyImgUrl() {

			return null;
		}

		@Override
		public IUIPanel getUIPanel() {

			return null;
		}

		@Override
		public void setCreatedElement(IUIElement createdElement) {

		}

		@Override
		public void setDraggableProxy(IDraggableElement draggableElement) {

		}

		@Override
		public void setUIPanel(IUIPanel panel) {
		}

		/*********************************************************************************************************
		 *
		 * Methods from Widget
		 *
		 **********************************************************************************************************/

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
	 * Abstract action that holds a source and target view for subclasses to connect.
	 */
	private abstract class ConnectionAction implements IAction {
		private IDiagramElementView source;
		private IDiagramElementView target;

		public ConnectionAction(IDiagramElementView source, IDiagramElementView target) {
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
	 * Actually, used to assert that previous drop action was refused.
	 * 
	 */
	public void assertPreviousDropWasRefused() {
		// The check runs at execution time; if no drop has run yet, the flag is still false and
		// this assertion passes.
		addAction(new IAction() {
			
			@Override
			public void execute() {
				if (previousDropAccepted) {
					throw new DiagramAssertionException("Previous drop wasn't refused");
				}
			}
		});	
	}

	/**
	 * Actually, used to assert that previous drop action was accepted.
	 * 
	 */
	
	public void assertPreviousDropWasAccepted() {
		// If no drop has run yet, the flag is still false, so this assertion fails.
		addAction(new IAction() {
			
			@Override
			public void execute() {
				if (previousDropAccepted == false) {
					throw new DiagramAssertionException("Previous drop wasn't accepted");
				}
			}
		});
	}

	/******************************************************************************************************************
	 * Assertions
	 ****************************************************************************************************************/
	@Override
	public void assertElementIsConformToRule(final DiagramElementProxy<?> proxy,
			final Class<? extends IDiagramElementViewConformityRule> ruleClass) {
		// Forwarding happens when the action runs, so the rule is checked against the diagram as
		// changed by all earlier actions.
		addAction(new IAction() {
			
			@Override
			public void execute() {
				testCase.assertElementIsConformToRule(proxy, ruleClass);
			}
		});
	}

	@Override
	public void assertElementIsNotConformToRule(final DiagramElementProxy<?> proxy,
			final Class<? extends IDiagramElementViewConformityRule> ruleClass) {
		addAction(new IAction() {
			
			@Override
			public void execute() {
				testCase.assertElementIsNotConformToRule(proxy, ruleClass);
			}
		});
	}

	@Override
	public void assertValidationFails() {
		addAction(new IAction() {
			
			@Override
			public void execute() {
				// Validation is judged on the diagram state reached by the actions queued before
				// this one.
				testCase.assertValidationFails();
			}
		});
	}

	@Override
	public void fireEvent(GwtEvent<?> event) {
		handlerManager.fireEvent(event);		
	}

	/**
	 * Runs every queued action synchronously without the timer or start and complete events; a
	 * thrown exception stops the loop and propagates to the caller.
	 */
	public void execute() {
		// The size is re-read on each pass, so actions appended during the run are executed too.
		for (int i=0;i<actions.size();i++) {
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
	public void assertDiagramIsConformToRule(final Class<? extends IDiagramViewConformityRule> ruleClass) {
		addAction(new IAction() {
			
			@Override
			public void execute() {
				testCase.assertDiagramIsConformToRule(ruleClass);
			}
		});
	}

	@Override
	public void assertDiagramIsNotConformToRule(final Class<? extends IDiagramViewConformityRule> ruleClass) {
		addAction(new IAction() {
			
			@Override
			public void execute() {
				testCase.assertDiagramIsNotConformToRule(ruleClass);
			}
		});
	}

	@Override
	public void assertDiagramElementsCount(final int size) {
		addAction(new IAction() {
			
			@Override
			public void execute() {
				// The count is compared when the action runs, after every earlier drop and delete
				// has taken effect.
				testCase.assertDiagramElementsCount(size);
			}
		});
	}


}
