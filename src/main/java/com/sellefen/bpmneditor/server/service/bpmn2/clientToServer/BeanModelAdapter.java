/*
 * Converts the editor's bean model of a BPMN definitions document into the easybpmn model, through
 * visit methods for each kind of bean; the result is read with getDefinitions. visitDefinitions
 * makes the Definitions root that every other visit adds to, so it has to run first. The visits
 * share "current" fields: a container visit (pool, process, lane set, lane, collaboration, message
 * flow, operation, message) stores what it made, and the visits for its children attach to that,
 * so children must be visited after their parent and before the next sibling of it. Messages are
 * shared by id through parseMessage and findMessage, data objects through the dataObjects map, and
 * sequence flow ends are found by id among lane elements already visited.
 */
package com.sellefen.bpmneditor.server.service.bpmn2.clientToServer;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.Constants;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.ModelVisitor;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.CollaborationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneSetBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowNodeBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.ItemDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.ParticipantBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.PartnerRoleBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BPMNElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.ImportBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.schema.BasicType;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.schema.ElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.schema.SchemaType;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.CallActivityBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ReceiveTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.SendTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ServiceTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.AssignementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataInputAssociationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataInputBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataObjectBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataOutputAssociationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataOutputBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.IntermediateCatchEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.IntermediateThrowEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.EventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.MessageEventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.EventBasedGatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.ExclusiveGatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.GatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.ParallelGatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service.InterfaceBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service.OperationBean;
import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Collaboration;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Lane;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.LaneSet;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Pool;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.ItemDefinition;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.Message;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.MessageFlow;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.Participant;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.PartnerRole;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Import;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.Process;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.CallActivity;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.ReceiveTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.SendTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.ServiceTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.Task;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.Assignement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.DataInputAssociation;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.DataObject;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.DataOutputAssociation;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.Expression;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.EndEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.IntermediateCatchEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.IntermediateThrowEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.StartEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition.EventDefinition;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition.MessageEventDefinition;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.EventBasedGateway;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.ExclusiveGateway;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.Gateway;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.ParallelGateway;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.SequenceFlow;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Interface;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Operation;
import com.sellefen.easybpmn.model.bpmn.impl.BPMNFactoryImpl;
import com.sellefen.easybpmn.model.bpmn.jaxb.TItemKind;
import com.sellefen.easybpmn.model.bpmn.jaxb.TProcessType;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.schema.DefaultSchemaImpl;
import org.ow2.easywsdl.schema.api.Documentation;
import org.ow2.easywsdl.schema.api.Element;
import org.ow2.easywsdl.schema.api.Schema;
import org.ow2.easywsdl.schema.api.Type;

/**
 * Visitor building the easybpmn model from the bean model
 */
public class BeanModelAdapter extends ModelVisitor 
{

	private Import currentImport;
	/**
	 * The root every visit adds to; null until visitDefinitions runs, so any visit before it fails
	 * on a null reference.
	 */
	private Definitions defs;
	/**
	 * Set by every parseMessage call, including the ones made for send and receive tasks and
	 * message flows, so visitItemDefinition attaches to whichever message was parsed last.
	 */
	private Message currentMessage;
	/**
	 * Set by visitItemDefinition and read by visitItemDefinitionElement, which must therefore
	 * follow it.
	 */
	private ItemDefinition currentItemDefiniton;
	/**
	 * Receives the operations of visitOperation and creates the operations built for tasks;
	 * replaced by each visitPoolInterface.
	 */
	private Interface currentInterface;
	private Operation currentOperation;
	/**
	 * Set by visitPoolProcess; read by the lane set visits, the sequence flow lookup and the
	 * exclusive gateway adapter.
	 */
	private Process currentProcess;
	private LaneSet currentLaneSet;
	/**
	 * Every flow node visit creates its element through this lane and adds it here, and dataObject
	 * creates new data through it.
	 */
	private Lane currentLane;
	private Collaboration currentCollaboration;
	private MessageFlow currentMessageFlow;
	/**
	 * Set by visitPool; the pool interface, pool process and participant visits attach to it.
	 */
	private Pool currentPool;
	/**
	 * Set by visitParticipant and read by visitParticipantRole.
	 */
	private Participant currentParticipant;
	/** The model data by the id of their bean, made at their first use (see dataObject). */
	private final Map<String, DataObject> dataObjects = new HashMap<String, DataObject>();


	/**
	 * Only hands the bean to ModelVisitor; the defs field is still null until visitDefinitions
	 * runs.
	 */
	public BeanModelAdapter(DefinitionsBean defs) throws Exception {
		super(defs);
	}

	/**
	 * Null if visitDefinitions has not run yet.
	 */
	public Definitions getDefinitions()
	{
		return this.defs;
	}

