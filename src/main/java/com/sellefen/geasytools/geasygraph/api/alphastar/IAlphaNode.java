/*
 * Extends a node with the G, H and F costs and the parent link that the path search writes onto it
 * while expanding.
 */
package com.sellefen.geasytools.geasygraph.api.alphastar;

import com.sellefen.geasytools.geasygraph.api.INode;

public interface IAlphaNode extends INode {

	double getGCost();

	double getFCost();
	
	double getHCost();

	void setGCost(double cost);

	void setFCost(double cost);

	void setHCost(double cost);
	
	IAlphaNode getParentNode();

	void setParentNode(IAlphaNode parentNode);
}
