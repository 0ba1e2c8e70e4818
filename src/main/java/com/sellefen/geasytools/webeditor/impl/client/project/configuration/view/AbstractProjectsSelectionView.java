/*
 * Composite widget whose value is a list of project instances. Of its methods, only handler
 * registration does real work: it puts value-change handlers on the widget's own handler manager
 * through addHandler.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.configuration.view;

import com.sellefen.geasytools.webeditor.api.project.configuration.view.IProjectsSelectionView;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.Composite;

import java.util.List;

public class AbstractProjectsSelectionView extends Composite implements IProjectsSelectionView {

	public List<IProjectInstance> getValue() {
		return null;
	}

	public void setValue(List<IProjectInstance> value) {

	}

	public void setValue(List<IProjectInstance> value, boolean fireEvents) {

	}

	public HandlerRegistration addValueChangeHandler(ValueChangeHandler<List<IProjectInstance>> handler) {
		// Registers under the shared ValueChangeEvent type, so the handler runs whenever a
		// ValueChangeEvent is fired on this widget. The returned registration removes that handler
		// again.
		return addHandler(handler, ValueChangeEvent.getType());
	}

}
