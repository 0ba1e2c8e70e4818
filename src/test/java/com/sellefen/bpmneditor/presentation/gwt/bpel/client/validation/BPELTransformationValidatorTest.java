/*
 * JUnit tests of the BPEL transformation validator on small flows. setUp builds definitions with
 * one collaboration holding a pool. The pool's process has one lane and is also registered
 * directly in the definitions. The lane gets a message start event and a receive task. Each test
 * adds nodes with node and sequence flows with flow, then either calls validate, expecting no
 * exception, or calls errors to get the id-to-message map from the thrown exception. The accepted
 * cases are an exclusive-gateway loop, closed parallel branches and a loop inside a parallel
 * branch. The rejected cases are a loop without an exclusive gateway, a message start without a
 * receive task, parallel branches that never join, and nested loops.
 */
package com.sellefen.bpmneditor.presentation.gwt.bpel.client.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.CollaborationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneSetBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowNodeBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ReceiveTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.MessageEventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.ExclusiveGatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.ParallelGatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.validation.BPELTransformationValidator.BPELTransformationErrorMessage;

import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/**
 * One pool whose process has one lane; each test draws its flow in it and validates the definitions.
 */
public class BPELTransformationValidatorTest {

	/**
	 * These fields are rebuilt by setUp before each test; start and receive are in the lane in
	 * every test, whether or not any flow reaches them.
	 */
	private DefinitionsBean defs;
	private ProcessBean process;
	private LaneBean lane;
	private StartEventBean start;
	private ReceiveTaskBean receive;

	@Before
	public void setUp() {
		defs = new DefinitionsBean();
		CollaborationBean collaboration = new CollaborationBean();
		PoolBean pool = new PoolBean();
		pool.setId("pool");
		process = new ProcessBean();
		process.setId("process");
		LaneSetBean laneSet = new LaneSetBean();
		lane = new LaneBean();
		laneSet.getLanes().add(lane);
		process.getLaneSets().add(laneSet);
		pool.setProcess(process);
		collaboration.getPools().add(pool);
		defs.getCollaborations().add(collaboration);
		// The same process is both the pool's process and a top-level process of the definitions.
		defs.getProcesses().add(process);

		start = node(new StartEventBean(), "start");
		// The message trigger makes start a message start event, which
		// rejectsMessageStartWithoutReceiveTask ties to a receive task.
		start.getTriggers().add(new MessageEventDefinitionBean());
		receive = node(new ReceiveTaskBean(), "receive");
	}

	/**
	 * Sets the id, adds the node to the single lane and returns it with its own type, so tests
	 * keep gateway and task types without casts.
	 */
	private <T extends FlowNodeBean> T node(T node, String id) {
		node.setId(id);
		lane.getFlowNodes().add(node);
		return node;
	}

	private void flow(FlowNodeBean source, FlowNodeBean target) {
		SequenceFlowBean flow = new SequenceFlowBean();
		// Flow ids take the form source-target; for example, flow(a, b) gives the id a-b.
		flow.setId(source.getId() + "-" + target.getId());
		flow.setSourceNode(source);
		flow.setTargetNode(target);
		// Flows are stored on the process, not on the lane that holds the nodes.
		process.getSequenceFlows().add(flow);
	}

	/**
	 * Returns the error map of the expected exception; if validate returns normally, fail ends the
	 * test, and return null is there only so the method compiles.
	 */
	private Map<String, String> errors() throws Exception {
		try {
			new BPELTransformationValidator().validate(defs);
		} catch (BPELTransformationValidationException e) {
			return e.getValidationErrors();
		}
		fail("validation passed");
		return null;
	}

	@Test
	public void acceptsExclusiveLoopAndClosedParallelBranches() throws Exception {
		// Flow: start to receive to choice. choice to retry and back forms a loop through the
		// exclusive gateway. choice then goes to split, whose branches a and b meet at join before
		// end.
		ExclusiveGatewayBean choice = node(new ExclusiveGatewayBean(), "choice");
		TaskBean retry = node(new TaskBean(), "retry");
		ParallelGatewayBean split = node(new ParallelGatewayBean(), "split");
		TaskBean a = node(new TaskBean(), "a");
		TaskBean b = node(new TaskBean(), "b");
		ParallelGatewayBean join = node(new ParallelGatewayBean(), "join");
		EndEventBean end = node(new EndEventBean(), "end");
		flow(start, receive);
		flow(receive, choice);
		flow(choice, retry);
		flow(retry, choice);
		flow(choice, split);
		flow(split, a);
		flow(split, b);
		flow(a, join);
		flow(b, join);
		flow(join, end);
		new BPELTransformationValidator().validate(defs);
	}

