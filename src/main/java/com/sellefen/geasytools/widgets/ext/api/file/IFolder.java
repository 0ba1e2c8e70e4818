/*
 * Contract for a node in a folder tree, linked to its parent and children, with a name, icon URL
 * and keyed attributes.
 */
package com.sellefen.geasytools.widgets.ext.api.file;

import java.util.HashSet;

public interface IFolder {
	
	HashSet<IFolder> getChildren();
	
	void addFolder (IFolder folder);
	
	IFolder getParent ();
	
	String getName ();
	
	void setName (String name);
	
	void setParent(IFolder parent);

	String getIcoUrl ();
	
	void setAttribute (String key, Object value);
	
	Object getValue (String key);
}
