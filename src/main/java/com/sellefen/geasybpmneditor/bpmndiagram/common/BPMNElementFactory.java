/*
 * Builds diagram element views and their BPMN beans in two directions. getElement makes a fresh
 * view for a palette or menu type under an id not yet used on the panel, and pairs it with a new
 * bean of the matching kind. getElementByDiagramElementModel goes the other way: it picks the view
 * class from a loaded bean, reusing that bean's id, and copies the bean's name, documentation and
 * task type into the view's editor model. createView and createBean handle the same 23 view
 * classes, so every view built new here also gets a bean whose id equals the view's id.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.common;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.Constants;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.CallActivityBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataInputBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataObjectBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataOutputAssociationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataOutputBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.IntermediateCatchEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.IntermediateThrowEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.EventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.TerminateEventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.TimerEventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.EventBasedGatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ReceiveTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.SendTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ServiceTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataInputAssociationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.MessageEventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.ExclusiveGatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.ParallelGatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;
import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasybpmneditor.bpmndiagram.collaboration.CollapsedPool;
import com.sellefen.geasybpmneditor.bpmndiagram.collaboration.Lane;
import com.sellefen.geasybpmneditor.bpmndiagram.collaboration.Pool;
import com.sellefen.geasybpmneditor.bpmndiagram.connectors.DataAssociation;
import com.sellefen.geasybpmneditor.bpmndiagram.connectors.MessageFlow;
import com.sellefen.geasybpmneditor.bpmndiagram.connectors.SequenceFlow;
import com.sellefen.geasybpmneditor.bpmndiagram.data.DataInput;
import com.sellefen.geasybpmneditor.bpmndiagram.data.DataObject;
import com.sellefen.geasybpmneditor.bpmndiagram.data.DataOutput;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.CommonEditorModel;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.TaskEditorModel;
import com.sellefen.geasybpmneditor.bpmndiagram.events.EndMessageEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.events.EndNoneEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.events.IntermediateCatchingMessageEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.events.IntermediateCatchingTimerEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.events.IntermediateThrowingMessageEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.events.StartTimerEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.events.StartTopLevelMessageEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.events.StartTopLevelNoneEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.events.TerminateEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.gateways.EventBasedGateway;
import com.sellefen.geasybpmneditor.bpmndiagram.gateways.ExclusiveGateway;
import com.sellefen.geasybpmneditor.bpmndiagram.gateways.ParallelGateway;
import com.sellefen.geasybpmneditor.bpmndiagram.process.activities.CallActivity;
import com.sellefen.geasybpmneditor.bpmndiagram.process.activities.Task;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementGraphicFactory;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementGraphicState;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IModelElement;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxy;
import com.google.gwt.user.client.DOM;

import java.util.List;

/**
 * Creates the element views of a process panel. Each view comes with its editor model (made by
 * the view), its interchange element and the bean of its kind set on that element; the kinds
 * that have no bean class (call activity, intermediate events, event-based gateway, data) get
 * none.
 */
public class BPMNElementFactory implements IDiagramElementGraphicFactory {

	/**
	 * The panel every view is created on. getElement also checks it for id clashes.
	 */
	private DescriptiveProcessPanel panel;

	public BPMNElementFactory(DescriptiveProcessPanel panel) {
		this.panel = panel;
	}

	/**
	 * Palette and menu drags arrive here; only the proxy's declared element type matters.
	 */
	public IUIElement getElement(IHasDragProxy proxy) {
		return getElement(proxy.getIUIElementType());
	}

	public IDiagramElementView getElement(Class<? extends IUIElement> cl) {
		// Generates ids until one is found that no element on the panel already uses, so the view
		// id, the DOM id and the bean id stay unique together.
		String id = DOM.createUniqueId();
		// a loaded element keeps the id it was saved with, which the page's counter may hand out again
		while (panel.getUIElementById(id) != null) {
			id = DOM.createUniqueId();
		}
		// An unknown class yields null here, and then no bean is made and null is returned.
		IDiagramElementView view = createView(cl, id);
		if (view != null) {
			// The bean takes the same id as the view, which links them when the diagram is saved
			// and loaded again.
			IModelElement bean = createBean(cl, id);
			if (bean != null) {
				view.getDiagramElement().setModelElement(bean);
			}
		}
		return view;
	}

