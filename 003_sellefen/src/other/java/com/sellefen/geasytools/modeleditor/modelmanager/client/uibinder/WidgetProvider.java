/*
 * Builds and caches one editor widget per model field and keeps it synced with the model in both
 * directions. The constructor indexes the given Fields by name and casts the proxy to its
 * observable and reflection views. Callers register an instantiation handler per field name, and
 * optionally a label and position, before calling getUIField. The first getUIField call for a name
 * creates the widget, seeds it from the Field, writes widget edits back to the Field and
 * subscribes to proxy setter events; later calls return the cached widget.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.IObservableProxy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event.IMethodCalledEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event.IObservableHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event.ISetterCalledEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.IHasReflectionHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.IHasReflectionProxy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.ISetFieldValueCalledEvent;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class WidgetProvider implements IWidgetProvider {

	/**
	 * getUIField throws IllegalStateException when no handler is registered for the requested
	 * name.
	 */
	private HashMap<String, IWidgetInstantiationHandler<UIFieldWidget<?>>> wihByFieldName;
	
	private HashMap<String, String> labelByFieldNames;
	
	/**
	 * Only widgets created after setDataProvider receive a new value; cached widgets keep the one
	 * they were built with.
	 */
	private Object dataProvider;
	
	private ArrayList<String> fieldsName;
	
	private IObservableProxy hasEditorObservaleProxy;
	
	private IHasReflectionProxy hasEditorReflectionProxy;
	
	private IHasEditorProxy hasEditorProxy;
	
	/**
	 * Caching gives each field a single widget, so its handlers are attached only once.
	 */
	private HashMap<String, UIFieldWidget<?>> bindedWidgetRegistry;
	
	private HashMap<String, Field> fieldByName;
	
	/**
	 * Filled together with fieldNameByPosition by registerOrder; fields never given a position are
	 * left out of getOrderedFieldsName.
	 */
	private HashMap<String, Integer> positionByFieldName;
	
	private HashMap<Integer, String> fieldNameByPosition;
	
	/**
	 * Precondition: hasEditorProxy must also implement IObservableProxy and IHasReflectionProxy,
	 * or the casts throw ClassCastException. For duplicate field names, fieldByName keeps the last
	 * Field.
	 */
	public WidgetProvider(List<Field> fields, IHasEditorProxy hasEditorProxy) {
		this.hasEditorProxy = hasEditorProxy;
		this.labelByFieldNames = new HashMap<String, String>();
		this.fieldsName = new ArrayList<String>();
		this.wihByFieldName = new HashMap<String, IWidgetInstantiationHandler<UIFieldWidget<?>>>();
		this.hasEditorObservaleProxy = (IObservableProxy)hasEditorProxy; 
		this.hasEditorReflectionProxy = (IHasReflectionProxy)hasEditorProxy; 
		this.bindedWidgetRegistry = new HashMap<String, UIFieldWidget<?>>();
		this.fieldByName = new HashMap<String, Field>();
		this.positionByFieldName = new HashMap<String, Integer>();
		this.fieldNameByPosition = new HashMap<Integer, String>();
		for(Field f : fields) {
			fieldsName.add(f.getName());
			fieldByName.put(f.getName(), f);
		}
	}
	
	@Override
	public void registerWidgetInstantiationHandler(String name, IWidgetInstantiationHandler<UIFieldWidget<?>> wih) {
		// Replacing a handler does not affect a widget already cached for that name.
		wihByFieldName.put(name, wih);
	}
	
	@Override
	public UIFieldWidget getUIField(String fieldName) {
		UIFieldWidget widget = bindedWidgetRegistry.get(fieldName);
		if(widget==null) {
			IWidgetInstantiationHandler<UIFieldWidget<?>> ih = wihByFieldName.get(fieldName);
			if(ih==null)
				throw new IllegalStateException("No instantiation handler registered for field "+fieldName);
			ih.setDataProvider(this.dataProvider);
			widget = ih.instantiate();
			widget.setDataProvider(this.dataProvider);
			// The name must also be in the constructor's field list, otherwise f is null here.
			final Field f = fieldByName.get(fieldName);
			// Passing false fires no value-change event, so the initial value is not written back
			// to the Field.
			widget.setValue(f.getValue(), false);
			final IObservableProxy observableProxy = this.hasEditorObservaleProxy;
			final IHasReflectionProxy reflectionProxy = this.hasEditorReflectionProxy;
			// Two handler objects, one per proxy; each updates the widget only for events naming
			// this field, and setValue(..., false) keeps those updates from echoing back into the
			// Field.
			observableProxy.addHandler((IObservableHandler) new WidgetHandler(widget, fieldName));
			reflectionProxy.addHandler(new WidgetHandler(widget, fieldName));
			widget.addValueChangeHandler(new ValueChangeHandler() {
				@Override
				public void onValueChange(ValueChangeEvent event) {
					f.setValue(event.getValue());
				}
			});
			// Cached only after every handler is attached.
			bindedWidgetRegistry.put(fieldName, widget);
		}
		return widget;
	}

	@Override
	public void setDataProvider(Object dataProvider) {
		this.dataProvider = dataProvider;
	}

	@Override
	public String getLabel(String fieldName) {
		return this.labelByFieldNames.get(fieldName);
	}

	@Override
	public void registerLabel(String fieldName, String label) {
		this.labelByFieldNames.put(fieldName, label);
	}

	@Override
	public List<String> getOrderedFieldsName() {
		// Example: registerOrder("b", 2) then registerOrder("a", 1) yields [a, b].
		List<String> result = new ArrayList<String>(this.positionByFieldName.keySet());
		Collections.sort(result, new Comparator<String>() {
			@Override
			public int compare(String a, String b) {
				// Equal positions compare as 0, so those names keep their HashMap key-set order
				// because Collections.sort is stable.
				return positionByFieldName.get(a).compareTo(positionByFieldName.get(b));
			}
		});
		return result;
	}
	
	/**
	 * Listens for a single field and ignores plain method-call events.
	 */
	private class WidgetHandler implements IObservableHandler, IHasReflectionHandler {

		private UIFieldWidget widget;
		
		private String fieldName;
		
		public WidgetHandler(UIFieldWidget widget, String fieldName) {
			this.widget = widget;
			this.fieldName = fieldName;
			
			
		}
		
		@Override
		public void onMethodCalled(IMethodCalledEvent event) {
		}
		
		@Override
		public void onSetterCalled(ISetterCalledEvent event) {
			if(event.getField().getName().equals(fieldName))
				widget.setValue(event.getField().getValue(), false);
			
		}

		@Override
		public void onSetFieldValueCalled(ISetFieldValueCalledEvent event) {
			if(event.getFieldName().equals(fieldName)) 
				widget.setValue(event.getValue(), false);
		}
		
		
		
	}

	@Override
	public void registerOrder(String fieldName, int position) {
		// Re-registering a field overwrites its position, but its old position key still maps to
		// it in fieldNameByPosition.
		this.positionByFieldName.put(fieldName, position);
		this.fieldNameByPosition.put(position, fieldName);
	}

	@Override
	public int getOrder(String fieldName) {
		// Unboxing throws NullPointerException if no position was registered for the name.
		return this.positionByFieldName.get(fieldName).intValue();
	}

}
