package com.sellefen.geasytools.geasygraph.impl;

import com.sellefen.geasytools.geasygraph.api.IGraph;
import com.sellefen.geasytools.geasygraph.api.INode;
import com.sellefen.geasytools.geasygraph.api.IPathFinder;

import java.util.HashSet;

/**
 * Base of the path finders: the graph, the two ends of the path and the nodes a path may not
 * cross. Subclasses compute getShortestPath.
 */
public abstract class PathFinder implements IPathFinder {

	private IGraph graph;
	private INode source;
	private INode target;
	private HashSet<INode> nonWalkableNodes = new HashSet<INode>();

	public PathFinder(IGraph graph, INode source, INode target) {
		this.graph = graph;
		this.source = source;
		this.target = target;
	}

	public IGraph getGraph() {
		return graph;
	}

	public INode getSource() {
		return source;
	}

	public INode getTarget() {
		return target;
	}

	public void addNonWalkableNode(INode node) {
		nonWalkableNodes.add(node);
	}

	public HashSet<INode> getNonWalkableNodes() {
		return nonWalkableNodes;
	}
}
