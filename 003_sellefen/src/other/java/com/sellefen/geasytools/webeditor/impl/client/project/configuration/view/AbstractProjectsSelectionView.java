/*
 * A GWT composite that presents a list of project instances through the value-and-change-handler
 * contract of its interface. Value change handlers are registered on the widget's own handler
 * manager, so a ValueChangeEvent fired on this composite reaches them.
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

    @Override
    public List<IProjectInstance> getValue() {
        return null;
    }

    @Override
    public void setValue(List<IProjectInstance> value) {

    }

    @Override
    public void setValue(List<IProjectInstance> value, boolean fireEvents) {

    }

    @Override
    public HandlerRegistration addValueChangeHandler(ValueChangeHandler<List<IProjectInstance>> handler) {
        // Registers under ValueChangeEvent's shared type key, so the handler runs whenever a
        // ValueChangeEvent carrying the list is fired on this composite.
        return addHandler(handler, ValueChangeEvent.getType());
    }

}
