/*
 * Proxy contract that places a model in a scope by a parent name, reads or clears that scope, and
 * keeps parent and child links.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.modelscope;

import java.util.Set;

public interface IHasScopeProxy {

	// proxy methods
	public void attachToScope(String parentName);

	public String getScope();

	public void detachFromScope();

	public void setParent(IHasScope parent);

	public IHasScope getParent();

	public void addChild(IHasScope childValue);

	public Set<IHasScope> getChildren();

	/**
	 * The result is bounded to IHasScope subtypes.
	 */
	public Class<? extends IHasScope> getRealType();

}