	/**
	 * The view of a loaded interchange element, chosen by its bean. The view keeps its own diagram
	 * element (which joins the view's diagram) bound to that bean.
	 */
	public IDiagramElementView getElementByDiagramElementModel(IDiagramElement element) {
		// Null when the bean's class is not one getViewType recognises; the caller then gets no
		// view for that element.
		Class<? extends IUIElement> cl = getViewType(element.getModelElement());
		if (cl == null) {
			return null;
		}
		// A loaded element keeps its saved bean id without the clash check getElement does. The
		// cast holds for every bean class createBean builds, since each is assigned to a
		// BaseElementBean there.
		IDiagramElementView view = createView(cl, ((BaseElementBean) element.getModelElement()).getId());
		// Only the bean is carried over: the view keeps its own diagram element and does not take
		// the loaded one.
		view.getDiagramElement().setModelElement(element.getModelElement());
		// The view shows its bean's name, documentation and task type, which its editor model
		// then binds back to the bean.
		if (view.getEditorModel() instanceof CommonEditorModel && element.getModelElement() instanceof BaseElementBean) {
			BaseElementBean bean = (BaseElementBean) element.getModelElement();
			CommonEditorModel model = (CommonEditorModel) view.getEditorModel();
			// Only these four bean kinds carry a name here; any other BaseElementBean leaves the
			// editor model's name null.
			model.setName(bean instanceof FlowElementBean ? ((FlowElementBean) bean).getName()
					: bean instanceof PoolBean ? ((PoolBean) bean).getName()
					: bean instanceof LaneBean ? ((LaneBean) bean).getName()
					: bean instanceof MessageFlowBean ? ((MessageFlowBean) bean).getName() : null);
			// Runs only when the view's editor model is a CommonEditorModel. A view whose
			// getEditorModel returns null skips this whole block, so it shows no name,
			// documentation or task type.
			model.setDocumentation(bean.getDocumentation());
			// Maps the bean subclass to a task type; for example, a SendTaskBean gives SEND_TASK,
			// and a plain TaskBean gives NONE.
			if (model instanceof TaskEditorModel) {
				((TaskEditorModel) model).setTaskType(bean instanceof ServiceTaskBean ? Constants.TaskType.SERVICE_TASK
						: bean instanceof SendTaskBean ? Constants.TaskType.SEND_TASK
						: bean instanceof ReceiveTaskBean ? Constants.TaskType.RECEIVE_TASK : Constants.TaskType.NONE);
			}
			// Each graphic state whose condition holds for the loaded element and the filled-in
			// model redraws the view. The model must therefore be filled in before this loop runs.
			for (IDiagramElementGraphicState state : view.getStates()) {
				if (state.condition(element, model)) {
					state.changeGraphicState(view);
				}
			}
		}
		return view;
	}