	public void visitDefinitions(DefinitionsBean defsBean) throws Exception	{

		defs = BPMNFactoryImpl.getInstance().newBPMNDefinitions();
		defs.setId(defsBean.getId());
		defs.setName(defsBean.getName());
		this.setDocumentation(defs, defsBean);
		defs.setTargetNamespace( defsBean.getTargetNamespace());
		defs.setTypeLanguage(defsBean.getTypeLanguage());
		defs.setExpressionLanguage(defsBean.getExpressionLanguage());

		// Gives currentInterface a value before any pool interface is visited, so an operation
		// visited early has an interface to go into; this interface is not added to defs.
		this.currentInterface = defs.newInterface();
	}

	@Override
	public void visitImport(ImportBean importBean) throws Exception {
		Import i = defs.newImport();
		this.setDocumentation(i, importBean);

		// The URI constructor throws URISyntaxException on a malformed string; because addImport
		// comes after all three conversions, a bad value leaves the import out of defs.
		i.setImportType(new URI( importBean.getImportType() ) );
		i.setLocation(new URI( importBean.getLocation()) );
		i.setNamespace(new URI(importBean.getNamespace()) );
		defs.addImport(i);

		currentImport = i;
	}
	@Override
	public void visitItemDefinition(ItemDefinitionBean idb) 
	{
		// The item definition is made by and set on the message last parsed, so a message must
		// have been parsed before this visit.
		ItemDefinition id = currentMessage.newItemDefinition();
		id.setCollection( idb.getCollection() ); 
		this.setDocumentation(id, idb);
		id.setId( idb.getId());
		id.setItemKind( this.retrieveItemKind(idb.getItemKind()));
		currentMessage.setItemDefinition(id);

		currentItemDefiniton = id;
	}
	@Override
	public void visitItemDefinitionElement(ElementBean element, ItemDefinitionBean idb) 
	{
		Schema s = null;
		// The element bean names the namespace of the schema it belongs to; that namespace picks
		// the import whose schema holds the element.
		String targetNamespace = idb.getElement().getSchemaTargetNamespace();

		//get the schema element
		for( Import i : defs.getImports())
		{
			// Imports without a schema are skipped, and the first import whose schema namespace
			// matches wins.
			if( i.getSchema() != null)
				if( i.getSchema().getTargetNamespace().equals( targetNamespace))
				{
					s = i.getSchema();
					break;
				}		
		}

		// With no matching import the item definition keeps no element. Otherwise the element is
		// looked up by the schema's namespace and the bean's local name, for example namespace
		// "urn:a" and qName "order" give the element {urn:a}order.
		if( s != null)
			currentItemDefiniton.setElement( s.getElement( new QName(s.getTargetNamespace(), idb.getElement().getqName() )));

	}
	@Override
	public void visitParticipantRole(PartnerRoleBean prBean)
	{
		// The partner role is registered in defs and also set on the participant from the latest
		// visitParticipant.
		PartnerRole pr = defs.newPartnerRole();
		pr.setId(prBean.getId());
		this.setDocumentation(pr, prBean);
		pr.setName(prBean.getName());

		defs.addPartnerRole(pr);
		currentParticipant.setPartnerRole(pr);
	}

	@Override
	public void visitPoolInterface(InterfaceBean itfBean) 
	{
		// Registered in defs, set on the current pool, and made the current interface so the
		// following operation visits go into it.
		Interface itf = defs.newInterface();
		this.setDocumentation(itf, itfBean);
		itf.setId(itfBean.getId());
		itf.setName(itfBean.getName());

		defs.addInterface(itf);
		currentPool.setInterface(itf);

		currentInterface = itf;
	}

	@Override
	public void visitOperation( OperationBean opBean)
	{
		// Added to the current interface and kept as currentOperation so the message visits that
		// follow attach to it.
		Operation op =  buildOperation(opBean);

		currentInterface.addOperation(op);
		this.currentOperation = op;
	}

	/**
	 * Created through currentInterface but not added to it: visitOperation adds the result, while
	 * the task adapters only reference it.
	 */
	private Operation buildOperation(OperationBean opBean) {

		Operation op = currentInterface.newOperation();
		this.setDocumentation(op, opBean);
		op.setName( opBean.getName() ); 
		op.setId(opBean.getId());		

		return op;
	}

	@Override
	public void visitOperationMessageIn(MessageBean msg, OperationBean opBean) 
	{
		// parseMessage reuses or registers the message with this id, so findMessage then returns
		// the single Message in defs for that id; operations and flows naming the same id share
		// that instance.
		this.parseMessage(msg);
		currentOperation.setMessageIn( this.findMessage( msg.getId() ) );
	}

	@Override
	public void visitOperationMessageOut(MessageBean msg, OperationBean opBean) 
	{
		this.parseMessage(msg);
		currentOperation.setMessageOut( this.findMessage( msg.getId() ) );
	}

