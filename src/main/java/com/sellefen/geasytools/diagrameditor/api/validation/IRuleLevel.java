/*
 * Marker type for the level a conformity rule reports through getRuleLevel.
 */
package com.sellefen.geasytools.diagrameditor.api.validation;

public interface IRuleLevel {}
