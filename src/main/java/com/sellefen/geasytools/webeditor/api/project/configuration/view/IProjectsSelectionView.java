package com.sellefen.geasytools.webeditor.api.project.configuration.view;

import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.google.gwt.user.client.ui.HasValue;

import java.util.List;

/**
 * A view where project instances are chosen; the choice is its value.
 */
public interface IProjectsSelectionView extends HasValue<List<IProjectInstance>> {
}
