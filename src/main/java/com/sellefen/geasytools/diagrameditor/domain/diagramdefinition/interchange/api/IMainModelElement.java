/*
 * Marker interface that declares no members; implementing it adds only the type.
 */
package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api;

public interface IMainModelElement {

}
