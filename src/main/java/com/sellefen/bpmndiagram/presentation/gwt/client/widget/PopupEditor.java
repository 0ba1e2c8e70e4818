/*
 * Base for auto-hiding popups that edit a single value of type T; subclasses supply how the value
 * is read, written and given focus.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.widget;

import com.google.gwt.user.client.ui.PopupPanel;

public abstract class PopupEditor<T> extends PopupPanel {
    public PopupEditor() {
        super(true);
    }

    public abstract void setValue(T value);

    public abstract void focusOn();

    public abstract T getValue();

}
