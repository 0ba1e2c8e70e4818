package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.extension.client;

import java.util.List;

/**
 * Implemented by objects that hold extension objects. Every ObjectExtension is Serializable, so
 * anything stored here must be serializable too.
 */
public interface WithObjectExtension {

	/**
	 * @return the extension objects
	 */
	List<ObjectExtension> getObjectExtensions ();

	/**
	 * Sets all the extension objets.
	 * @param objectExtensions extension objects
	 */
	void setObjectExtensions(List<ObjectExtension> objectExtensions);

	/**
	 * Adds an extension object.
	 * @param objectExtension extension object
	 */
	void addObjectExtension(ObjectExtension objectExtension);

	/**
	 * Removes an extension object.
	 * @param objectExtension extension object
	 */
	void removeObjectExtension(ObjectExtension objectExtension);

}
