/*
 * Creates one widget per model field on demand, caches it, and keeps widget and field in sync both
 * ways. The constructor indexes the fields by name and casts the editor proxy to observable and
 * reflection proxies, so the object passed must implement both. Instantiation handlers, labels and
 * positions are registered per field name; call setDataProvider before getUIField, since new
 * widgets receive the provider only at creation.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.IObservableProxy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event.IMethodCalledEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event.IObservableHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event.ISetterCalledEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.IHasReflectionHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.IHasReflectionProxy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.event.IFieldValueChangedEvent;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class WidgetProvider implements IWidgetProvider {

	/* Registry of widget instantiation handlers, 
	 * one handler for each field whose value has to be represented by a widget 
	 */
	private HashMap<String, IWidgetInstantiationHandler<UIFieldWidget<?>>> wihByFieldName;
	
	/* Registry that stores the labels to display for the widgets instantiated
	 * for the fields of an object
	 */
	private HashMap<String, String> labelByFieldNames;
	
	// Object that supplies the data.
	private Object dataProvider;
	
	// Field's name list
	private ArrayList<String> fieldsName;
	
	/* Attribute to access to the setters through observable proxy
	 * in order to listen to setVaue() call and keep the editor synchronized
	 */
	private IObservableProxy hasEditorObservaleProxy;
	
	/* Attribute to access to the setFieldValue() through reflection
	 * in order to listen to setVaue() call and keep the editor synchronized
	 */
	private IHasReflectionProxy hasEditorReflectionProxy;
	
	// Attribute to access to the getEditor() method
	private IHasEditorProxy hasEditorProxy;
	
	/* Registry that stores the widgets binded to fields
	 */
	private HashMap<String, UIFieldWidget<?>> bindedWidgetRegistry;
	
	/**
	 * Constructor fields keyed by name; with duplicate names the last one wins, while fieldsName
	 * keeps every entry.
	 */
	private HashMap<String, Field> fieldByName;
	
	/**
	 * Filled only by registerOrder; positions may repeat.
	 */
	private HashMap<String, Integer> positionByFieldName;
	private HashMap<Integer, String> fieldNameByPosition;
		
	public WidgetProvider(List<Field> fields, IHasEditorProxy hasEditorProxy) {
		this.hasEditorProxy = hasEditorProxy;
		labelByFieldNames = new HashMap<String, String>();
		fieldsName = new ArrayList<String>();
		wihByFieldName = new HashMap<String, IWidgetInstantiationHandler<UIFieldWidget<?>>>();
		this.hasEditorObservaleProxy = (IObservableProxy)hasEditorProxy;
		this.hasEditorReflectionProxy = (IHasReflectionProxy)hasEditorProxy;
		bindedWidgetRegistry = new HashMap<String, UIFieldWidget<?>>();
		
		fieldByName = new HashMap<String, Field>();
		positionByFieldName = new HashMap<String, Integer>();
		fieldNameByPosition = new HashMap<Integer, String>();
		
		for (Field f : fields) {
			fieldsName.add(f.getName());
			fieldByName.put(f.getName(), f);
		}
	}

	
	@Override
	@SuppressWarnings("unchecked")
	public void registerWidgetInstantiationHandler(String name, IWidgetInstantiationHandler<UIFieldWidget<?>> wih) {
		// Re-registering replaces the handler, but a widget already cached for that name keeps
		// being returned.
		wihByFieldName.put(name, wih);

	}

	@Override
	@SuppressWarnings({"rawtypes", "unchecked"})
	public UIFieldWidget getUIField(final String fieldName) {
		// Cached widgets are returned as is, so each field gets one widget and one set of model
		// handlers.
		UIFieldWidget widget = bindedWidgetRegistry.get(fieldName);
	
		if (widget == null) {
			IWidgetInstantiationHandler<UIFieldWidget<?>> ih = wihByFieldName.get(fieldName);
			if (ih == null) {
				throw new IllegalStateException("No instantiation handler registered for field " + fieldName);
			}
			else {
				// The current data provider goes both to the handler before instantiate() and to
				// the new widget after it.
				ih.setDataProvider(dataProvider);
				widget = ih.instantiate();
				widget.setDataProvider(dataProvider);
				
				final Field f = fieldByName.get(fieldName);
				// fireEvents false asks the widget not to fire the change handler below, which
				// would write this initial value back; a name missing from the constructor fields
				// makes f null and throws NullPointerException here.
				widget.setValue(f.getValue(), false);

				IObservableProxy observableProxy =  hasEditorObservaleProxy;
				IHasReflectionProxy reflectionProxy = hasEditorReflectionProxy;
				// Two WidgetHandler instances, one per proxy, refresh the widget when the model
				// changes through a setter or through setFieldValue.
				observableProxy.addHandler(new WidgetHandler(widget, fieldName));
				reflectionProxy.addHandler(new WidgetHandler(widget, fieldName));
				
				// Pushes the values edited in the widget back to the field
				widget.addValueChangeHandler(new ValueChangeHandler() {

					@Override
					public void onValueChange(ValueChangeEvent event) {
						f.setValue(event.getValue());
					}
					
				});
				
				bindedWidgetRegistry.put(fieldName, widget);
			}
		}
		
		return widget;
	}

	@Override
	public void setDataProvider(Object dataProvider) {
		// Only widgets created afterwards receive the new provider.
		this.dataProvider = dataProvider;
	}

	@Override
	public String getLabel(String fieldName) {
		
		// Null for a name without a registered label.
		return labelByFieldNames.get(fieldName);
	}
	
	public void registerLabel(String fieldName, String label) {
		labelByFieldNames.put(fieldName, label);
	}

	@Override
	public List<String> getOrderedFieldsName() {
		// Sorts the registered positions and, for each distinct one, appends every name registered
		// at it, so only names passed to registerOrder appear. Example: a=2, b=0, c=2 sorts to [0,
		// 2, 2]; 0 adds b, the first 2 adds a and c in HashMap key order, the second 2 is skipped,
		// giving [b, a, c] or [b, c, a].
		ArrayList<String> result = new ArrayList<String>();
		
		Collection<Integer> orders = positionByFieldName.values();
		
		Integer[] os = orders.toArray(new Integer[orders.size()]);
		Arrays.sort(os);
		
		int i = 0;
		Integer previous = null;
		for (Integer integer : os) {
			// Sorting makes equal positions adjacent, so comparing with the previous one visits
			// each position once.
			if (integer.equals(previous)) {
				continue;
			}
			previous = integer;
			for (String name : positionByFieldName.keySet()) {
				if (integer.equals(positionByFieldName.get(name))) {
					// i always equals result.size() here, so this appends.
					result.add(i, name);
					i++;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Both callbacks ignore events for other fields and set the widget with fireEvents false,
	 * asking it not to fire the change handler that would write the value back to the field.
	 */
	private class WidgetHandler implements IObservableHandler, IHasReflectionHandler {
		private UIFieldWidget<?> widget;
		private String fieldName;
		
		public WidgetHandler(UIFieldWidget<?> widget, String fieldName) {
			this.widget = widget;
			this.fieldName = fieldName;
		}
		
		/**
		 * Other method calls do not affect the widget.
		 */
		@Override
		public void onMethodCalled(IMethodCalledEvent event) {
			
		}

		@Override
		public void onSetterCalled(ISetterCalledEvent event) {
			if (event.getField().getName().equals(fieldName)) {
				((UIFieldWidget<Object>)widget).setValue(event.getField().getValue(), false);
			}
		}


		@Override
		public void onFieldValueChanged(IFieldValueChangedEvent event) {
			if (event.getFieldName().equals(fieldName)) {
				((UIFieldWidget<Object>)widget).setValue(event.getValue(), false);
			}
		}
	}


	@Override
	public void registerOrder(String fieldName, int position) {
		// Re-registering a name leaves its old position in fieldNameByPosition; a shared position
		// keeps only the last name there.
		positionByFieldName.put(fieldName, position);
		fieldNameByPosition.put(position, fieldName);
	}


	@Override
	public int getOrder(String fieldName) {
		// Unboxing throws NullPointerException for a name never passed to registerOrder.
		return positionByFieldName.get(fieldName);
	}
	
}
