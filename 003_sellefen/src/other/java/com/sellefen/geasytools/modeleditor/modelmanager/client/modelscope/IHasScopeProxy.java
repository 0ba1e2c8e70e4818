package com.sellefen.geasytools.modeleditor.modelmanager.client.modelscope;

import java.util.Set;

/**
 * Proxy interface for scope features.
 * 
 */
public interface IHasScopeProxy {
	
	/**
	 * Attach the watchedModel as a sibling of the other models associated with
	 * the given scope.
	 * 
	 * @param scope
	 */
	void attachToScope( String scope );

	/**
	 * Get watched model scope relation.
	 *  
	 * @return the scope
	 */
	String getScope();

	/**
	 * Detach the watchedModel.
	 */
	void detachFromScope();

	/**
	 * Set watched model parent if the watched model is a scoped model. Else,
	 * ignore.
	 * 
	 * @param parent
	 */
	void setParent(IHasScope parent);

	/**
	 * Return the parent of the watched model. If has no parent or the model is
	 * not concerned by scope feature, return null.
	 * 
	 * @return watched model parent 
	 */
	IHasScope getParent();

	/**
	 * Add a scoped model to the children list of this scoped model. If the scoped model is no longer a container of scoped model, do nothing.
	 * @param scopedModel
	 */
	void addChild(IHasScope scopedModel);

	/**
	 * Return a set of watched models associated with the watched model.
	 * 
	 * @return the children
	 */
	Set<IHasScope> getChildren();

	/**
	 * Return the real type of the managed model.
	 * 
	 * @return the real type of the managed model
	 */
	Class<? extends IHasScope> getRealType();

}
