/*
 * Adds open and closed node sets to the path finder, plus a way to fetch the open node that
 * currently has the lowest cost.
 */
package com.sellefen.geasytools.geasygraph.api.alphastar;

import com.sellefen.geasytools.geasygraph.api.IPathFinder;

import java.util.LinkedHashSet;

public interface IAlphaStarPathFinder extends IPathFinder {

	void addNodeToClosedList(IAlphaNode node);

	void addNodeToOpenseList(IAlphaNode node);

	LinkedHashSet<IAlphaNode> getOpenList();

	LinkedHashSet<IAlphaNode> getClosedList();

	IAlphaNode getLowestCostNode();
	
}