	/**
	 * The checks run in order and the first instanceof that matches wins, so a bean that is an
	 * instance of two listed classes maps by the earlier one.
	 */
	private Class<? extends IUIElement> getViewType(IModelElement bean) {
		if (bean instanceof TaskBean) {
			return Task.class;
		} else if (bean instanceof CallActivityBean) {
			return CallActivity.class;
		} else if (bean instanceof StartEventBean) {
			// Only the first trigger decides the variant. No trigger gives the none start, a timer
			// first gives the timer start, and any other first trigger, message or not, gives the
			// message start.
			List<EventDefinitionBean> triggers = ((StartEventBean) bean).getTriggers();
			return triggers.isEmpty() ? StartTopLevelNoneEvent.class
					: triggers.get(0) instanceof TimerEventDefinitionBean ? StartTimerEvent.class
					: StartTopLevelMessageEvent.class;
		} else if (bean instanceof IntermediateCatchEventBean) {
			List<EventDefinitionBean> triggers = ((IntermediateCatchEventBean) bean).getTriggers();
			// An empty trigger list falls to the message view here, unlike a start event.
			// createBean always adds one trigger, so this case comes only from loaded beans.
			return !triggers.isEmpty() && triggers.get(0) instanceof TimerEventDefinitionBean
					? IntermediateCatchingTimerEvent.class : IntermediateCatchingMessageEvent.class;
		} else if (bean instanceof IntermediateThrowEventBean) {
			// No check of the results: every intermediate throw event shows as the message
			// variant.
			return IntermediateThrowingMessageEvent.class;
		} else if (bean instanceof EndEventBean) {
			List<EventDefinitionBean> results = ((EndEventBean) bean).getResults();
			// For example, an end event whose first result is a TerminateEventDefinitionBean gives
			// TerminateEvent, any other first result gives EndMessageEvent, and no results give
			// EndNoneEvent.
			return results.isEmpty() ? EndNoneEvent.class
					: results.get(0) instanceof TerminateEventDefinitionBean ? TerminateEvent.class : EndMessageEvent.class;
		} else if (bean instanceof EventBasedGatewayBean) {
			return EventBasedGateway.class;
		} else if (bean instanceof DataInputBean) {
			return DataInput.class;
		} else if (bean instanceof DataOutputBean) {
			return DataOutput.class;
		} else if (bean instanceof DataObjectBean) {
			return DataObject.class;
		} else if (bean instanceof ExclusiveGatewayBean) {
			return ExclusiveGateway.class;
		} else if (bean instanceof ParallelGatewayBean) {
			return ParallelGateway.class;
		} else if (bean instanceof LaneBean) {
			return Lane.class;
		} else if (bean instanceof PoolBean) {
			// A pool bean with a process is shown as a full Pool that can hold lanes. Without a
			// process it is shown as a CollapsedPool, which matches the two beans createBean
			// makes.
			return ((PoolBean) bean).getProcess() != null ? Pool.class : CollapsedPool.class;
		} else if (bean instanceof SequenceFlowBean) {
			return SequenceFlow.class;
		} else if (bean instanceof MessageFlowBean) {
			return MessageFlow.class;
		} else if (bean instanceof DataInputAssociationBean || bean instanceof DataOutputAssociationBean) {
			// Input and output associations both load as the same view; createBean always makes an
			// input association for it.
			return DataAssociation.class;
		}
		// Reached for any bean with no matching view, including null.
		return null;
	}

	/**
	 * Compares classes exactly, so a subclass of a listed view class yields null rather than its
	 * parent's view.
	 */
	private IDiagramElementView createView(Class<? extends IUIElement> cl, String id) {
		if (cl == Task.class) {
			return new Task(panel, id);
		} else if (cl == CallActivity.class) {
			return new CallActivity(panel, id);
		} else if (cl == StartTopLevelNoneEvent.class) {
			return new StartTopLevelNoneEvent(panel, id);
		} else if (cl == StartTopLevelMessageEvent.class) {
			return new StartTopLevelMessageEvent(panel, id);
		} else if (cl == StartTimerEvent.class) {
			return new StartTimerEvent(panel, id);
		} else if (cl == IntermediateCatchingMessageEvent.class) {
			return new IntermediateCatchingMessageEvent(panel, id);
		} else if (cl == IntermediateCatchingTimerEvent.class) {
			return new IntermediateCatchingTimerEvent(panel, id);
		} else if (cl == IntermediateThrowingMessageEvent.class) {
			return new IntermediateThrowingMessageEvent(panel, id);
		} else if (cl == EndNoneEvent.class) {
			return new EndNoneEvent(panel, id);
		} else if (cl == EndMessageEvent.class) {
			return new EndMessageEvent(panel, id);
		} else if (cl == TerminateEvent.class) {
			return new TerminateEvent(panel, id);
		} else if (cl == ExclusiveGateway.class) {
			return new ExclusiveGateway(panel, id);
		} else if (cl == ParallelGateway.class) {
			return new ParallelGateway(panel, id);
		} else if (cl == EventBasedGateway.class) {
			return new EventBasedGateway(panel, id);
		} else if (cl == DataObject.class) {
			return new DataObject(panel, id);
		} else if (cl == DataInput.class) {
			return new DataInput(panel, id);
		} else if (cl == DataOutput.class) {
			return new DataOutput(panel, id);
		} else if (cl == Pool.class) {
			return new Pool(panel, id);
		} else if (cl == CollapsedPool.class) {
			return new CollapsedPool(panel, id);
		} else if (cl == Lane.class) {
			return new Lane(panel, id);
		} else if (cl == SequenceFlow.class) {
			return new SequenceFlow(panel, id);
		} else if (cl == MessageFlow.class) {
			return new MessageFlow(panel, id);
		} else if (cl == DataAssociation.class) {
			return new DataAssociation(panel, id);
		}
		return null;
	}

