/*
 * Finds a path from source to target by best-first search, storing costs and parent links on the
 * nodes themselves. getShortestPath repeatedly takes the cheapest open node from
 * getLowestCostNode, closes it, and scores its walkable, unclosed neighbours with getGCost and
 * getHCost. The open and closed sets are fields that this class never clears, so a second call
 * finds the target already closed and only rebuilds the path from stored parents. Every node
 * reached must implement IAlphaNode.
 */
package com.sellefen.geasytools.geasygraph.impl.alphastar;

import com.sellefen.geasytools.geasygraph.api.IGraph;
import com.sellefen.geasytools.geasygraph.api.INode;
import com.sellefen.geasytools.geasygraph.api.alphastar.IAlphaNode;
import com.sellefen.geasytools.geasygraph.api.alphastar.IAlphaStarPathFinder;
import com.sellefen.geasytools.geasygraph.impl.PathFinder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

public class AlphaStarPathFinder extends PathFinder implements
		IAlphaStarPathFinder {

	/**
	 * Open holds nodes scored but not yet expanded; closed holds expanded ones. Insertion order
	 * decides F-cost ties in getLowestCostNode.
	 */
	private LinkedHashSet<IAlphaNode> openList = new LinkedHashSet<IAlphaNode>();
	private LinkedHashSet<IAlphaNode> closedList = new LinkedHashSet<IAlphaNode>();

	public AlphaStarPathFinder(IGraph graph, INode source, INode target) {
		super(graph, source, target);
	}

	public IAlphaNode getLowestCostNode() {
		// A lone open source is returned without reading its costs; an empty open list falls
		// through and yields null.
		if (openList.size() == 1 && openList.contains(getSource())) {
			return (IAlphaNode) getSource();
		}

		Iterator<IAlphaNode> openListIt = openList.iterator();
		IAlphaNode lowestCostNode = null;
		while (openListIt.hasNext()) {
			IAlphaNode currentNode = openListIt.next();
			if (lowestCostNode == null) {
				lowestCostNode = currentNode;
			}
			// Strict less-than keeps the earliest inserted node on ties: with F costs 50, 40, 40
			// the first 40 wins.
			if (currentNode.getFCost() < lowestCostNode.getFCost()) {
				lowestCostNode = currentNode;
			}
		}
		return lowestCostNode;
	}

	@Override
	public LinkedHashSet<INode> getShortestPath() {
		LinkedHashSet<INode> path = new LinkedHashSet<INode>();

		// Source and target are cast to IAlphaNode, so a plain INode there throws
		// ClassCastException.
		addNodeToOpenseList((IAlphaNode) getSource());
		// The search ends once the target enters the closed list, or with an empty path when the
		// open list runs out first (the target cannot be reached).
		while (!closedList.contains(getTarget())) {
			IAlphaNode currentNode = getLowestCostNode();
			if (currentNode == null) {
				return path;
			}
			addNodeToClosedList(currentNode);
			openList.remove(currentNode);
			Iterator<INode> currentNodeIt = currentNode.getAdjacentNodes().iterator();
			while (currentNodeIt.hasNext()) {
				INode currentAdjacentNode = currentNodeIt.next();
				// Skips blocked nodes and already expanded ones; neighbours must also implement
				// IAlphaNode for the cast below.
				if (!(getNonWalkableNodes().contains(currentAdjacentNode))
						&& !(closedList.contains(currentAdjacentNode))) {
					IAlphaNode currAdjacentAlphaNode = ((IAlphaNode) currentAdjacentNode);
					// G is the cost of the whole way from the source through the current node. A
					// neighbour already open is re-parented only when this way is cheaper.
					double gCost = getGCost(currAdjacentAlphaNode, currentNode)
							+ currentNode.getGCost();
					if (!openList.contains(currAdjacentAlphaNode)
							|| gCost < currAdjacentAlphaNode.getGCost()) {
						// Re-adding a node that is already open leaves its place in the set
						// unchanged.
						addNodeToOpenseList(currAdjacentAlphaNode);
						currAdjacentAlphaNode.setParentNode(currentNode);
						double hCost = getHCost(currAdjacentAlphaNode);
						currAdjacentAlphaNode.setGCost(gCost);
						currAdjacentAlphaNode.setHCost(hCost);
						currAdjacentAlphaNode.setFCost(gCost + hCost);
					}
				}
			}
		}
		// walk back from the target through the parent chain, then reverse
		ArrayList<INode> tmpPath = new ArrayList<INode>();
		// The source is closed before any neighbour is scored, so this method never gives it a
		// parent and the walk stops there.
		INode targetNode = getTarget();
		tmpPath.add(targetNode);
		IAlphaNode parent = (IAlphaNode) targetNode;
		while (parent != null) {
			parent = parent.getParentNode();
			if (parent != null) {
				tmpPath.add(parent);
			}
		}
		// The chain already ends at the source, so this copy is dropped by the LinkedHashSet; if
		// source equals target the path is that one node.
		tmpPath.add(getSource());

		for (int i = (tmpPath.size()-1); i >= 0; i--) {
			path.add(tmpPath.get(i));
		}

		return path;
	}

	/**
	 * Step cost between two nodes, scaled so a straight move costs 10 per unit.
	 */
	public double getGCost(IAlphaNode node1, IAlphaNode node2) {
		double diagonalCost = 0;
		double horizontalCost = 0;
		double verticalCost = 0;

		// Equal deltas cost 14 per unit, so (0,0) to (2,2) costs 28. Unequal deltas use the
		// Euclidean distance times 10, rounded, so deltas of 3 and 4 give 50.
		if (!nodesAreOthogonal(node1, node2)) {
			float xDelta = Math.abs(node1.getX() - node2.getX());
			float yDelta = Math.abs(node1.getY() - node2.getY());

			if (xDelta == yDelta) {
				diagonalCost = xDelta * 14;
			} else {
				diagonalCost = Math.round(Math.sqrt(Math.pow(xDelta, 2)
						+ Math.pow(yDelta, 2)) * 10);
			}
		} else {
			// Sharing an x or y makes one delta zero, so (0,0) to (0,3) costs 30.
			horizontalCost = Math.abs(node1.getX() - node2.getX()) * 10;
			verticalCost = Math.abs(node1.getY() - node2.getY()) * 10;
		}

		double cost = diagonalCost + verticalCost + horizontalCost;
		return cost;
	}

	/**
	 * Manhattan distance to the target times 10: node (1,2) with target (4,6) gives (3+4)*10 = 70.
	 */
	public double getHCost(IAlphaNode node) {
		double cost = 0;
		cost = Math.abs(node.getX() - getTarget().getX())
				+ Math.abs(node.getY() - getTarget().getY());
		cost *= 10;
		return cost;
	}

	public boolean nodesAreOthogonal(INode node1, INode node2) {
		// Exact float equality; true when the nodes share a row or a column.
		if (node1.getX() == node2.getX() || node1.getY() == node2.getY()) {
			return true;
		} else {
			return false;
		}
	}

	public void addNodeToOpenseList(IAlphaNode node) {
		openList.add(node);
	}

	public void addNodeToClosedList(IAlphaNode node) {
		closedList.add(node);
	}

	/**
	 * Returns the live set, so changes by callers alter the search.
	 */
	public LinkedHashSet<IAlphaNode> getOpenList() {
		return openList;
	}

	public LinkedHashSet<IAlphaNode> getClosedList() {
		return closedList;
	}

}
