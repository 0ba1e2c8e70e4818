/*
 * Declares a search for a path between a source and a target node over a graph, where marked nodes
 * cannot be walked on.
 */
package com.sellefen.geasytools.geasygraph.api;

import java.util.HashSet;
import java.util.LinkedHashSet;

public interface IPathFinder {

	IGraph getGraph();

	LinkedHashSet<INode> getShortestPath();

	INode getSource();
	
	INode getTarget();
	
	void addNonWalkableNode(INode node);
	
	HashSet<INode> getNonWalkableNodes();

}