	@Override
	public void visitOperationErrorMessage(MessageBean msg, OperationBean opBean) 
	{
		this.parseMessage(msg);
		// Error messages accumulate on the operation, while the in and out messages replace any
		// earlier one.
		currentOperation.addErrorMessage( this.findMessage( msg.getId() ) );
	}

	@Override
	public void visitPoolProcess(ProcessBean processBean) 
	{
		Process process = defs.newProcess();
		this.setDocumentation(process, processBean);
		process.setId(processBean.getId());
		process.setName(processBean.getName());
		// A null bean type leaves the process type null.
		process.setProcessType(this.retrieveProcessType(processBean.getType()));

		defs.addProcess(process);
		currentPool.setProcess(process);
		currentProcess = process;
	}

	@Override
	public void visitLaneSet(LaneSetBean laneSetBean) 
	{
		// A lane set is made and added to the current process, then becomes the target for the
		// lane visits that follow.
		LaneSet laneSet = currentProcess.newLaneSet();
		currentProcess.addLaneSet(laneSet);
		laneSet.setId(laneSetBean.getId());
		this.setDocumentation(laneSet, laneSetBean);

		currentLaneSet = laneSet;
	}

	@Override
	public void visitLane( LaneBean laneBean )
	{
		// Added to the current lane set and made the current lane, so the flow node visits that
		// follow land in it.
		Lane lane = currentLaneSet.newLane();
		currentLaneSet.addLane(lane);
		this.setDocumentation(lane, laneBean);
		lane.setName(laneBean.getName());
		lane.setId(laneBean.getId());	

		currentLane = lane;
	}

	@Override
	public void visitChildLaneSet(LaneSetBean lsb)
	{
		// A child lane set hangs under the current lane rather than being added to the process
		// here.
		LaneSet laneSet = currentProcess.newLaneSet();
		currentLane.setChildLaneSet(laneSet);
		laneSet.setId( lsb.getId());
		this.setDocumentation(laneSet, lsb);

		// The inherited parseLaneSet visits the child lanes and so moves currentLaneSet and
		// currentLane. Saving and restoring both puts later visits back in the parent: with lane A
		// holding child lanes B and C, currentLane is A again afterwards instead of C.
		LaneSet parentLaneSet = currentLaneSet;
		Lane parentLane = currentLane;
		currentLaneSet = laneSet;
		this.parseLaneSet(lsb);
		currentLaneSet = parentLaneSet;
		currentLane = parentLane;
	}

	@Override
	public void visitStartEvent(StartEventBean seb) 
	{
		StartEvent startEvent = currentLane.newStartEvent();
		this.setDocumentation(startEvent, seb);
		startEvent.setId(seb.getId());
		startEvent.setName(seb.getName());

		// A start event without triggers is added with no event definitions.
		if( seb.getTriggers() != null)
		{
			for(EventDefinitionBean edb : seb.getTriggers())
			{
				// buildEventDefinition builds message, timer and terminate definitions; id and
				// documentation are copied here for every trigger.
				EventDefinition ed = this.buildEventDefinition(edb, startEvent);
				ed.setId(edb.getId());
				this.setDocumentation(ed, edb);
				startEvent.addTriggers(ed);
			}
		}
		currentLane.addStartEvent(startEvent);
	}

	public void visitTask(TaskBean taskBean)
	{

		// A task with no type becomes a plain task; typed tasks are cast to the bean subclass
		// their type implies.
		if( taskBean.getTaskType() == null)
			this.adaptSimpleTask(currentLane, taskBean);
		else
			switch (taskBean.getTaskType()) {
			case RECEIVE_TASK:
				this.adaptReceiveTask(currentLane, (ReceiveTaskBean) taskBean);
				break;
			case SEND_TASK:
				this.adaptSendTask(currentLane, (SendTaskBean) taskBean);
				break;
			case SERVICE_TASK:
				this.adaptServiceTask(currentLane, (ServiceTaskBean) taskBean);
				break;
			// Any other task type adds nothing to the lane.
			default:
				break;
			}
	}

	@Override
	public void visitEndEvent(EndEventBean endEventBean) 
	{
		EndEvent endEvent = currentLane.newEndEvent();
		this.setDocumentation(endEvent, endEventBean);
		endEvent.setName(endEventBean.getName());
		endEvent.setId(endEventBean.getId());

		if( endEventBean.getResults() != null)
		{
			for(EventDefinitionBean edb : endEventBean.getResults())
			{
				EventDefinition ed = this.buildEventDefinition(edb, endEvent);
				ed.setId(edb.getId());
				this.setDocumentation(ed, edb);
				endEvent.addResults(ed);
			}
		}
		currentLane.addEndEvent(endEvent);
	}

