package com.sellefen.geasybpmneditor.bpmndiagram.builders;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.Constants;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.CollaborationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneSetBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowNodeBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataInputAssociationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataObjectBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataOutputAssociationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;
import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasybpmneditor.bpmndiagram.collaboration.CollapsedPool;
import com.sellefen.geasybpmneditor.bpmndiagram.collaboration.Lane;
import com.sellefen.geasybpmneditor.bpmndiagram.collaboration.Pool;
import com.sellefen.geasybpmneditor.bpmndiagram.connectors.DataAssociation;
import com.sellefen.geasybpmneditor.bpmndiagram.connectors.MessageFlow;
import com.sellefen.geasybpmneditor.bpmndiagram.connectors.SequenceFlow;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.CommonEditorModel;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.syntax.IDiagramSyntaxModelBuilder;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IMainModelElement;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IModelElement;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;

import java.util.HashMap;

/**
 * Builds the DefinitionsBean of a process panel from its views, in the shape the server's
 * ModelVisitor walks: one collaboration holding each pool with its process; a process holds
 * one lane set of its lanes, each lane its flow nodes and the lane set of its sub-lanes, and the
 * process holds the sequence flows that leave its nodes; message flows go to the
 * collaboration and data associations to their task. Flow nodes put straight on the panel make the panel's own process, in a pool
 * named after the panel with one lane. Each view's bean is reused; only the lists are rebuilt.
 */
public class BPMNPrivateProcessSyntaxModelBuilder implements IDiagramSyntaxModelBuilder {

	private DescriptiveProcessPanel panel;

	private DefinitionsBean definitions;

	private PoolBean panelPool;

	/**
	 * The process each flow node's bean was put in, for its sequence flows.
	 */
	private HashMap<FlowNodeBean, ProcessBean> processes = new HashMap<FlowNodeBean, ProcessBean>();

	public BPMNPrivateProcessSyntaxModelBuilder(DescriptiveProcessPanel panel) {
		this.panel = panel;
	}

	public IDiagramView getDiagramView() {
		return panel;
	}

	/**
	 * An opened project goes on with its loaded definitions, so it keeps its id and its file.
	 */
	public void setDefinitions(DefinitionsBean definitions) {
		this.definitions = definitions;
	}

	public IModelElement getSyntaxModel() {
		String name = ((CommonEditorModel) panel.getEditorModel()).getName();
		if (definitions == null) {
			definitions = new DefinitionsBean();
			// A new project's saved file is named after this id, which File > Open lists: the
			// project's name and, as names repeat, the time.
			String base = name == null ? "" : name.replaceAll("[^\\w.-]", "_");
			definitions.setId((base.matches("[A-Za-z_].*") ? base : "_" + base) + "_" + Long.toString(System.currentTimeMillis(), 36));
		}
		definitions.setName(name);
		definitions.getCollaborations().clear();
		definitions.getProcesses().clear();
		processes.clear();
		CollaborationBean collaboration = new CollaborationBean();
		collaboration.setId(definitions.getId() + "_collaboration");
		definitions.getCollaborations().add(collaboration);

		LaneBean panelLane = null;
		for (IUIElement el : panel.getChildrenUIElements().values()) {
			IModelElement bean = ((IDiagramElementView) el).getDiagramElement().getModelElement();
			if (el instanceof Pool) {
				PoolBean pool = (PoolBean) bean;
				ProcessBean process = pool.getProcess();
				process.getLaneSets().clear();
				process.getSequenceFlows().clear();
				LaneSetBean laneSet = new LaneSetBean();
				laneSet.setId(process.getId() + "_lanes");
				for (IUIElement lane : ((Pool) el).getLanes().values()) {
					laneSet.getLanes().add(buildLane((Lane) lane, process));
				}
				process.getLaneSets().add(laneSet);
				collaboration.getPools().add(pool);
				definitions.getProcesses().add(process);
			} else if (el instanceof CollapsedPool) {
				collaboration.getPools().add((PoolBean) bean);
			} else if (bean instanceof FlowNodeBean) {
				if (panelLane == null) {
					panelLane = panelLane(name, collaboration);
				}
				panelLane.getFlowNodes().add((FlowNodeBean) bean);
				processes.put((FlowNodeBean) bean, panelPool.getProcess());
			}
		}

		for (FlowNodeBean node : processes.keySet()) {
			if (node instanceof TaskBean) {
				((TaskBean) node).getDataInputAssociations().clear();
				((TaskBean) node).getDataOutputAssociations().clear();
			}
		}
		for (IUIElement el : panel.getUIElements().values()) {
			if (el instanceof DataAssociation) {
				dataAssociation((DataAssociation) el);
			} else if (el instanceof SequenceFlow) {
				SequenceFlow flow = (SequenceFlow) el;
				SequenceFlowBean bean = (SequenceFlowBean) flow.getDiagramElement().getModelElement();
				bean.setSourceNode(flowNode(flow.getSource()));
				bean.setTargetNode(flowNode(flow.getTarget()));
				ProcessBean process = processes.get(bean.getSourceNode());
				if (process != null) {
					process.getSequenceFlows().add(bean);
				}
			} else if (el instanceof MessageFlow) {
				MessageFlow flow = (MessageFlow) el;
				MessageFlowBean bean = (MessageFlowBean) flow.getDiagramElement().getModelElement();
				bean.setSource(messageFlowEnd(flow.getSource()));
				bean.setTarget(messageFlowEnd(flow.getTarget()));
				collaboration.getMessageFlows().add(bean);
			}
		}
		return definitions;
	}

