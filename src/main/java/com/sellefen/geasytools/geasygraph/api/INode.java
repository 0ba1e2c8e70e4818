/*
 * Declares a graph node with planar coordinates, an id and its neighbour set.
 */
package com.sellefen.geasytools.geasygraph.api;

import java.util.HashSet;

public interface INode {

	float getX();

	float getY();

	HashSet<INode> getAdjacentNodes();

	void addAdjacentNode(INode node);

	String getId();

}