	/**
	 * Mirrors createView case by case. The triggers and results added here are what getViewType
	 * reads back to pick the same event view, so both methods must change together.
	 */
	private IModelElement createBean(Class<? extends IUIElement> cl, String id) {
		BaseElementBean bean = null;
		if (cl == Task.class) {
			// TaskBean takes the id in its constructor. The setId call below sets it again, which
			// is harmless.
			bean = new TaskBean(id);
		} else if (cl == CallActivity.class) {
			bean = new CallActivityBean();
		} else if (cl == StartTopLevelNoneEvent.class) {
			bean = new StartEventBean();
		} else if (cl == StartTimerEvent.class) {
			StartEventBean start = new StartEventBean();
			// A timer trigger in first place makes getViewType load this bean as StartTimerEvent;
			// a start event with no trigger is the none variant.
			start.getTriggers().add(new TimerEventDefinitionBean());
			bean = start;
		} else if (cl == StartTopLevelMessageEvent.class) {
			StartEventBean start = new StartEventBean();
			start.getTriggers().add(new MessageEventDefinitionBean());
			bean = start;
		} else if (cl == IntermediateCatchingMessageEvent.class || cl == IntermediateCatchingTimerEvent.class) {
			IntermediateCatchEventBean event = new IntermediateCatchEventBean();
			// One bean class serves both catching variants; only the first trigger tells them
			// apart when loaded.
			event.getTriggers().add(cl == IntermediateCatchingTimerEvent.class ? new TimerEventDefinitionBean()
					: new MessageEventDefinitionBean());
			bean = event;
		} else if (cl == IntermediateThrowingMessageEvent.class) {
			IntermediateThrowEventBean event = new IntermediateThrowEventBean();
			event.getResults().add(new MessageEventDefinitionBean());
			bean = event;
		} else if (cl == EndNoneEvent.class) {
			bean = new EndEventBean();
		} else if (cl == TerminateEvent.class) {
			EndEventBean end = new EndEventBean();
			end.getResults().add(new TerminateEventDefinitionBean());
			bean = end;
		} else if (cl == EndMessageEvent.class) {
			EndEventBean end = new EndEventBean();
			end.getResults().add(new MessageEventDefinitionBean());
			bean = end;
		} else if (cl == EventBasedGateway.class) {
			bean = new EventBasedGatewayBean();
		} else if (cl == DataObject.class) {
			bean = new DataObjectBean();
		} else if (cl == DataInput.class) {
			bean = new DataInputBean();
		} else if (cl == DataOutput.class) {
			bean = new DataOutputBean();
		} else if (cl == ExclusiveGateway.class) {
			bean = new ExclusiveGatewayBean();
		} else if (cl == ParallelGateway.class) {
			bean = new ParallelGatewayBean();
		} else if (cl == Lane.class) {
			bean = new LaneBean();
		} else if (cl == Pool.class) {
			PoolBean pool = new PoolBean();
			ProcessBean process = new ProcessBean();
			// The process id comes from the pool id, so a pool with id p1 owns process p1_process.
			// Its process type is NONE.
			process.setId(id + "_process");
			process.setType(Constants.ProcessTypes.NONE);
			pool.setProcess(process);
			bean = pool;
		} else if (cl == CollapsedPool.class) {
			// No process is set here; that absence is what makes getViewType load it as a
			// collapsed pool.
			bean = new PoolBean();
		} else if (cl == SequenceFlow.class) {
			bean = new SequenceFlowBean();
		} else if (cl == MessageFlow.class) {
			bean = new MessageFlowBean();
		} else if (cl == DataAssociation.class) {
			bean = new DataInputAssociationBean();
		}
		// Null only for a class no branch matches; every class createView builds gets a bean here.
		if (bean != null) {
			bean.setId(id);
		}
		return bean;
	}
}