	private LaneBean buildLane(Lane lane, ProcessBean process) {
		LaneBean bean = (LaneBean) lane.getDiagramElement().getModelElement();
		bean.getFlowNodes().clear();
		bean.setChildLaneSet(null);
		LaneSetBean children = null;
		for (IUIElement el : lane.getFlowElements().values()) {
			if (el instanceof Lane) {
				if (children == null) {
					children = new LaneSetBean();
					children.setId(bean.getId() + "_lanes");
					bean.setChildLaneSet(children);
				}
				children.getLanes().add(buildLane((Lane) el, process));
			} else {
				IModelElement node = ((IDiagramElementView) el).getDiagramElement().getModelElement();
				if (node instanceof FlowNodeBean) {
					bean.getFlowNodes().add((FlowNodeBean) node);
					processes.put((FlowNodeBean) node, process);
				}
			}
		}
		return bean;
	}

	/**
	 * The pool, process and lane of the flow nodes put straight on the panel.
	 */
	private LaneBean panelLane(String name, CollaborationBean collaboration) {
		if (panelPool == null) {
			panelPool = new PoolBean();
			panelPool.setId(panel.getId() + "_pool");
			ProcessBean process = new ProcessBean();
			process.setId(panel.getId() + "_process");
			// The panel does not say whether its process is executable; the BPEL export takes NONE as executable.
			process.setType(Constants.ProcessTypes.NONE);
			panelPool.setProcess(process);
		}
		ProcessBean process = panelPool.getProcess();
		panelPool.setName(name);
		process.setName(name);
		process.getLaneSets().clear();
		process.getSequenceFlows().clear();
		LaneSetBean laneSet = new LaneSetBean();
		laneSet.setId(process.getId() + "_lanes");
		LaneBean lane = new LaneBean();
		lane.setId(process.getId() + "_lane");
		lane.setName(name);
		laneSet.getLanes().add(lane);
		process.getLaneSets().add(laneSet);
		collaboration.getPools().add(panelPool);
		definitions.getProcesses().add(process);
		return lane;
	}

	/**
	 * A data association from data to a task is one of the task's inputs; one from a task to data
	 * is one of its outputs, and its view then holds an output association bean.
	 */
	private void dataAssociation(DataAssociation flow) {
		FlowNodeBean source = flowNode(flow.getSource());
		FlowNodeBean target = flowNode(flow.getTarget());
		IModelElement bean = flow.getDiagramElement().getModelElement();
		if (source instanceof DataObjectBean && target instanceof TaskBean) {
			if (!(bean instanceof DataInputAssociationBean)) {
				DataInputAssociationBean input = new DataInputAssociationBean();
				input.setId(((BaseElementBean) bean).getId());
				input.setDocumentation(((BaseElementBean) bean).getDocumentation());
				flow.getDiagramElement().setModelElement(input);
				bean = input;
			}
			((DataInputAssociationBean) bean).setSource((DataObjectBean) source);
			((TaskBean) target).getDataInputAssociations().add((DataInputAssociationBean) bean);
		} else if (source instanceof TaskBean && target instanceof DataObjectBean) {
			if (!(bean instanceof DataOutputAssociationBean)) {
				DataOutputAssociationBean output = new DataOutputAssociationBean();
				output.setId(((BaseElementBean) bean).getId());
				output.setDocumentation(((BaseElementBean) bean).getDocumentation());
				flow.getDiagramElement().setModelElement(output);
				bean = output;
			}
			((DataOutputAssociationBean) bean).setTarget((DataObjectBean) target);
			((TaskBean) source).getDataOutputAssociations().add((DataOutputAssociationBean) bean);
		}
	}

	private FlowNodeBean flowNode(Object connectable) {
		if (connectable instanceof IDiagramElementView) {
			IModelElement bean = ((IDiagramElementView) connectable).getDiagramElement().getModelElement();
			if (bean instanceof FlowNodeBean) {
				return (FlowNodeBean) bean;
			}
		}
		return null;
	}

	/**
	 * A message flow joins flow nodes or pools.
	 */
	private BaseElementBean messageFlowEnd(Object connectable) {
		IModelElement bean = connectable instanceof IDiagramElementView
				? ((IDiagramElementView) connectable).getDiagramElement().getModelElement() : null;
		return bean instanceof PoolBean ? (PoolBean) bean : flowNode(connectable);
	}

	/**
	 * Binds the bean to the editor model through the binder of the view that owns that model.
	 */
	public void initializeEditorModel(IEditorModel editorModel, IModelElement smeToFillIn, IMainModelElement mme) {
		for (IUIElement el : panel.getUIElements().values()) {
			IDiagramElementView view = (IDiagramElementView) el;
			if (view.getEditorModel() == editorModel) {
				view.getSyntaxModelBinder().bindSyntaxModel(smeToFillIn, editorModel);
			}
		}
	}
}