	@Override
	public void visitIntermediateCatchEvent(IntermediateCatchEventBean bean)
	{
		IntermediateCatchEvent event = currentLane.newIntermediateCatchEvent();
		this.setDocumentation(event, bean);
		event.setId(bean.getId());
		event.setName(bean.getName());
		// Each trigger is built through type(edb), which maps the bean's type by name rather than
		// limiting it to a fixed set as buildEventDefinition does.
		for (EventDefinitionBean edb : bean.getTriggers())
			event.addTriggers(this.eventDefinition(event.newEventDefinition(type(edb)), edb));
		// Added as a general flow element, so findFlowElementById only finds it in its last search
		// of the lane.
		currentLane.addFlowElement(event);
	}

	@Override
	public void visitIntermediateThrowEvent(IntermediateThrowEventBean bean)
	{
		IntermediateThrowEvent event = currentLane.newIntermediateThrowEvent();
		this.setDocumentation(event, bean);
		event.setId(bean.getId());
		event.setName(bean.getName());
		// Same pattern as the catch event, for the results of a throw event.
		for (EventDefinitionBean edb : bean.getResults())
			event.addResults(this.eventDefinition(event.newEventDefinition(type(edb)), edb));
		currentLane.addFlowElement(event);
	}

	@Override
	public void visitCallActivity(CallActivityBean bean)
	{
		CallActivity call = currentLane.newCallActivity();
		this.setDocumentation(call, bean);
		call.setId(bean.getId());
		call.setName(bean.getName());
		// The called element is named by its id in the definitions' target namespace.
		if( bean.getCalledElement() != null)
			call.setCalledElement(new QName(defs.getTargetNamespace(), bean.getCalledElement().getId()));
		currentLane.addFlowElement(call);
	}

	@Override
	public void visitDataObject(DataObjectBean bean)
	{
		// If a task's data association reached this bean first, the instance made then is the one
		// added here.
		currentLane.addFlowElement(this.dataObject(bean));
	}

	/**
	 * The model data of the bean, made at its first use: by its lane, or by a data association of a
	 * task that comes first.
	 */
	private DataObject dataObject(DataObjectBean bean)
	{
		// Keyed by bean id, so two beans with the same id share whichever element was made first.
		DataObject d = dataObjects.get(bean.getId());
		if( d == null)
		{
			// The element kind follows the bean class: a DataInputBean gives a data input, a
			// DataOutputBean a data output, any other bean a plain data object. It is created
			// through the lane current at first use, which for an association is the task's lane.
			d = bean instanceof DataInputBean ? currentLane.newDataInput()
					: bean instanceof DataOutputBean ? currentLane.newDataOutput() : currentLane.newDataObject();
			this.setDocumentation(d, bean);
			d.setId(bean.getId());
			d.setName(bean.getName());
			dataObjects.put(bean.getId(), d);
		}
		return d;
	}

	@Override
	public void visitGateway(GatewayBean gb) 
	{
		// Dispatches on the gateway type, casting the bean to the matching subclass for the
		// exclusive and parallel kinds.
		switch (gb.getGatewayType()) 
		{
		case ExclusiveGateway:
			this.adaptExclusiveGateway(currentLane, (ExclusiveGatewayBean) gb, currentProcess);	
			break;
		case ParallelGateway:
			this.adaptParallelGateway(currentLane, (ParallelGatewayBean) gb);
			break;
		// Event-based gateways carry only id, name and documentation, so they are built inline.
		case EventBasedGateway:
			EventBasedGateway ebg = currentLane.newEventBasedGateway();
			this.setDocumentation(ebg, gb);
			ebg.setId(gb.getId());
			ebg.setName(gb.getName());
			currentLane.addGateway(ebg);
			break;
		// Other gateway types add nothing to the lane.
		default:
			break;
		}		
	}

	public void visitSequenceFlow(SequenceFlowBean sequenceFlowBean)
	{
		SequenceFlow sequenceFlow = currentLane.newSequenceFlow();
		this.setDocumentation(sequenceFlow, sequenceFlowBean);
		sequenceFlow.setId( sequenceFlowBean.getId() );
		sequenceFlow.setName( sequenceFlowBean.getName() );

		//build the expression
		if( sequenceFlowBean.getExpression() != null)
		{
			Expression exp = sequenceFlow.newExpression();
			this.setDocumentation(exp, sequenceFlowBean.getExpression());
			exp.setId( sequenceFlowBean.getExpression().getId());
			exp.setContent( sequenceFlowBean.getExpression().getContent() );
			sequenceFlow.setExpression(exp);
		}

		// Source and target are resolved by id across every lane of the current process. They must
		// already have been visited, otherwise null is set.
		FlowElement source = findFlowElementById(this.currentProcess, sequenceFlowBean.getSourceNode().getId());
		sequenceFlow.setSourceNode(source);
		FlowElement target = findFlowElementById(this.currentProcess, sequenceFlowBean.getTargetNode().getId());
		sequenceFlow.setTargetNode(target);

		currentLane.addSequenceFlow(sequenceFlow);
	}

