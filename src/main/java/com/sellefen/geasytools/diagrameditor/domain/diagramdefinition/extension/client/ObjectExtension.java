package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.extension.client;

import java.io.Serializable;

/**
 * The root extension object. This type needs to be overridden by child classes
 * to include information depending on their implementations.
 *
 */
public interface ObjectExtension extends Serializable {

}
