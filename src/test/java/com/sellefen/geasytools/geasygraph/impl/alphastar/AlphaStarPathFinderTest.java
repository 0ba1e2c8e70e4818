/*
 * Checks the alpha-star path finder on small hand-built graphs: the cheaper of two routes wins, a
 * node marked non-walkable is routed around, a target with no links gives an empty path, and a
 * step costs by its straight-line length. Nodes are linked only through their adjacency sets; the
 * Graph passed to the finder is left empty in every test. Each path is read back as a list of ids
 * from start to target.
 */
package com.sellefen.geasytools.geasygraph.impl.alphastar;

import com.sellefen.geasytools.geasygraph.api.IGraph;
import com.sellefen.geasytools.geasygraph.api.INode;
import com.sellefen.geasytools.geasygraph.api.alphastar.IAlphaNode;
import org.junit.Assert;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class AlphaStarPathFinderTest {

	/**
	 * Grid node of the tests, with two-way links.
	 */
	static class Node implements IAlphaNode {
		final String id;
		final float x, y;
		final HashSet<INode> adjacent = new HashSet<INode>();
		/**
		 * The finder's costs and back link are stored on the node itself, so search state lives in
		 * these fields.
		 */
		double g, f, h;
		IAlphaNode parent;

		Node(String id, float x, float y) {
			this.id = id;
			this.x = x;
			this.y = y;
		}

		public float getX() { return x; }
		public float getY() { return y; }
		public HashSet<INode> getAdjacentNodes() { return adjacent; }
		/**
		 * Links both ways, so s.addAdjacentNode(a) also puts s in the set of a.
		 */
		public void addAdjacentNode(INode node) { adjacent.add(node); node.getAdjacentNodes().add(this); }
		public String getId() { return id; }
		public double getGCost() { return g; }
		public double getFCost() { return f; }
		public double getHCost() { return h; }
		public void setGCost(double cost) { g = cost; }
		public void setFCost(double cost) { f = cost; }
		public void setHCost(double cost) { h = cost; }
		public IAlphaNode getParentNode() { return parent; }
		public void setParentNode(IAlphaNode parentNode) { parent = parentNode; }
	}

	static class Graph implements IGraph {
		final HashSet<INode> nodes = new HashSet<INode>();
		public HashSet<INode> getNodes() { return nodes; }
		public void addNode(INode node) { nodes.add(node); }
	}

	/**
	 * Keeps the path's iteration order, so the assertions also check the order of the steps.
	 */
	private static List<String> ids(Iterable<INode> path) {
		List<String> ids = new ArrayList<String>();
		for (INode n : path) {
			ids.add(n.getId());
		}
		return ids;
	}

	/**
	 * s-a-t costs 40 + 20, s-b-c-t costs 30 + 40 + 10.
	 */
	@Test
	public void testFindsCheapestPathAndAvoidsNonWalkableNodes() {
		Graph graph = new Graph();
		Node s = new Node("s", 0, 0), a = new Node("a", 4, 0), t = new Node("t", 4, 2);
		Node b = new Node("b", 0, 3), c = new Node("c", 4, 3);
		s.addAdjacentNode(a);
		a.addAdjacentNode(t);
		s.addAdjacentNode(b);
		b.addAdjacentNode(c);
		c.addAdjacentNode(t);
		Assert.assertEquals(Arrays.asList("s", "a", "t"), ids(new AlphaStarPathFinder(graph, s, t).getShortestPath()));

		// With a blocked, the only route left is s-b-c-t at 80, against 60 for s-a-t.
		AlphaStarPathFinder finder = new AlphaStarPathFinder(graph, s, t);
		finder.addNonWalkableNode(a);
		Assert.assertEquals(Arrays.asList("s", "b", "c", "t"), ids(finder.getShortestPath()));
	}

	@Test
	public void testUnreachableTargetGivesEmptyPath() {
		Graph graph = new Graph();
		Node s = new Node("s", 0, 0), a = new Node("a", 1, 0), t = new Node("t", 4, 4);
		// t is linked to nothing, so no node reached from s leads to it.
		s.addAdjacentNode(a);
		Assert.assertTrue(new AlphaStarPathFinder(graph, s, t).getShortestPath().isEmpty());
	}

	/**
	 * s-t costs 100; s-m-t takes two skewed steps of sqrt(26), 51 each.
	 */
	@Test
	public void testSkewedStepsCostTenPerUnit() {
		Graph graph = new Graph();
		// From (0, 0) to (5, 1) is sqrt(26), about 5.10 units; two such steps total 102 against
		// 100 for the direct edge, so the direct path must win although the detour is only
		// slightly longer.
		Node s = new Node("s", 0, 0), m = new Node("m", 5, 1), t = new Node("t", 10, 0);
		s.addAdjacentNode(t);
		s.addAdjacentNode(m);
		m.addAdjacentNode(t);
		Assert.assertEquals(Arrays.asList("s", "t"), ids(new AlphaStarPathFinder(graph, s, t).getShortestPath()));
	}
}