	public void visitCollaboration(CollaborationBean cBean) 
	{
		// Registered in defs and made the current collaboration for the pool and message flow
		// visits that follow.
		Collaboration c = defs.newCollaboration();
		c.setName( cBean.getName() );
		c.setId( cBean.getId());
		this.setDocumentation(c, cBean);
		defs.addCollaboration(c);

		currentCollaboration = c;
	}

	public void visitMessageFlow( MessageFlowBean msgFlowBean )
	{
		// Added to the current collaboration and kept as currentMessageFlow, which the message,
		// source and target visits fill in.
		MessageFlow msgFlow = currentCollaboration.newMessageFlow();		
		msgFlow.setId(msgFlowBean.getId());
		msgFlow.setName(msgFlowBean.getName());
		this.setDocumentation(msgFlow, msgFlowBean);
		currentCollaboration.addMessageFlow(msgFlow);
		currentMessageFlow = msgFlow;
	}

	public void visitMessageFlowMessage(MessageBean mb) throws Exception 
	{
		// Registers the message if needed, then links the flow to the single Message in defs with
		// this id.
		this.parseMessage(mb);
		String msgId = mb.getId();
		currentMessageFlow.setMessage(this.findMessage( msgId ));
	}

	public void visitMessageFlowSource(BaseElementBean node) throws Exception
	{
		currentMessageFlow.setSource( this.messageFlowEnd(node) );
	}

	public void visitMessageFlowTarget(BaseElementBean node) throws Exception
	{
		currentMessageFlow.setTarget( this.messageFlowEnd(node) );
	}

	/**
	 * A pool end is the collaboration's pool of that id; a flow node end is resolved by its id (a
	 * drawn task may have no name) in the target namespace of defs.
	 */
	private BPMNElement messageFlowEnd(BaseElementBean node)
	{
		// A pool end must match a pool already added to the collaboration; a pool bean with no
		// matching pool falls through to the flow node lookup.
		if( node instanceof PoolBean)
			for(Pool p : currentCollaboration.getPools())
				if( p.getId().equals(node.getId()))
					return p;
		return currentCollaboration.getFlowNode(new QName(defs.getTargetNamespace(), node.getId() ));
	}

	public void visitPool(PoolBean pBean) 
	{
		// Pools are added before their interface, process and participant visits, which all attach
		// through currentPool.
		Pool p = currentCollaboration.newPool();
		p.setId( pBean.getId());
		this.setDocumentation(p, pBean);
		p.setName(pBean.getName());
		currentCollaboration.addPool(p);

		currentPool = p;
	}

	public void visitParticipant(ParticipantBean participantBean) 
	{
		// The participant is made by the current pool and replaces any participant set on it
		// earlier.
		Participant participant = currentPool.newParticipant();
	
		participant.setId( participantBean.getId());
		this.setDocumentation(participant, participantBean);

		currentPool.setParticipant( participant );
		currentParticipant = participant;
	}

	/**
	 * Linear search of defs' messages by id; the first match is returned and null when none has
	 * been registered.
	 */
	private Message findMessage(String msgId)
	{
		for(Message msg : defs.getMessages())
			if( msg.getId().equals(msgId))
				return msg;

		return null;
	}

	private Message parseMessage(MessageBean messageBean) 
	{
		Message msg = null;

		// The msg == null test stops the loop at the first message with the bean's id.
		for(int i=0; i< defs.getMessages().size() && msg == null; i++)
			if( defs.getMessages().get(i).getId().equals(messageBean.getId()))
				msg = defs.getMessages().get(i);		

		// A message is only created when none with this id exists, so a later bean with a known id
		// leaves the first name and documentation in place.
		if( msg == null)
		{
			msg = defs.newMessage();
			this.setDocumentation(msg, messageBean);
			msg.setId( messageBean.getId() );
			msg.setName( messageBean.getName() );

			defs.addMessage(msg);
		}
		// Moves currentMessage even when an existing message is reused, which changes where a
		// following visitItemDefinition attaches.
		currentMessage = msg;

		return msg;
	}

