package com.sellefen.bpmneditor.presentation.gwt.bpel.client.validation;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.ModelVisitor;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ReceiveTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.EventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.MessageEventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.ExclusiveGatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.GatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.ParallelGatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Validator for the BPEL transformation of processes.
 * This validator will make sure some conditions are verified on each pool before trying a transformation
 * toward BPEL.
 * 
 */
public class BPELTransformationValidator {
    //Nested error message enum
    public enum BPELTransformationErrorMessage {
        NO_GATE_LOOP("Loops can only be treated if they use an Exclusive Gateway to diverge the flow."),
        IMBRICATED_LOOPS("There are imbricated loops in the pool sequence flow."),
        SE_MISSING("Every pool flow should start with a message start event coupled with a receive task."),
        UNCLOSED_PGATE("All the flows diverging on a parallel gateway should all converge on the same closing parallel gateway.");
        private String msg;
        private BPELTransformationErrorMessage(String msg) {
            this.msg = msg;
        }
        public String getMessage() {
            return msg;
        }
    }
    
    //This map holds the loops withdrawn after going through the flows (grouped by processes)
    private Map<ProcessBean, List<List<FlowElementBean>>> loops = new HashMap<ProcessBean, List<List<FlowElementBean>>>();
    //This map holds the non-loops withdrawn after going through the flows (grouped by processes)
    private Map<ProcessBean, List<List<FlowElementBean>>> nonLoops = new HashMap<ProcessBean, List<List<FlowElementBean>>>();
    
    /**
     * This method will validate the definition, so a BPEL transformation is possible.
     * @param defs The definition to validate
     * @throws Exception Thrown if the validation fails.
     */
    public void validate(DefinitionsBean defs) throws Exception {
        
        // The maps are instance fields that hasLoops fills. They are emptied here so paths from an
        // earlier call do not leak into this result.
        loops.clear();
        nonLoops.clear();
        
        BPELValidationModelVisitor visitor = new BPELValidationModelVisitor(defs);
        visitor.visitDefinitionsByPools();
        
        /** Valid conditions for a pool flow:
         * -> No loops, or only loops diverging from an Exclusive Gateway and all equal
         * -> Start with a message event definition triggering a receive task
         * -> All diverging parallel gateways at the same depth should converge to the same closing gateway
         */
        Map<String, String> errors = new HashMap<String, String>();
        // hasLoops fills loops and nonLoops, which hasInvalidLoops and hasImbricatedLoops then
        // read, so it must run first. Nesting is only checked when every loop has an exclusive
        // gateway.
        List<String> l = hasLoops(visitor.getFlows());
        if(!l.isEmpty()) {
            List<String> l2 = hasInvalidLoops();
            if(!l2.isEmpty()) {
                for(String procId : l2)
                    errors.put(procId, BPELTransformationErrorMessage.NO_GATE_LOOP.getMessage());
            } else {
                for(String procId : hasImbricatedLoops())
                    errors.put(procId, BPELTransformationErrorMessage.IMBRICATED_LOOPS.getMessage());
            }
        }
        
        // Errors are keyed by id, so a later message for the same id replaces an earlier one.
        for(String id : visitor.getResultSE())
            errors.put(id, BPELTransformationErrorMessage.SE_MISSING.getMessage());
        
        for(String id : hasUncoupledParallelGateways(visitor.getPGateways()))
            errors.put(id, BPELTransformationErrorMessage.UNCLOSED_PGATE.getMessage());
        
        if(errors.size() > 0)
            throw new BPELTransformationValidationException(errors);
    }
    
    
    /**
     * The visitor used by this validator.
     * This validator will save the Sequence Flows, grouped by processes.
     */
    private class BPELValidationModelVisitor extends ModelVisitor {
        /**
         * seExists is reset at each pool. A pool without a valid start is only reported when the
         * next pool starts or, for the last pool, in getResultSE.
         */
        private boolean seExists = true;
        private List<String> resultSE;
        private Map<ProcessBean, List<SequenceFlowBean>> flows = new HashMap<ProcessBean, List<SequenceFlowBean>>();
        private Map<ProcessBean, List<ParallelGatewayBean>> pGateways = new HashMap<ProcessBean, List<ParallelGatewayBean>>();
        private List<SequenceFlowBean> currentSFList;
        private List<ParallelGatewayBean> currentPGList;
        private PoolBean currentPool;
        
