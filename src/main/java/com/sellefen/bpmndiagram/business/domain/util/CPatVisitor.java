/*
 * Walks a CPat's pools, then their lanes, then each lane's flow nodes, all inside the constructor.
 * It calls a generic hook for each level and, for each node, one type-specific hook chosen by its
 * BPMNObjectType. While walking it gathers every incoming and outgoing sequence and message flow
 * of each node into a map keyed by flow id. After all nodes are done, it passes each gathered flow
 * to the sequence or message flow hook. Every hook here is empty, so subclasses override them, and
 * those overrides run while the superclass constructor is still executing.
 */
package com.sellefen.bpmndiagram.business.domain.util;

import com.sellefen.bpmndiagram.business.domain.to.CPat;
import com.sellefen.bpmndiagram.business.domain.to.Constants.BPMNObjectType;
import com.sellefen.bpmndiagram.business.domain.to.Flow;
import com.sellefen.bpmndiagram.business.domain.to.FlowNode;
import com.sellefen.bpmndiagram.business.domain.to.Lane;
import com.sellefen.bpmndiagram.business.domain.to.Pool;

import java.util.HashMap;

public class CPatVisitor {

	/**
	  * An association-like map that maps sequence and message flow ids to their Flow objects
	  */
    private HashMap<String, Flow> flows;
    /**
     * a CPat to visit
     */
    private CPat cpat;
    
    /**
     * Constructor
     * @param cpat a CPat for visiting it
     */
    public CPatVisitor(CPat cpat){
    	// The map is created before the walk because the node loop fills it.
    	this.flows = new HashMap<String, Flow>();
    	// Stored before traversal so that overriding hooks can read it during the walk.
    	this.cpat  = cpat;
    	for (Pool pool : cpat.getParticipant() ){
    		visitPool(pool);
    		for (Lane lane : pool.getLanes()) {
    			visitLane(lane);
    			// For each node, visitFlowNode always runs first, then flows are gathered, then at
    			// most one type hook runs.
    			for (FlowNode node : lane.getServices()) {
    				visitFlowNode(node);
    				
    				// Keying by id removes duplicates: a flow f1 leaving node A and entering node
    				// B is put twice, from A's outgoing list and B's incoming list, but ends up as
    				// one entry.
    				for (Flow currentFlow : node.getInSeqFlow()) {
						flows.put(currentFlow.getId(), currentFlow);
					}
    				
    				for (Flow currentFlow : node.getOutgoingSeqFlow()) {
						flows.put(currentFlow.getId(), currentFlow);
					}
    				
    				for (Flow currentFlow : node.getInMsgFlow()) {
						flows.put(currentFlow.getId(), currentFlow);
					}
    				
    				for (Flow currentFlow : node.getOutgoingMsgFlow()){
    					flows.put(currentFlow.getId(), currentFlow);
					}
    				
    				// Checks run in order and continue skips the rest once one matches; a node
    				// whose type matches none of them gets only visitFlowNode.
    				if( node.getType() == BPMNObjectType.Task){
    					visitTask(node);
    					continue;
    				}
    				if( node.getType() == BPMNObjectType.SubProcess){
    					visitSubProcess(node);
    					continue;
    				}
    				if( node.getType() == BPMNObjectType.ActivityLoop){
    					visitActivityLoop(node);
    					continue;
    				}
    				if( node.getType() == BPMNObjectType.DataBasedInclusiveGateway){
    					visitDataBasedInclusiveGateway(node);
    					continue;
    				}
    				if( node.getType() == BPMNObjectType.DataBaseExclusiveGateway){
    					visitDataBasedExclusiveGateway(node);
    					continue;
    				}
    				if( node.getType() == BPMNObjectType.ParallelGateway){
    					visitParallelGateway(node);
    					continue;
    				}
    				if( node.getType() == BPMNObjectType.EventBasedExclusiveGateway){
    					visitEventBasedGateway(node);
    					continue;
    				}
    				if( node.getType() == BPMNObjectType.EmptyStartEvent){
    					visitEmptyStartEvent(node);
    					continue;
    				}
    				if( node.getType() == BPMNObjectType.EmptyEndEvent){
    					visitEmptyEndEvent(node);
    					continue;
    				}
    				if( node.getType() == BPMNObjectType.MessageEvent){
    					visitMessageEvent(node);
    					continue;
    				}
    				if( node.getType() == BPMNObjectType.TimerEvent){
    					visitTimerEvent(node);
    					continue;
    				}
    				if( node.getType() == BPMNObjectType.ErrorEvent){
    					visitErrorEvent(node);
    					continue;
    				}
    				if( node.getType() == BPMNObjectType.RuleEvent){
    					visitRuleEvent(node);
    					continue;
    				}
    				if( node.getType() == BPMNObjectType.TerminationEvent){
    					visitTerminationEvent(node);
    					continue;
    				}
    			}
    		}
    	}
    	
    	// Flows are visited only after every node, in HashMap iteration order rather than diagram
    	// order; a flow whose type is neither SequenceFlow nor MessageFlow gets no hook.
    	for(Flow currentFlow : flows.values()){
    		if (currentFlow.getFlowType() == BPMNObjectType.SequenceFlow )
    			visitSequenceFlow(currentFlow);
    		else 
    			if (currentFlow.getFlowType() == BPMNObjectType.MessageFlow )
    				visitMessageFlow(currentFlow);
    	}
    }

    /**
     * Runs once per pool, before any of that pool's lanes or nodes are visited.
     */
    public void visitPool(Pool pool){
    	
    }
    
    /**
     * Runs once per lane, before that lane's nodes.
     */
    public void visitLane(Lane lane){
    	
    }
    
    public void visitFlowNode(FlowNode node){
    	
    }
    public void visitSequenceFlow(Flow sf){
    	
    }
    
    public void visitMessageFlow(Flow mf){
    	
    }
    
    public void visitTask(FlowNode node){
    	
    }
    
    public void visitSubProcess(FlowNode node){
    	
    }
    
    public void visitActivityLoop(FlowNode node){
    	
    }
    
    public void visitDataBasedInclusiveGateway(FlowNode node){
    	
    }
    
    public void visitDataBasedExclusiveGateway(FlowNode node){
    	
    }
    
    public void visitParallelGateway(FlowNode node){
    	
    }
    
    public void visitEventBasedGateway(FlowNode node){
    	
    }
    
    public void visitEmptyStartEvent(FlowNode node){
    	
    }
    
    public void visitEmptyEndEvent(FlowNode node){
    	
    }
    
    public void visitMessageEvent(FlowNode node){
    	
    }
    
    public void visitTimerEvent(FlowNode node){
    	
    }
    
    public void visitErrorEvent(FlowNode node){
    	
    }
    
    public void visitRuleEvent(FlowNode node){
    	
    }
    
    public void visitTerminationEvent(FlowNode node){
    	
    }
    
	
}
