package com.sellefen.webeditor.api.domain.project;

/**
 * An element of a project instance's content, such as a diagram element.
 */
public interface IProjectInstanceContentElement {
}