        public BPELValidationModelVisitor(DefinitionsBean defs) {
            super(defs);
            resultSE = new ArrayList<String>();
        }
        
        @Override
        public void visitPool(PoolBean pool) {
            if(currentPool != null && !seExists)
                resultSE.add(currentPool.getId());
            seExists = false;
            currentPool = pool;
        };
        
        @Override
        public void visitPoolProcess(ProcessBean proc) {
            flows.put(proc, new ArrayList<SequenceFlowBean>());
            // visitSequenceFlow and visitGateway append to these current lists, so a process must
            // be visited before its flows and gateways.
            currentSFList = flows.get(proc);
            pGateways.put(proc, new ArrayList<ParallelGatewayBean>());
            currentPGList = pGateways.get(proc);
        }
        @Override
        public void visitSequenceFlow(SequenceFlowBean sf) {
            FlowElementBean source = sf.getSourceNode();
            FlowElementBean target = sf.getTargetNode();
            if(source != null && source instanceof StartEventBean) {
                StartEventBean se = (StartEventBean)source;
                if(se.getTriggers() != null) {
                    for(EventDefinitionBean edb : se.getTriggers()) {
                        // Once one message start event leads into a receive task, the pool stays
                        // valid whatever its other start events do.
                        if(edb instanceof MessageEventDefinitionBean)
                            seExists = seExists || (target != null && target instanceof ReceiveTaskBean);
                    }
                }
            }
            currentSFList.add(sf);
        }
        
        @Override
        public void visitGateway(GatewayBean g) {
            if(g instanceof ParallelGatewayBean)
                currentPGList.add((ParallelGatewayBean)g);
        }
        