	/*
	 * navigate in the model to find a flowElement reference by id
	 */
	private static FlowElement findFlowElementById(Process process, String id)
	{
		//parse lanesets
		for(LaneSet laneSet : process.getLaneSets() )
			for( Lane lane : laneSet.getLanes())
			{
				FlowElement fe = findFlowElementById(lane, id);
				if( fe != null)
					return fe;
			}
		return null;
	}
	/*
	 * navigate in a Lane to find a flowElement reference by id
	 */
	private static FlowElement findFlowElementById(Lane lane, String id)
	{
		// Searches start events, end events, tasks and gateways in that order, then the other
		// elements of the lane. If ids repeat, the earlier category wins. Null lists are skipped.
		FlowElement result = null;
		int i=0;
		boolean found = false;

		//search in start events
		List<StartEvent> list1 = lane.getStartEvents();
		while( list1 !=null && i<list1.size() && !found)
		{
			if( list1.get(i).getId().equals(id) )
			{							
				result = list1.get(i);
				found = true;
			}
			else
				i++;
		}//End search in start events 

		//search in end events
		i=0;
		List<EndEvent> list2 = lane.getEndEvents();
		while( list2 !=null && i<list2.size() && !found)
		{
			if( list2.get(i).getId().equals(id) )
			{							
				result = list2.get(i);
				found = true;
			}
			else
				i++;
		}//End search in end events 	

		//search in tasks
		i=0;
		List<Task> list3 = lane.getTasks();
		while( list3 !=null && i<list3.size() && !found)
		{
			if( list3.get(i).getId().equals(id) )
			{							
				result = list3.get(i);
				found = true;
			}
			else
				i++;
		}//End search in tasks

		//search in gateways
		i=0;
		List<Gateway> list4 = lane.getGateways();
		while( list4 !=null && i<list4.size() && !found)
		{
			if( list4.get(i).getId().equals(id) )
			{							
				result = list4.get(i);
				found = true;
			}
			else
				i++;
		}//End search in gateways

		//search in the other elements: intermediate events, call activities and data
		for (FlowElement fe : lane.getFlowElements())
			if( !found && fe.getId().equals(id))
			{
				result = fe;
				found = true;
			}

		return result;
	} 

	/**
	 * Parallel gateways carry only id, name and documentation.
	 */
	private void adaptParallelGateway(Lane lane, ParallelGatewayBean gatewayBean) 
	{
		ParallelGateway pg = lane.newParallelGateway();
		this.setDocumentation(pg, gatewayBean);
		pg.setId(gatewayBean.getId());
		pg.setName(gatewayBean.getName());
		lane.addGateway(pg);		
	}

	private void adaptExclusiveGateway(Lane lane, ExclusiveGatewayBean gatewayBean, Process process) 
	{
		ExclusiveGateway eg = lane.newExclusiveGateway();
		this.setDocumentation(eg, gatewayBean);
		eg.setId(gatewayBean.getId());
		eg.setName(gatewayBean.getName());
		eg.setDefault(findFlowElementById(process,  gatewayBean.getId()));

		lane.addGateway(eg);
	}

	/**
	 * Data associations are built before the task is added to the lane, so data reached only
	 * through them is created first by dataObject.
	 */
	private void adaptSimpleTask(Lane lane, TaskBean taskBean) 
	{
		Task t = lane.newTask();
		this.setDocumentation(t, taskBean);
		t.setId(taskBean.getId());
		t.setName(taskBean.getName());
		this.addDataAssociations(t, taskBean);
		lane.addTask(t);
	}

	private void adaptServiceTask(Lane lane,  ServiceTaskBean taskBean) 
	{
		// Besides the plain task fields, a service task gets a service name, an operation and data
		// associations.
		ServiceTask st =  lane.newServiceTask();
		this.setDocumentation(st, taskBean);
		st.setId(taskBean.getId());
		st.setName(taskBean.getName());
		// The single-argument QName puts the whole string in the local part with an empty
		// namespace. A task not yet mapped to a service has none; the BPEL export sets it.
		if( taskBean.getServiceName() != null)
			st.setServiceName(new QName(taskBean.getServiceName()));

		if( taskBean.getOperation() != null)
		{
			// Operations are matched by their name in the target namespace of defs, not by id; the
			// first match is used, and with none a new operation is built that belongs to no
			// interface.
			List<Operation> l = defs.getOperations(new QName( defs.getTargetNamespace(), taskBean.getOperation().getName() ));
			if( l.isEmpty()) //the operation is not yet defined 
				st.setOperation(this.buildOperation(taskBean.getOperation()));
			else
				st.setOperation(l.get(0));
		}

		this.addDataAssociations(st,taskBean);
		lane.addTask(st);

	}

	private void adaptSendTask(Lane lane, SendTaskBean taskBean) 
	{
		SendTask st = lane.newSendTask();

		this.setDocumentation(st, taskBean);
		st.setId(taskBean.getId());
		st.setName(taskBean.getName());

		if( taskBean.getOperation() != null)		
		{
			// Same operation lookup as for service tasks.
			List<Operation> l = defs.getOperations(new QName( defs.getTargetNamespace(), taskBean.getOperation().getName() ));
			if( l.isEmpty()) //the operation is not yet defined 
				st.setOperation(this.buildOperation(taskBean.getOperation()));
			else
				st.setOperation(l.get(0));
		}		

		// parseMessage reuses or registers the message, and also makes it currentMessage.
		if( taskBean.getMessage() != null)
			st.setMessage(this.parseMessage(taskBean.getMessage()));

		this.addDataAssociations(st,taskBean);
		lane.addTask(st);
	}

