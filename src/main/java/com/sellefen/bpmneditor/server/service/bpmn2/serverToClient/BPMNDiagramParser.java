/*
 * Reads a stored diagram file and copies its layout back onto an editor definitions bean.
 * parseAndAssignInfo first checks that the file path plus the root plus "_diagram.xml" exists.
 * parse then reads the diagram into two id-keyed maps of SimpleGraphicBean: one of shape bounds,
 * one of edge ends and bends. assignInfo then walks the definitions pool by pool and applies the
 * matching entry to each pool, lane, event, task, gateway and flow. Elements without an entry keep
 * their current position. The maps stay filled after the call and can be queried through getShape
 * and getEdge.
 */
package com.sellefen.bpmneditor.server.service.bpmn2.serverToClient;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.ModelVisitor;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.graphics.GraphicElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.graphics.Waypoint;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.GatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;
import com.sellefen.cysafen.api.XmlContextFactory;
import com.sellefen.cysafen.api.XmlObjectReadException;
import com.sellefen.cysafen.api.XmlObjectReader;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNDiagram;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNEdge;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNPlane;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNShape;
import com.sellefen.easybpmn.bpmn20diagram.api.element.Bounds;
import com.sellefen.easybpmn.bpmn20diagram.api.element.DiagramElement;
import com.sellefen.easybpmn.bpmn20diagram.api.element.Point;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class BPMNDiagramParser {
	private String fileName;
	/**
	 * The map keys are diagram element ids, which the generator sets equal to model element ids.
	 * If an id repeats, the last entry wins.
	 */
	private Map<String,GraphicElementBean> shapes = new HashMap<String,GraphicElementBean>();
	private Map<String,GraphicElementBean> edges = new HashMap<String,GraphicElementBean>();

	/**
	 * This is first taken from the definitions, then replaced by the diagram's own id once the
	 * file is parsed.
	 */
	private String definitionsId;

	/**
	 * The path is concatenated directly with the file name, so it must end with a separator. For
	 * example, "data/" and "order" read "data/order_diagram.xml". If the file is missing, the
	 * method returns after a warning and the bean is left untouched.
	 */
	public void parseAndAssignInfo(String path, DefinitionsBean defs, String fileNameRoot) throws Exception {
		this.definitionsId = defs.getId();
		this.fileName = fileNameRoot + "_diagram.xml";
		// pathValid reads the fileName field set on the line above, so these two lines must stay
		// in this order.
		if (!pathValid(path)) {
			return;
		}
		parse(path, fileNameRoot);
		assignInfo(defs);
	}
	
	private void parse(String path, String fileNameRoot) throws FileNotFoundException, XmlObjectReadException {

		XmlObjectReader reader = new XmlContextFactory().newContext().createReader();
		File f = new File(path + fileNameRoot + "_diagram.xml");
		BPMNDiagram diagram;
		try (FileInputStream in = new FileInputStream(f)) {
			diagram = (BPMNDiagram) reader.readDocument(in, BPMNDiagram.class);
		} catch (FileNotFoundException ex) {
			throw ex;
		} catch (IOException ex) {
			// only raised when closing the stream, after the document was read
			throw new IllegalStateException(ex);
		}
		this.definitionsId = diagram.getId();
		BPMNPlane plane = diagram.getBPMNPlane();
		for (DiagramElement de : plane.getDiagramElement()) {
		    if (de instanceof BPMNShape) {
		    	BPMNShape shape = (BPMNShape)de;
		    	String id = shape.getId();
		    	Bounds bounds = shape.getBounds();
		    	// Shapes without bounds are skipped, so their model elements keep their position.
		    	if (bounds!=null) {
		    		shapes.put(id, new SimpleGraphicBean(id, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight()));
		    	}
		    }
		    else if (de instanceof BPMNEdge) {
		    	BPMNEdge edge = (BPMNEdge)de;
		    	String id = edge.getId();
		    	// An edge with fewer than two points is still stored, but none of its coordinates
		    	// are set here.
		    	SimpleGraphicBean sgb = new SimpleGraphicBean(id);
		    	Point[] waypoints = edge.getWaypoint();
		    	// first and last points are the edge ends, the ones in between are bends
		    	if (waypoints!=null && waypoints.length>=2) {
		    		Point p1 = waypoints[0];
		    		// The int casts truncate toward zero, so 12.7 becomes 12.
		    		sgb.setX_left((int)p1.getX()) ;
		    		sgb.setY_left((int)p1.getY()) ;
		    		Point p2 = waypoints[waypoints.length-1];
		    		sgb.setX_right((int)p2.getX()) ;
		    		sgb.setY_right((int)p2.getY());
		    		// With four points, indices 0 and 3 become the ends and indices 1 and 2 become
		    		// bends, in order.
		    		for (int i=1; i<waypoints.length-1; i++) {
		    			Point p = waypoints[i];
		    			Waypoint wp = new Waypoint((int)p.getX(), (int)p.getY());
		    			sgb.addWaypoint(wp);
		    		}
		    	}
		    	edges.put(id, sgb);
		    }
		}
	}

	private void assignInfo(DefinitionsBean defs) throws Exception {
		// This check runs only when assertions are enabled. It holds when the diagram id equals
		// the definitions id, as the generator writes it.
		assert defs.getId().equals(definitionsId);
		
		new ModelVisitor(defs) {
			@Override
			public void visitPool(PoolBean pool) {
				GraphicElementBean info = shapes.get(pool.getId()); 
				if (info != null) {
					pool.setPosition(info.getX_left(), info.getY_left(), info.getWidth(), info.getHeight());
				}
			}

			@Override
			public void visitLane(LaneBean lane) {
				GraphicElementBean info = shapes.get(lane.getId()); 
				if (info != null) {
					lane.setPosition(info.getX_left(), info.getY_left(), info.getWidth(), info.getHeight());
				}
			}

			public void visitStartEvent(StartEventBean e) {
				GraphicElementBean info = shapes.get(e.getId()); 
				if (info == null) { return; }
				e.setPosition(info.getX_left(), info.getY_left(), info.getWidth(), info.getHeight());
			}

			public void visitTask(TaskBean e) {
				GraphicElementBean info = shapes.get(e.getId()); 
				if (info == null) { return; }
				e.setPosition(info.getX_left(), info.getY_left(), info.getWidth(), info.getHeight());
			}

			public void visitGateway(GatewayBean e) {
				GraphicElementBean info = shapes.get(e.getId()); 
				if (info == null) { return; }
				e.setPosition(info.getX_left(), info.getY_left(), info.getWidth(), info.getHeight());
			}

			public void visitEndEvent(EndEventBean e) {
				GraphicElementBean info = shapes.get(e.getId()); 
				if (info == null) { return; }
				e.setPosition(info.getX_left(), info.getY_left(), info.getWidth(), info.getHeight());
			}

			public void visitSequenceFlow(SequenceFlowBean e) {
				GraphicElementBean info = edges.get(e.getId()); 
				if (info == null) { return; }
				e.setPosition(info.getX_left(), info.getY_left(), info.getWidth(), info.getHeight());
				// A null waypoint list is treated as having no bends. Otherwise each bend is
				// passed to the flow in file order.
				if (info.getWaypoints()!=null) {
					for (Waypoint wp : info.getWaypoints()) {
						e.addWaypoint(wp);
					}
				}
			}

			public void visitMessageFlow(MessageFlowBean e) {
				GraphicElementBean info = edges.get(e.getId());
				if (info == null) { return; }
				e.setPosition(info.getX_left(), info.getY_left(), info.getWidth(), info.getHeight());
				if (info.getWaypoints()!=null) {
					for (Waypoint wp : info.getWaypoints()) {
						e.addWaypoint(wp);
					}
				}
			}
		}.visitDefinitionsByPools();
	}
	
	/**
	 * String concatenation turns a null path into the text "null", so building the File cannot
	 * throw. The check below still rejects null and empty paths. The warning goes to standard
	 * output.
	 */
	private boolean pathValid(String path) {
		File f = new File(path+fileName);
		boolean result = path != null && !path.isEmpty()  && f.exists();
		if (!result) {
			System.out.println("WARNING : Extraction of graphical information from " + f + " is impossible.");
		}
		return result;
	}
	

	/**
	 * These getters return null for unknown ids, and for every id before parse has run.
	 */
	public GraphicElementBean getShape(String id) {
		return shapes.get(id);
	}
	public GraphicElementBean getEdge(String id) {
		return edges.get(id);
	}
	public String getDefinitionsId() {
		return definitionsId;
	}
}