	@Test
	public void rejectsLoopWithoutExclusiveGateway() throws Exception {
		TaskBean a = node(new TaskBean(), "a");
		TaskBean b = node(new TaskBean(), "b");
		flow(start, receive);
		flow(receive, a);
		flow(a, b);
		flow(b, a);
		// The loop a to b to a has no exclusive gateway. The only error is keyed by the process
		// id, and there is no entry for the missing end event.
		assertEquals(Collections.singletonMap("process", BPELTransformationErrorMessage.NO_GATE_LOOP.getMessage()), errors());
	}

	@Test
	public void rejectsMessageStartWithoutReceiveTask() throws Exception {
		TaskBean task = node(new TaskBean(), "task");
		// The start event leads straight to a task; the receive task from setUp stays in the lane
		// with no flow, yet the pool is still reported.
		flow(start, task);
		flow(task, node(new EndEventBean(), "end"));
		assertEquals(Collections.singletonMap("pool", BPELTransformationErrorMessage.SE_MISSING.getMessage()), errors());
	}

	@Test
	public void rejectsParallelBranchesThatDoNotJoin() throws Exception {
		ParallelGatewayBean split = node(new ParallelGatewayBean(), "split");
		flow(start, receive);
		flow(receive, split);
		flow(split, node(new EndEventBean(), "end1"));
		flow(split, node(new EndEventBean(), "end2"));
		// Each branch of split ends in its own end event, so the error is keyed by the split
		// gateway's id.
		assertEquals(Collections.singletonMap("split", BPELTransformationErrorMessage.UNCLOSED_PGATE.getMessage()), errors());
	}

	@Test
	public void acceptsTwoParallelBlocksInARowWithALoopInABranch() throws Exception {
		ParallelGatewayBean split1 = node(new ParallelGatewayBean(), "split1");
		TaskBean a = node(new TaskBean(), "a");
		TaskBean b = node(new TaskBean(), "b");
		ParallelGatewayBean join1 = node(new ParallelGatewayBean(), "join1");
		ParallelGatewayBean split2 = node(new ParallelGatewayBean(), "split2");
		TaskBean c = node(new TaskBean(), "c");
		TaskBean d = node(new TaskBean(), "d");
		ExclusiveGatewayBean again = node(new ExclusiveGatewayBean(), "again");
		ParallelGatewayBean join2 = node(new ParallelGatewayBean(), "join2");
		// Two parallel blocks in a row, split1 to join1 and then split2 to join2. In split2's
		// branch d, the flow loops back from again to d before it joins.
		flow(start, receive);
		flow(receive, split1);
		flow(split1, a);
		flow(split1, b);
		flow(a, join1);
		flow(b, join1);
		flow(join1, split2);
		flow(split2, c);
		flow(split2, d);
		flow(d, again);
		flow(again, d);
		flow(again, join2);
		flow(c, join2);
		flow(join2, node(new EndEventBean(), "end"));
		new BPELTransformationValidator().validate(defs);
	}

	@Test
	public void rejectsImbricatedLoops() throws Exception {
		TaskBean a = node(new TaskBean(), "a");
		TaskBean b = node(new TaskBean(), "b");
		ExclusiveGatewayBean inner = node(new ExclusiveGatewayBean(), "inner");
		ExclusiveGatewayBean outer = node(new ExclusiveGatewayBean(), "outer");
		flow(start, receive);
		flow(receive, a);
		flow(a, b);
		flow(b, inner);
		flow(inner, b);
		flow(inner, outer);
		flow(outer, a);
		flow(outer, node(new EndEventBean(), "end"));
		// inner sends b back to b, and outer sends the flow back to a, enclosing that loop; the
		// single error is keyed by the process id.
		assertEquals(Collections.singletonMap("process", BPELTransformationErrorMessage.IMBRICATED_LOOPS.getMessage()), errors());
	}
}
