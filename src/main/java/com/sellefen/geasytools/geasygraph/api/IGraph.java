/*
 * Declares a graph as a growable set of nodes.
 */
package com.sellefen.geasytools.geasygraph.api;

import java.util.HashSet;

public interface IGraph {

	HashSet<INode> getNodes();
	
	void addNode(INode node);
	
}
