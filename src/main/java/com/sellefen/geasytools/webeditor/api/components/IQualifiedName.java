package com.sellefen.geasytools.webeditor.api.components;

/**
 * A name in a name space, under which components and menu items are known.
 */
public interface IQualifiedName {

	public String getNameSpace();

	public String getQualifiedName();

	public String getSimpleName();
}