	private void adaptReceiveTask(Lane lane, ReceiveTaskBean taskBean) 
	{
		ReceiveTask rt = lane.newReceiveTask();
		this.setDocumentation(rt, taskBean);
		rt.setId(taskBean.getId());		
		rt.setName(taskBean.getName());
		// The receive task's instantiate flag is copied as is.
		rt.setInstanctiate(taskBean.getInstanciate());

		if( taskBean.getOperation() != null)
		{
			// Same operation lookup as for service tasks.
			List<Operation> l = defs.getOperations(new QName( defs.getTargetNamespace(), taskBean.getOperation().getName() ));
			if( l.isEmpty()) //the operation is not yet defined 
				rt.setOperation(this.buildOperation(taskBean.getOperation()));
			else
				rt.setOperation(l.get(0));
		}

		if( taskBean.getMessage() != null)
			rt.setMessage(this.parseMessage( taskBean.getMessage()));

		this.addDataAssociations(rt, taskBean);
		lane.addTask(rt);
	}


	private void setType(Element element, SchemaType type, Schema s) 
	{
		if( type instanceof BasicType )
			element.setType(retrieveBasicType((BasicType) type));
		else
			element.setType(s.getType(new QName(s.getTargetNamespace(), type.getName())));
	}

	private void addDataAssociations(
			Task task, 
			TaskBean taskBean) 
	{
		// Null input or output lists are skipped, giving a task with no associations of that kind.
		List<DataInputAssociationBean> diaBeans = taskBean.getDataInputAssociations();

		if( diaBeans != null)
			for( DataInputAssociationBean diaBean : diaBeans) 
			{
				DataInputAssociation dia = task.newDataInputAssociation();
				this.setDocumentation(dia, diaBean);
				dia.setId(diaBean.getId());
				// A source is optional; when set it resolves to the shared element for that data
				// bean.
				if( diaBean.getSource() != null)
					dia.setSource(this.dataObject(diaBean.getSource()));

				// Each assignment gets its language and a from and to expression built by
				// buildExpression.
				for(AssignementBean assignementBean : diaBean.getAssignements())
				{
					Assignement assignement = dia.newAssignement();
					this.setDocumentation(assignement, assignementBean);
					assignement.setId(assignementBean.getId());
					assignement.setLanguage(assignementBean.getLanguage());
					this.buildExpression(assignement, assignementBean);

					dia.addAssignement(assignement);
				}
				
				task.addDataInputAssociation(dia);
			}


		List<DataOutputAssociationBean> doaBeans = taskBean.getDataOutputAssociations();

		if( doaBeans != null)
			for( DataOutputAssociationBean doaBean : doaBeans) 
			{
				DataOutputAssociation doa = task.newDataOutputAssociation();
				this.setDocumentation(doa, doaBean);
				doa.setId(doaBean.getId());
				// A target is optional and resolves through dataObject like an input source.
				if( doaBean.getTarget() != null)
					doa.setTarget(this.dataObject(doaBean.getTarget()));

				for(AssignementBean ab : doaBean.getAssignements())
				{
					Assignement a = doa.newAssignement();
					this.setDocumentation(a, ab);
					a.setId(ab.getId());
					a.setLanguage(ab.getLanguage());
					this.buildExpression(a, ab);

					doa.addAssignement(a);
				}

				task.addDataOutputAssociation(doa);			
			}		 
	}

	/**
	 * Builds two separate expressions, from and to, each with its own id, content and
	 * documentation, and sets both on the assignment.
	 */
	private void buildExpression(Assignement a, AssignementBean ab) 
	{
		Expression expFrom = a.newExpression();
		this.setDocumentation(expFrom, ab.getFrom());
		expFrom.setId(ab.getFrom().getId());
		expFrom.setContent( ab.getFrom().getContent());

		Expression expTo = a.newExpression();
		this.setDocumentation(expTo, ab.getTo());
		expTo.setId(ab.getTo().getId());
		expTo.setContent( ab.getTo().getContent());

		a.setFrom(expFrom);
		a.setTo(expTo);

	}

	/**
	 * Documentation is only set when the bean exists and its text is neither null nor empty, so an
	 * empty string leaves the element without documentation.
	 */
	private void setDocumentation(BPMNElement element, BPMNElementBean bean) 
	{
		if( bean != null)
			if( bean.getDocumentation() != null
			&& ! bean.getDocumentation().equals("") )
			{
				Documentation doc = element.createDocumentation();
				doc.setContent( bean.getDocumentation() );
				element.setDocumentation(doc);
			}
	}

	/**
	 * A null bean or null type gives null; DATE maps to the schema dateTime type and the other
	 * cases to their same-named schema types.
	 */
	private Type retrieveBasicType(BasicType bt) 
	{
		Type result = null;

		if( bt != null && bt.getType() != null)
			switch (bt.getType()) 
		{
			case BOOLEAN:
				result = DefaultSchemaImpl.getInstance().getTypeBoolean();
				break;
			case DATE:
				result = DefaultSchemaImpl.getInstance().getTypeDateTime();
				break;
			case DOUBLE:
				result = DefaultSchemaImpl.getInstance().getTypeDouble();
				break;
			case FLOAT:
				result = DefaultSchemaImpl.getInstance().getTypeFloat();
				break;
			case INT:
				result = DefaultSchemaImpl.getInstance().getTypeInt();
				break;
			case STRING:
				result = DefaultSchemaImpl.getInstance().getTypeString();
				break;
			// Any type not listed also gives null.
			default:
				break;
		}		
		return result;
	}

