/*
 * Turns a name-to-fields map into bound widgets for a template. UIBindingManager.bind calls
 * setFields and then getTemplate, and getUIField is the protected helper subclasses use to get a
 * widget for one field name. The first time a widget is handed out, getUIField links it both ways:
 * widget edits are written to the fields, and observed setter calls and history copy events write
 * field values back to the widget. With several models the widget shows their shared value, or
 * null when they differ. classFields is overwritten on every getUIField call, and mappedModelTypes
 * on every setFields call.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

import com.sellefen.geasytools.modeleditor.modelmanager.client.HistoryManager;
import com.sellefen.geasytools.modeleditor.modelmanager.client.MethodObserver;
import com.sellefen.geasytools.modeleditor.modelmanager.client.ModelProxy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.ModelRegistry;
import com.sellefen.geasytools.modeleditor.modelmanager.client.ObservableManager;
import com.sellefen.geasytools.modeleditor.modelmanager.client.Utils;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public abstract class AbstractUITemplate {

	/**
	 * Real model classes behind all bound fields; null until setFields runs.
	 */
	private HashSet<Class<?>> mappedModelTypes;
	
	protected HashMap<String, List<Field>> fields;
	
	/**
	 * Field list of the name last passed to getUIField; overwritten on each call.
	 */
	private List<Field> classFields;
	
	/**
	 * Rebuilds mappedModelTypes from scratch, so models that appear in several lists count once.
	 * Example: two fields on one model give a set of size one.
	 */
	public void setFields(HashMap<String, List<Field>> fields) {
		this.fields = fields;
		
		HashSet<Class<?>> modelSet = new HashSet<Class<?>>();
		for (List<Field> lf : fields.values()) {
			for (Field f : lf)
				modelSet.add(ModelRegistry.getInstance().getModelProxyRealType(f.getEnclosingObject()));
		}
		
		this.mappedModelTypes = modelSet;
	}		
	
	/**
	 * Returns null when no field has this name, when the field is ignored or when neither branch
	 * applies. Widgets come from the manager's caches; a cached widget is already wired to its
	 * models, so handlers are added only when the widget is new.
	 */
	protected Widget getUIField(String fieldName) {
						
		// A missing name gives null here and an immediate null result.
		classFields = fields.get(fieldName);
		if (classFields == null)
			return null;
		
		HashSet<ModelProxy> modelSet = new HashSet<ModelProxy>();
		for (Field f : classFields)
			modelSet.add((ModelProxy) f.getEnclosingObject());
		
		// Counts distinct proxy runtime classes, not real types, so two models of the same class
		// give 1.
		int typeNb = UIBindingManager.getInstance().getEnclosingObjectsTypes(modelSet).size();		
		// The single-model branch needs exactly one type and one field. The branch below needs
		// more than one field. An empty list gives typeNb 0 and reaches the final return null.
		if (typeNb == 1 && classFields.size() == 1) {
			// single model: the widget is bound directly to the field
			final Field field = classFields.get(0);
			ModelProxy model = modelSet.toArray(new ModelProxy[] {})[0];
			// Read before getWidget, because getWidget registers the widget in this registry;
			// checked afterwards it would always look wired, and handlers would never be added.
			boolean wired = UIBindingManager.getInstance().getFieldWidgetFromSingleModelRegistry(fieldName, model) != null;
			
			UIFieldWidget uiField = UIBindingManager
					.getInstance().getWidget(fieldName,
							field.getType(), model);
			// Null here means the field is ignored by policy, so no widget is shown.
			if (uiField == null)
				return null;
			if (!wired) {
			// Widget edits are written straight into the model field.
			uiField.addValueChangeHandler(new ValueChangeHandler() {
				@Override
				public void onValueChange(ValueChangeEvent event) {
					field.setValue(event.getValue());										
				}
			});
	        
	        // After the model's setter runs, the widget is refreshed from the field with
	        // fireEvents false. That way no ValueChangeEvent reaches the handler above, which
	        // would write the value back to the model.
	        ObservableManager.getInstance().addMethodObserver(field.getEnclosingObject(), Utils.getSetterMethodByFieldName(field.getName()), new MethodObserver() {
	        	
				public void beforeMethodCalled(Object model, Object... parameters) {
				}
				
				public void afterMethodCalled(Object model, Object... parameters) {
					Object fieldValue = ObservableManager.getInstance().getFieldByName(model, field.getName()).getValue();
					uiField.setValue(fieldValue, false);
				}
			});
			
			// Refreshes the widget when the history manager reports a copy for this model, again
			// without firing events.
			HistoryManager.getInstance().addCopyHandler((ModelProxy) field.getEnclosingObject(), new HistoryManager.ICopyHandler() {
				@Override
				public void onCopy(ModelProxy modelProxy) {
					Object fieldValue = ObservableManager.getInstance().getFieldByName(modelProxy, field.getName()).getValue();
					uiField.setValue(fieldValue, false);
				}
			});
			}
			
			// Runs for cached widgets too, so each call shows the field's current value.
			uiField.setValue(field.getValue(), false);
			return (Widget) uiField;
			
		} else if (typeNb >= 1 && classFields.size() > 1) {					
			// several models: the widget shows the common value of the field
			
			boolean wired = UIBindingManager.getInstance().getFieldWidgetFromMultipleModelRegistry(fieldName, modelSet) != null;
			// As in the single branch, wired was read before this call registers the widget. The
			// multiple registry is keyed by the exact set of models, so the same models in any
			// order share one widget.
			UIFieldWidget uiField = UIBindingManager
				.getInstance().getWidget(fieldName,
						classFields.get(0).getType(), modelSet);
			
			// The handlers below need a List for getCommonFieldsFromModels, so the set is copied
			// once and captured.
			final ArrayList<ModelProxy> modelList = new ArrayList<ModelProxy>();
			for (ModelProxy m : modelSet)
				modelList.add(m);
			
			// Without braces this guard covers only the value change handler.
			if (!wired)
			uiField.addValueChangeHandler(new ValueChangeHandler() {
				@Override
				public void onValueChange(ValueChangeEvent event) {
					// Common fields are recomputed at event time rather than taken from
					// classFields, and every matching field gets the new value, so all models end
					// up equal.
					List<Field> fields = (List) UIBindingManager.getInstance().getCommonFieldsFromModels(modelList).get(fieldName);
					for (Field f : fields)
						if (f.getName().equals(fieldName))
							f.setValue(event.getValue());
				}
			});
			
			// Each model gets its own observer and copy handler, because a change to any one of
			// them can alter the shared value.
			for (final ModelProxy m : modelSet) {			
				if (!wired) {
				ObservableManager.getInstance().addMethodObserver(m, Utils.getSetterMethodByFieldName(fieldName), new MethodObserver() {
		        	
					public void beforeMethodCalled(Object model, Object... parameters) {
					}
					
					public void afterMethodCalled(Object model, Object... parameters) {
						// A setter call on one model recomputes the value across all of them.
						// Example: if only one model now differs, the widget shows null.
						List<Field> fields = (List) UIBindingManager.getInstance().getCommonFieldsFromModels(modelList).get(fieldName);
						Object fieldValue = getCommonFieldsValue(fields);
						uiField.setValue(fieldValue, false);
					}
				});
				
				HistoryManager.getInstance().addCopyHandler(m, new HistoryManager.ICopyHandler() {
					@Override
					public void onCopy(ModelProxy modelProxy) {
						List<Field> fields = (List) UIBindingManager.getInstance().getCommonFieldsFromModels(modelList).get(fieldName);
						Object fieldValue = getCommonFieldsValue(fields);
						uiField.setValue(fieldValue, false);

					}
				});
				}
				// The widget starts with the shared value of the fields captured now.
				Object fieldValue = getCommonFieldsValue(classFields);
	            uiField.setValue(fieldValue, false);
			}
			
			return (Widget) uiField;
		}
		// Reached only when neither branch condition holds.
		return null;
	}
	
	/**
	 * Gives the value all fields hold, or null when they differ or all are null. Trace: "a","a"
	 * gives "a"; "a",null gives null from the second check; null,"a" gives null from the equals
	 * check. The list must not be empty, because get(0) is read first.
	 */
	private Object getCommonFieldsValue(List<Field> fields) {
		Object value = fields.get(0).getValue();
		
		for (Field f : fields) {							
			if (f.getValue() == null && value == null)
				continue;
			
			if (f.getValue() == null && value != null)
				return null;
			
			if (!f.getValue().equals(value)) {
				return null;
			}
		}
		return value;
	}
	
	/**
	 * Null if setFields has not been called.
	 */
	protected HashSet<Class<?>> getMappedModelTypes() {
		return mappedModelTypes;
	}
	
	/**
	 * Called by bind right after setFields, so implementations can rely on fields being set.
	 */
	public abstract Widget getTemplate();

	/**
	 * Lets a template reread what its fields offer; nothing by default.
	 */
	public void refresh() {
	}

}
