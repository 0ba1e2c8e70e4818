package com.sellefen.geasytools.modeleditor.modelmanager.client.cloneable;

import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.IHasReflectionProxy;

import java.util.Map;

/**
 * Allow a data model to be clonable.
 */
public interface ICloneableProxy<T> extends IHasReflectionProxy {

	public void copy(T copy);

	/**
	 * The raw Map is untyped, so callers and implementations must agree on what it holds.
	 */
	public void copy(T copy, Map mapping);

}
