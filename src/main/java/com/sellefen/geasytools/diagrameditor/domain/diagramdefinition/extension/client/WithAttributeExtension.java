package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.extension.client;

import java.util.List;

/**
 * Implemented by objects that carry attribute extensions. A lookup needs both a namespace and a
 * key, so callers of getAttributeExtension must pass both and handle a null result when no
 * extension matches.
 */
public interface WithAttributeExtension {


	/**
	 * Add an attribute extension to this object.
	 * @param attributeExtension the attribute extension to add
	 */
	void addAttributeExtension (final AttributeExtension attributeExtension);


	/**
	 * Removes an attribute extension from this object.
	 * @param attributeExtension the attribute extension to remove
	 */
	void removeAttributeExtension (final AttributeExtension attributeExtension);

	/**
	 * Gets all the attribute extensions.
	 * @return all the attribute extensions
	 */
	List<AttributeExtension> getAttributeExtensions ();

	
	/**
	 * Get a specific attribute extension.
	 * @param namespace the extension namespace
	 * @param key the extension key
	 * @return an attribute extension, or null if none
	 */
	AttributeExtension getAttributeExtension (String namespace, String key);

	/**
	 * Set all the attribute extensions for this object.
	 * @param attributeExtensions the attribute extensions
	 */
	void setAttributeExtensions( List<AttributeExtension> attributeExtensions );

}