	/**
	 * Translates the bean's item kind to the JAXB one; null or an unlisted kind gives null.
	 */
	private TItemKind retrieveItemKind(Constants.ItemKind itemKind)
	{
		TItemKind result=null;

		if( itemKind != null)
			switch (itemKind) {
			case INFORMATION:
				result = TItemKind.INFORMATION;
				break;
			case PHYSICAL:
				result = TItemKind.PHYSICAL;
				break;
			default:
				result = null;
				break;
			}		
		return result;
	}

	/**
	 * Translates the bean's process type to the JAXB one; null or an unlisted type gives null.
	 */
	private TProcessType retrieveProcessType( Constants.ProcessTypes type)
	{
		TProcessType result=null;

		if( type != null)
			switch (type) {
			case EXECUTABLE:
				result = TProcessType.EXECUTABLE;
				break;
			case NON_EXECUTABLE:
				result = TProcessType.NON_EXECUTABLE;
				break;
			case NONE:
				result = TProcessType.NONE;
				break;
			case PUBLIC:
				result = TProcessType.PUBLIC;
				break;
			default:
				break;
			}
		return result;
	}

	/**
	 * The definition of the bean's type, with the message of a message definition.
	 */
	private EventDefinition buildEventDefinition(EventDefinitionBean edb, StartEvent se)
	{
		EventDefinition result = null;
		
		// Only message, timer and terminate definitions are built; any other type returns null.
		switch( edb.getType() )
		{
		case MESSAGE_EVENT_DEFINITION:	
			result = se.newEventDefinition( EventDefinition.Type.MESSAGE_EVENT_DEFINITION );
			
			// The bean holds just a local part, which is placed in the target namespace of defs:
			// "orderMsg" with namespace "urn:x" gives {urn:x}orderMsg. A null or empty local part
			// leaves the message unset.
			String localpart = ((MessageEventDefinitionBean) edb).getMessageQName();
			if( localpart != null && !localpart.equals(""))
			{
				QName qname = new QName( defs.getTargetNamespace(), localpart );
				((MessageEventDefinition) result).setMessageQName(qname);
			}
			break;
		// Timer and terminate take their type through type(edb), which maps by constant name.
		case TIMER_EVENT_DEFINITION:
		case TERMINATE_EVENT_DEFINITION:
			result = se.newEventDefinition( type(edb) );
			break;
		default:
			break;
		}
		
		return result;
	}
	
	/**
	 * Same logic as the start event version, with the definition created by the end event.
	 */
	private EventDefinition buildEventDefinition(EventDefinitionBean edb, EndEvent ee)
	{
		EventDefinition result = null;
		
		switch( edb.getType() )
		{
		case MESSAGE_EVENT_DEFINITION:	
			result = ee.newEventDefinition( EventDefinition.Type.MESSAGE_EVENT_DEFINITION );
			
			String localpart = ((MessageEventDefinitionBean) edb).getMessageQName();
			if( localpart != null && !localpart.equals(""))
			{
				QName qname = new QName( defs.getTargetNamespace(), localpart );
				((MessageEventDefinition) result).setMessageQName(qname);
			}
			break;
		case TIMER_EVENT_DEFINITION:
		case TERMINATE_EVENT_DEFINITION:
			result = ee.newEventDefinition( type(edb) );
			break;
		default:
			break;
		}
		
		return result;
	}

	/**
	 * Enum valueOf by constant name, so the bean enum and EventDefinition.Type must share constant
	 * names; a name missing from EventDefinition.Type throws IllegalArgumentException.
	 */
	private static EventDefinition.Type type(EventDefinitionBean edb)
	{
		return EventDefinition.Type.valueOf(edb.getType().name());
	}

	/**
	 * Gives a definition made by an intermediate event the id, documentation and message of the
	 * bean's, as buildEventDefinition and the start and end visits do.
	 */
	private EventDefinition eventDefinition(EventDefinition ed, EventDefinitionBean edb)
	{
		ed.setId(edb.getId());
		this.setDocumentation(ed, edb);
		// Only message definitions carry a message name, resolved in the target namespace of defs
		// as in buildEventDefinition; a null or empty local part is skipped.
		if( edb instanceof MessageEventDefinitionBean)
		{
			String localpart = ((MessageEventDefinitionBean) edb).getMessageQName();
			if( localpart != null && !localpart.equals(""))
				((MessageEventDefinition) ed).setMessageQName(new QName( defs.getTargetNamespace(), localpart ));
		}
		return ed;
	}
}