        public List<String> getResultSE() {
            // Each call appends the last pool again when it lacks a valid start, so this is called
            // once per visit. If no pool was visited, seExists stays true and nothing is added.
            if(!seExists) {
                resultSE.add(currentPool.getId());
            }
            return resultSE;
        }
        public Map<ProcessBean, List<SequenceFlowBean>> getFlows() {
            return flows;
        }
        public Map<ProcessBean, List<ParallelGatewayBean>> getPGateways() {
            return pGateways;
        }
    }
    
    
    /**
     * Looks for invalid parallel gateways in the model.
     * @param pGateways The parallel gateways grouped per process.
     * @return A list of IDs of the invalid diverging parallel gateways.
     */
    private List<String> hasUncoupledParallelGateways(Map<ProcessBean, List<ParallelGatewayBean>> pGateways) {
        List<String> result = new ArrayList<String>();
        for(ProcessBean proc : pGateways.keySet()) {
            List<SequenceFlowBean> flows = proc.getSequenceFlows();
            List<ParallelGatewayBean> l = pGateways.get(proc);
            Map<ParallelGatewayBean, List<SequenceFlowBean>> divergers = new HashMap<ParallelGatewayBean, List<SequenceFlowBean>>();
            //Keep only the gateways which have at least two output flows, and only one input flow
            for(ParallelGatewayBean pg : l) {
                String pgId = pg.getId();
                int incomingCount = 0;
                List<SequenceFlowBean> outgoers = new ArrayList<SequenceFlowBean>();
                for(SequenceFlowBean sf : flows) {
                    if(sf.getTargetNode().getId().equals(pgId))
                        incomingCount++;
                    if(sf.getSourceNode().getId().equals(pgId))
                        outgoers.add(sf);
                }
                if(incomingCount == 1 && outgoers.size() >= 2)
                    divergers.put(pg, outgoers);
            }
            //Ensures that the flows for the diverging gateways converge on the same closing gate.
            String closerId = null;
            // closerId is reset for each diverger. All its branches must reach the same gateway
            // as its first branch checked. The break lists a gateway id at most once.
            for(ParallelGatewayBean pg : divergers.keySet()) {
                closerId = null;
                List<SequenceFlowBean> outgoers = divergers.get(pg);
                for(SequenceFlowBean starter : outgoers) {
                    ParallelGatewayBean closer = findConvergingGateway(starter, flows);
                    if(closer == null) {
                        result.add(pg.getId());
                        break;
                    } else if(closerId == null)
                        closerId = closer.getId();
                    else {
                        if(!closerId.equals(closer.getId())) {
                            result.add(pg.getId());
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }
    /**
     * Follows every path from the flow's target to the first parallel gateway reached. Returns
     * null when a path ends without one or when paths reach different gateways. Example: for flow
     * A->T with T->PG2, PG2 is returned.
     */
    private ParallelGatewayBean findConvergingGateway(SequenceFlowBean starter, List<SequenceFlowBean> flows) {
        List<ParallelGatewayBean> found = new ArrayList<ParallelGatewayBean>();
        if(!collectConvergingGateways(starter, flows, new ArrayList<FlowElementBean>(), found) || found.isEmpty())
            return null;
        for(ParallelGatewayBean pg : found) {
            if(found.get(0).getId() != pg.getId())
                return null;
        }
        return found.get(0);
    }
    /**
     * Adds to found the first parallel gateway of every path from the flow's target. A node
     * already visited is not followed again. Returns false when a path ends without one.
     */
    private boolean collectConvergingGateways(SequenceFlowBean starter, List<SequenceFlowBean> flows, List<FlowElementBean> visited, List<ParallelGatewayBean> found) {
        FlowElementBean target = starter.getTargetNode();
        if(target == null)
            return false;
        if(target instanceof ParallelGatewayBean) {
            found.add((ParallelGatewayBean)target);
            return true;
        }
        if(visited.contains(target))
            return true;
        visited.add(target);
        boolean hasNext = false;
        for(SequenceFlowBean sf : flows) {
            if(sf.getSourceNode().getId().equals(target.getId())) {
                hasNext = true;
                if(!collectConvergingGateways(sf, flows, visited, found))
                    return false;
            }
        }
        return hasNext;
    }
    
    /**
     * Search for loops in flows and creates a map of them.
     * This method fills in the loops and nonLoops attributes, to keep track of the flows proper to this set.
     * @param flows All flows, grouped per processes.
     * @return A list of IDs of the processes which have loops in their flows.
     */
    private List<String> hasLoops(Map<ProcessBean, List<SequenceFlowBean>> flows) {
        List<String> result = new ArrayList<String>();
        for(ProcessBean proc : flows.keySet()) {
            List<SequenceFlowBean> l = flows.get(proc);
            //Only consider the start sequence flows
            List<SequenceFlowBean> starters = new ArrayList<SequenceFlowBean>();
            for(SequenceFlowBean sf : l) {
                if(sf.getSourceNode() != null && sf.getSourceNode() instanceof StartEventBean)
                    starters.add(sf);
            }
            // Runs a depth-first search from each flow leaving a start event, and the path begins
            // with the start event itself. After the first starter that finds a loop, the
            // remaining starters of that process are skipped, so their paths are not recorded.
            for(SequenceFlowBean starter : starters) {
                List<FlowElementBean> visited = new ArrayList<FlowElementBean>();
                visited.add(starter.getSourceNode());
                if(followPathForLoops(starter, l, visited, proc)) {
                    result.add(proc.getId());
                    break;
                }
            }
        }
        return result;
    }
    /**
     * visited is the current path. Example: path [S, A, G, B] and flow B->G record the loop [G,
     * B]. A node with no outgoing flow records the whole path in nonLoops.
     */
    private boolean followPathForLoops(SequenceFlowBean start, List<SequenceFlowBean> all, List<FlowElementBean> visited, ProcessBean proc) {
        boolean result = false;
        if(visited.contains(start.getTargetNode())) {
            int index = visited.indexOf(start.getTargetNode());
            // subList is a view of visited. It holds because no path list is modified after being
            // passed down.
            List<FlowElementBean> l = visited.subList(index, visited.size());
            if(!loops.containsKey(proc)) {
                List<List<FlowElementBean>> ll = new ArrayList<List<FlowElementBean>>();
                loops.put(proc, ll);
            }
            loops.get(proc).add(l);
            result = true;
        } else {
            // Each branch gets its own copy, so sibling paths do not share nodes.
            List<FlowElementBean> l = new ArrayList<FlowElementBean>(visited);
            l.add(start.getTargetNode());
            List<SequenceFlowBean> next = new ArrayList<SequenceFlowBean>();
            for(SequenceFlowBean flow : all) {
                if(flow.getSourceNode().getId().equals(start.getTargetNode().getId()))
                    next.add(flow);
            }
            if(next.isEmpty()) {
                if(!nonLoops.containsKey(proc)) {
                    List<List<FlowElementBean>> ll = new ArrayList<List<FlowElementBean>>();
                    nonLoops.put(proc, ll);
                }
                nonLoops.get(proc).add(l);
            }
            else {
                for(SequenceFlowBean flow : next) {
                    // The recursive call comes first, so every branch is still explored, and its
                    // loops and dead ends recorded, after a loop is found.
                    result = followPathForLoops(flow, all, l, proc) || result;
                }
            }
        }
        return result;
    }
    
    /**
     * Ensures that every loop contains an Exclusive Gateway.
     * @return A list of IDs of the processes containing invalid loops.
     */
    private List<String> hasInvalidLoops() {
        List<String> result = new ArrayList<String>();
        for(ProcessBean proc : loops.keySet()) {
            for(List<FlowElementBean> loop : loops.get(proc)) {
                boolean found = false;
                for(FlowElementBean fe : loop) {
                    if(fe instanceof ExclusiveGatewayBean) {
                        found = true;
                        break;
                    }
                }
                // A process is reported once, on its first loop with no exclusive gateway.
                if(!found) {
                    result.add(proc.getId());
                    break;
                }
            }
        }
        return result;
    }
    
    /**
     * Ensures that imbricated loops all have the same starter diverger.
     * @return A list of IDs of the processes containing imbricated loops.
     */
    private List<String> hasImbricatedLoops() {
        List<String> result = new ArrayList<String>();
        for(ProcessBean proc : loops.keySet()) {
            List<List<List<FlowElementBean>>> linkedLoops = getLinkedLoops(loops.get(proc));
            // When the loops form no group, the process is not checked. A process may be
            // listed once per mismatching loop, and the errors map absorbs the duplicates.
            if(linkedLoops.isEmpty())
                continue;
            for(List<List<FlowElementBean>> linkedLoopsGroup : linkedLoops) {
                FlowElementBean diverger = findDiverger(linkedLoopsGroup.get(0),nonLoops.get(proc));
                for(int i=1; i<linkedLoopsGroup.size();i++) {
                    FlowElementBean other = findDiverger(linkedLoopsGroup.get(i),nonLoops.get(proc));
                    if(diverger == null || other == null ? diverger != other : !diverger.getId().equals(other.getId()))
                        result.add(proc.getId());
                }
            }
        }
        return result;
    }
    /**
     * Finds a loop-free path through the loop's first node and walks the loop and that path side
     * by side while ids match. It keeps the last exclusive gateway seen. Example: loop [G, B]
     * against path [S, A, G, C] stops at B vs C and returns G. Returns null when no path gives
     * one.
     */
    private FlowElementBean findDiverger(List<FlowElementBean> loop, List<List<FlowElementBean>> nonLoopsForProc) {
        if(nonLoopsForProc == null)
            return null;
        for(List<FlowElementBean> nonLoop : nonLoopsForProc) {
            if(nonLoop.contains(loop.get(0))) {
                int index = nonLoop.indexOf(loop.get(0));
                FlowElementBean diverger = null;
                for( int i=0; index < nonLoop.size() && i<loop.size() && loop.get(i).getId().equals(nonLoop.get(index).getId()); i++,index++) {
                    if(loop.get(i) instanceof ExclusiveGatewayBean)
                        diverger = loop.get(i);
                }
                if(diverger != null)
                    return diverger;
            }
        }
        return null;
    }
    /**
     * Groups the loops that share a node with the first remaining loop; links are not followed
     * further. The first loop matches itself, so it appears at both ends of its group, and a lone
     * loop still forms a group.
     */
    private List<List<List<FlowElementBean>>> getLinkedLoops(List<List<FlowElementBean>> loops) {
        List<List<List<FlowElementBean>>> result = new ArrayList<List<List<FlowElementBean>>>();
        List<List<FlowElementBean>> ll = new ArrayList<List<FlowElementBean>>(loops);
        while(!ll.isEmpty()) {
            List<List<FlowElementBean>> linked = new ArrayList<List<FlowElementBean>>();
            List<FlowElementBean> l = ll.get(0);
            for(int i=0; i < ll.size(); i++) {
                if(isLinked(l, ll.get(i)))
                    linked.add(ll.get(i));
            }
            if(linked.isEmpty())
                ll.remove(0);
            else {
                linked.add(l);
                result.add(linked);
                ll.removeAll(linked);
            }
        }
        return result;
    }
    /**
     * Elements are compared with equals. Returns true as soon as one is shared.
     */
    private boolean isLinked(List<FlowElementBean> l1, List<FlowElementBean> l2) {
        for(FlowElementBean fe : l1) {
            if(l2.contains(fe))
                return true;
        }
        return false;
    }
}
