package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.UIFieldWidget;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.BeforeDisplayEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.DisplayEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.IUIFieldHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Widget;

/**
 * Base of the form field widgets. The widget from getMainWidget is wrapped at construction unless
 * autoloadWidget says otherwise, in which case the subclass calls initWidget itself. Handlers added
 * through addUIFieldHandler hear BeforeDisplayEvent and DisplayEvent each time the field is
 * attached.
 */
public abstract class AbstractUIFieldWidget<T> extends Composite implements UIFieldWidget<T> {

	private Object dataProvider;

	public AbstractUIFieldWidget() {
		if (autoloadWidget()) {
			initWidget(getMainWidget());
		}
	}

	protected abstract Widget getMainWidget();

	protected boolean autoloadWidget() {
		return true;
	}

	@Override
	public HandlerRegistration addValueChangeHandler(ValueChangeHandler<T> handler) {
		return addHandler(handler, ValueChangeEvent.getType());
	}

	public void addUIFieldHandler(IUIFieldHandler handler) {
		addHandler(handler, BeforeDisplayEvent.Type);
		addHandler(handler, DisplayEvent.Type);
	}

	@Override
	protected void onAttach() {
		fireEvent(new BeforeDisplayEvent());
		super.onAttach();
		fireEvent(new DisplayEvent());
	}

	@Override
	public Object getDataProvider() {
		return dataProvider;
	}

	@Override
	public void setDataProvider(Object dataProvider) {
		this.dataProvider = dataProvider;
	}
}
