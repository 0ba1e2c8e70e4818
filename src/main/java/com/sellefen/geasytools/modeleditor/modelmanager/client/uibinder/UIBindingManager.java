/*
 * Singleton that picks the widget for a model field and binds models to templates. bind checks the
 * models, builds a map from field name to fields (each field alone for one model, the common
 * fields for several), passes it to the template's setFields and returns getTemplate. getWidget
 * answers templates from a cache; on a miss it checks ignore policies, then per-class policies,
 * then per-type policies, builds the widget through a registered instantiation handler and caches
 * it. Policies, handlers and cached widgets live in plain maps. Only the two clear methods empty
 * the policy lists, and the widget caches are never emptied here.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

import com.sellefen.geasytools.modeleditor.modelmanager.client.HasModelManager;
import com.sellefen.geasytools.modeleditor.modelmanager.client.ModelProxy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.ModelRegistry;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.TextBoxUIField;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class UIBindingManager<T> {

	/**
	 * Created eagerly with the class; the private constructor leaves getInstance as the only
	 * access.
	 */
	private static UIBindingManager instance = new UIBindingManager();
	
	// maps FieldTypes <-> FieldMappingPolicy
	private HashMap<Class<?>, FieldMappingPolicy> typeMappingPolicies = new HashMap<Class<?>, FieldMappingPolicy>();
	
	// maps EnclosingTypes <-> Field MappingPolicy
	private HashMap<Class<?>, List<EnclosedFieldMappingPolicy>> enclosedFieldMappingPolicies = new HashMap<Class<?>, List<EnclosedFieldMappingPolicy>>();
	
	// maps EnclosingTypes <-> Field Mappingpolicy
	private HashMap<Class<?>, List<EnclosedFieldMappingPolicy>> ignoreMappingPolicies = new HashMap<Class<?>, List<EnclosedFieldMappingPolicy>>();
	
	// maps template types with Instantiation Handler implementation
	private HashMap<Class<? extends AbstractUITemplate>, IInstantiationHandler<?>> templateInstantiationHandlers;
	
	// maps UIFields Types with Instantiation Handler implementation
	private HashMap<Class<?>, IInstantiationHandler<?>> uiFieldsInstantiationHandlers;
	
	// maps model objects with UIField widgets (for model instance monitoring)
	private HashMap<ModelProxy, HashMap<String, UIFieldWidget<?>>> singleModelUIFieldRegistry = new HashMap<ModelProxy, HashMap<String, UIFieldWidget<?>>>();
	/**
	 * Keyed by a HashSet of proxies, so lookups rely on set equality. A key set changed after it
	 * is stored would no longer be found.
	 */
	private HashMap<HashSet<ModelProxy>, HashMap<String, UIFieldWidget<?>>> multipleModelUIFieldRegistry = new HashMap<HashSet<ModelProxy>, HashMap<String, UIFieldWidget<?>>>();

	/**
	 * Installs the String-to-TextBoxUIField default, so String fields work without any setup.
	 */
	private UIBindingManager() {
		this.templateInstantiationHandlers = new HashMap<Class<? extends AbstractUITemplate>, IInstantiationHandler<?>>();
		this.uiFieldsInstantiationHandlers = new HashMap<Class<?>, IInstantiationHandler<?>>();
		
		defaultTypeMappingPolicy();		
	}
	
	/**
	 * A second registration for the same template type replaces the first.
	 */
	public void registerTemplateInstantiationHandler(Class<? extends AbstractUITemplate> tmpltype, IInstantiationHandler<?> handler) {
		templateInstantiationHandlers.put(tmpltype, handler);
	}
	
	/**
	 * A second registration for the same widget type replaces the first.
	 */
	public void registerUIFieldInstantiationHandler(Class<?> UIfieldtype, IInstantiationHandler<?> handler) {
		uiFieldsInstantiationHandlers.put(UIfieldtype, handler);
	}
	
	public IInstantiationHandler<?> getUIFieldInstantiationHandler(Class<?> UIfieldType) {
		return uiFieldsInstantiationHandlers.get(UIfieldType);
	}
	
	public IInstantiationHandler<?> getTemplateInstantiationHandler(Class<? extends AbstractUITemplate> tmplType) {
		return templateInstantiationHandlers.get(tmplType);
	}

	/**
	 * Keeps one map per model from field name to widget; a later widget for the same name replaces
	 * the cached one.
	 */
	public void registerUIField(ModelProxy instance, String fieldName, UIFieldWidget<?> uifield) {
		HashMap<String, UIFieldWidget<?>> instanceUIFields = singleModelUIFieldRegistry.get(instance);
		if (instanceUIFields == null)
			instanceUIFields = new HashMap<String, UIFieldWidget<?>>();
		instanceUIFields.put(fieldName, uifield);		
		singleModelUIFieldRegistry.put(instance, instanceUIFields);
	}
	
	/**
	 * Same as the single-model version, but keyed by the whole model set.
	 */
	public void registerUIField(HashSet<ModelProxy> instances, String fieldName, UIFieldWidget<?> uifield) {
		HashMap<String, UIFieldWidget<?>> instanceUIFields = multipleModelUIFieldRegistry.get(instances);
		if (instanceUIFields == null)
			instanceUIFields = new HashMap<String, UIFieldWidget<?>>();
		instanceUIFields.put(fieldName, uifield);		
		multipleModelUIFieldRegistry.put(instances, instanceUIFields);
	}
	
	/**
	 * Resolution order: cache, ignore check, per-class policy, per-type policy. It throws when no
	 * type policy or handler fits, and caches whatever it builds.
	 */
	public UIFieldWidget<?> getWidget(String fieldName, Class<?> fieldType,
			ModelProxy enclosingObject) {

		// This Field has no type; it only carries the name and proxy class for isIgnored and the
		// real-type lookup.
		Field field = new Field(fieldName, null, enclosingObject.getClass());

		// A cache hit returns before the ignore check, so a widget already cached is returned even
		// after an ignore policy is added later.
		UIFieldWidget<?> uiwidget = getFieldWidgetFromSingleModelRegistry(fieldName, enclosingObject);
		if (uiwidget != null)
			return uiwidget;
		
		// Ignored fields return before registration, so they are never cached.
		if (isIgnored(field))
			return null;

		Class<?> realType = ModelRegistry.getInstance().getModelProxyRealType(
				field.getEnclosingType());

		// With no break, the last matching policy in list order builds the widget. Each earlier
		// match also instantiates one.
		if (enclosedFieldMappingPolicies.get(realType) != null) {
			for (EnclosedFieldMappingPolicy efmp : enclosedFieldMappingPolicies
					.get(realType)) {
				if (efmp.getEnclosingType() == realType
						&& efmp.getFieldName().equals(field.getName())) {
					uiwidget = getPolicyHandler(efmp).instantiate();
				}
			}
		}

		if (uiwidget == null) {
			// Field types must match by identity, so int.class does not match a policy for
			// Integer.class. Every matching policy builds a widget and the last one is kept.
			for (FieldMappingPolicy fmp : typeMappingPolicies.values()) {
				if (fmp.getFieldType() == fieldType) {

					IInstantiationHandler<UIFieldWidget<?>> hh = (IInstantiationHandler<UIFieldWidget<?>>) getUIFieldInstantiationHandler(fmp.getUImappingType());

					// A type policy exists, but no handler is registered for its widget type.
					if (hh == null)
						throw new IllegalStateException(
								"No instantiation handler registered for type:"
										+ fmp.getUImappingType());

					uiwidget = hh.instantiate();
				}
			}

			// No class or type policy produced a widget.
			if (uiwidget == null)
				throw new IllegalStateException(
						"No Field Type Mapping Policy registered for type:"
								+ fieldType);
		}
		
		// Caching here makes the next call for this model and name return the same widget, and it
		// is what AbstractUITemplate reads as already wired.
		registerUIField(enclosingObject, fieldName, uiwidget);
		
		return uiwidget;
	}
	
	/**
	 * Same order as the single-model version, minus the ignore check, with the class policy chosen
	 * jointly across all model types.
	 */
	public UIFieldWidget<?> getWidget(String fieldName, Class<?> fieldType,
			HashSet<ModelProxy> enclosingObjects) {
		
		UIFieldWidget<?> uiwidget = getFieldWidgetFromMultipleModelRegistry(fieldName, enclosingObjects);
		if (uiwidget != null)
			return uiwidget;
		
		// Null unless the model types agree on one policy for this field.
		EnclosedFieldMappingPolicy commonPolicy = getCommonUIFieldTypeFromEnclosedMapingPolicies(enclosingObjects, fieldName);
		
		if (commonPolicy != null) {
			uiwidget = getPolicyHandler(commonPolicy).instantiate();
		}
			
		if (uiwidget == null) {
			for (FieldMappingPolicy fmp : typeMappingPolicies.values()) {
				if (fmp.getFieldType() == fieldType) {
					
					IInstantiationHandler<UIFieldWidget<?>> hh = (IInstantiationHandler<UIFieldWidget<?>>) getUIFieldInstantiationHandler(fmp.getUImappingType());
	
					if (hh == null)
						throw new IllegalStateException("No instantiation handler registered for type:"
									+ fmp.getUImappingType());
	
					uiwidget = hh.instantiate();
				}
			}		
	
			if (uiwidget == null)
				throw new IllegalStateException(
					"No Field Type Mapping Policy registered for type:"	+ fieldType);
		}
		
		registerUIField(enclosingObjects, fieldName, uiwidget);
		
		return uiwidget;
	}
	
	/**
	 * The policy's own handler when it has one, else the handler registered for its widget type.
	 */
	private IInstantiationHandler<UIFieldWidget<?>> getPolicyHandler(EnclosedFieldMappingPolicy efmp) {
		if (efmp.getInstantiationHandler() != null)
			return (IInstantiationHandler<UIFieldWidget<?>>) efmp.getInstantiationHandler();

		IInstantiationHandler<UIFieldWidget<?>> hh = (IInstantiationHandler<UIFieldWidget<?>>) getUIFieldInstantiationHandler(efmp.getUImappingType());

		// The policy carries no handler and none is registered for its widget type.
		if (hh == null)
			throw new IllegalStateException(
					"No instantiation handler registered for type:"
							+ efmp.getUImappingType());
		return hh;
	}

	/**
	 * Returns null when any type has no policy list, or when two types map the field to different
	 * widget types or handlers. A type whose list lacks the field is skipped. Example: A maps
	 * "name" to X and B has policies but none for "name", which gives A's policy.
	 */
	private EnclosedFieldMappingPolicy getCommonUIFieldTypeFromEnclosedMapingPolicies(HashSet<ModelProxy> enclosingObjects, String fieldName) {
		// Proxy classes are collected first; each is mapped to its real type below.
		HashSet<Class<?>> enclosingObjectsTypes = getEnclosingObjectsTypes(enclosingObjects);	
		EnclosedFieldMappingPolicy commonPolicy = null;
		
		for (Class<?> type : enclosingObjectsTypes) {			
			
			Class<?> realType = ModelRegistry.getInstance().getModelProxyRealType(type);
			
			if (enclosedFieldMappingPolicies.get(realType) == null) {
				return null;
			}
			// only the first matching policy of each type is considered
			for (EnclosedFieldMappingPolicy efmp : enclosedFieldMappingPolicies.get(realType)) {
				
				if (efmp.getEnclosingType() == realType && efmp.getFieldName().equals(fieldName)) {
					if (commonPolicy == null)
						commonPolicy = efmp;
					else if (commonPolicy.getUImappingType() != efmp.getUImappingType()
							|| commonPolicy.getInstantiationHandler() != efmp.getInstantiationHandler())
						return null;
					// Stops scanning this type's list once the first match is taken.
					break;
				}
			}
		}
		return commonPolicy;
	}
	
	
	/**
	 * Returns proxy runtime classes, not real types; duplicates collapse, so the size counts
	 * distinct classes.
	 */
	public HashSet<Class<?>> getEnclosingObjectsTypes(HashSet<ModelProxy> enclosingObjects) {
		HashSet<Class<?>> result = new HashSet<Class<?>>();
		for (ModelProxy m : enclosingObjects)
			result.add(m.getClass());
		return result;
	}

	public boolean isIgnored(Field field) {
		Class<?> modelRealType = ModelRegistry.getInstance().getModelProxyRealType(field.getEnclosingType());	
		
		// A type with no ignore list ignores nothing.
		if (ignoreMappingPolicies.get(modelRealType) == null) {
				return false;
		}
		
		// A field is ignored when a policy of the model's real type names it.
		for (EnclosedFieldMappingPolicy fmp : ignoreMappingPolicies.get(modelRealType)) {
			if (fmp.getFieldName().equals(field.getName())
					&& fmp.getEnclosingType() == modelRealType) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Null when the model has no cached widgets or none for this name.
	 */
	public UIFieldWidget getFieldWidgetFromSingleModelRegistry(String fieldName, ModelProxy instance) {
		HashMap<String, UIFieldWidget<?>> instanceUIFields = singleModelUIFieldRegistry.get(instance);
		
		
		if (instanceUIFields == null)
			return null;
			
		return instanceUIFields.get(fieldName);		
	}
	
	/**
	 * The set must equal the one used at registration for a hit.
	 */
	public UIFieldWidget getFieldWidgetFromMultipleModelRegistry(String fieldName, HashSet<ModelProxy> instances) {
		HashMap<String, UIFieldWidget<?>> instanceUIFields = multipleModelUIFieldRegistry.get(instances);
	
		if (instanceUIFields == null)
			return null;
			
		return instanceUIFields.get(fieldName);		
	}

	/**
	 * Each instantiate call returns a new TextBoxUIField; caching is left to getWidget.
	 */
	private void defaultTypeMappingPolicy() {
		// Default String type mapping
		addTypeMappingPolicy(new FieldMappingPolicy(String.class,
				TextBoxUIField.class));
		registerUIFieldInstantiationHandler(TextBoxUIField.class,
				new IInstantiationHandler<TextBoxUIField<String>>() {
					@Override
					public TextBoxUIField<String> instantiate() {
						TextBoxUIField<String> txt = new TextBoxUIField<String>();
						return txt;
					}
				});
	}

	/**
	 * @return the instance
	 */
	public static UIBindingManager getInstance() {
		return instance;
	}

	/*
	 * Mapping Policies Methods
	 */
	public void addTypeMappingPolicy(FieldMappingPolicy policy) {
		// Keyed by field type, so a new policy for a type replaces the old one.
		this.typeMappingPolicies.put(policy.getFieldType(), policy);
	}

	/**
	 * Appends to the list under the policy's enclosing type; duplicates are kept. Lookups use the
	 * model's real type, so the enclosing type must be that real class to be found.
	 */
	public void addClassMappingPolicy(EnclosedFieldMappingPolicy policy) {
		List<EnclosedFieldMappingPolicy> efmp = enclosedFieldMappingPolicies
				.get(policy.getEnclosingType());
		if (efmp == null)
			efmp = new ArrayList<EnclosedFieldMappingPolicy>();
		efmp.add(policy);
		enclosedFieldMappingPolicies.put(policy.getEnclosingType(), efmp);
	}

	/**
	 * Same append rule as addClassMappingPolicy; isIgnored looks entries up by real type.
	 */
	public void addIgnoreMappingPolicy(EnclosedFieldMappingPolicy policy) {
		List<EnclosedFieldMappingPolicy> efmp = ignoreMappingPolicies
				.get(policy.getEnclosingType());
		if (efmp == null)
			efmp = new ArrayList<EnclosedFieldMappingPolicy>();
		efmp.add(policy);
		ignoreMappingPolicies.put(policy.getEnclosingType(), efmp);
	}

	/**
	 * @return the typeMappingPolicies
	 */
	public HashMap<Class<?>, FieldMappingPolicy> getTypeMappingPolicies() {
		// Returns the live map, so caller changes alter the manager's policies.
		return typeMappingPolicies;
	}

	/**
	 * @return the classMappingPolicies
	 */
	public HashMap<Class<?>, List<EnclosedFieldMappingPolicy>> getClassMappingPolicies() {
		// Returns the live per-class map, not a copy.
		return enclosedFieldMappingPolicies;
	}

	/**
	 * @return the ignoreMappingPolicies
	 */
	public HashMap<Class<?>, List<EnclosedFieldMappingPolicy>> getIgnoreMappingPolicies() {
		// Returns the live ignore map, not a copy.
		return ignoreMappingPolicies;
	}
	
	/**
	 * Widgets already cached are untouched and still returned by getWidget.
	 */
	public void clearIgnoreMappingPolicies() {
		ignoreMappingPolicies.clear();
	}
	
	/**
	 * Cached widgets are untouched, so fields already shown keep their widget.
	 */
	public void clearClassMappingPolicies() {
		enclosedFieldMappingPolicies.clear();
	}

	/**
	 * Wraps the model in a one-element list.
	 */
	public Widget bind(T model, Class<? extends AbstractUITemplate> tmplType) {
		ArrayList<T> models = new ArrayList<T>();
		models.add(model);
		return bind(models, tmplType);
	}
	
	/**
	 * Throws IllegalStateException for a null template type. A handler must be registered for
	 * tmplType; each bind builds a new template.
	 */
	public Widget bind(List<? extends T> models, Class<? extends AbstractUITemplate> tmplType) {
		if (tmplType == null)
			throw new IllegalStateException("Template type cannot be null");
		// A new template is instantiated per bind, so templates are never shared between binds.
		return bind(models, (AbstractUITemplate) getTemplateInstantiationHandler(tmplType).instantiate());
	}

	/**
	 * Wraps the model in a one-element list for an existing template.
	 */
	public Widget bind(T model, AbstractUITemplate uiTemplate) {
		ArrayList<T> models = new ArrayList<T>();
		models.add(model);
		return bind(models, uiTemplate);
	}

	/**
	 * Throws IllegalStateException for an empty list, a model not implementing HasModelManager, or
	 * a model with no fields. A model that is not a ModelProxy fails the cast with
	 * ClassCastException.
	 */
	public Widget bind(List<? extends T> models, AbstractUITemplate uiTemplate) {
		if (models.size() == 0)
			throw new IllegalStateException("No models provided");
		
		for (T m : models) {
			if (!(m instanceof HasModelManager))
				throw new IllegalStateException("Model " + m + " does not implement " + HasModelManager.class);
			ModelProxy mp = (ModelProxy) m;
			if (mp.getFields().size() == 0)
				throw new IllegalStateException("Model " + m + " doesn't contain any fields");
		}
		
		// With one model each field sits in its own one-element list, which matches
		// AbstractUITemplate's single-model branch.
		HashMap<String, List<Field>> fields = new HashMap<String, List<Field>>();
		if (models.size() == 1) {
			HashMap<String, Field> fields2 = ((ModelProxy)models.get(0)).getFields();
			for (Field f : fields2.values()) {
				ArrayList<Field> list = new ArrayList<Field>();
				list.add(f);
				fields.put(f.getName(), list);		
			}
		} else
			fields = getCommonFieldsFromModels(models);
		
		// setFields must come before getTemplate, since templates read the fields while building.
		uiTemplate.setFields(fields);
		
		return uiTemplate.getTemplate();
	}
	
	/**
	 * Takes the model with the most fields as the reference, the first one on a tie, since only a
	 * strictly larger size replaces it. Each reference field collects every other model's field
	 * with the same name and identical type. A reference field needs only one match to be kept,
	 * and fields absent from the reference are never included. Example: A{name:String, age:int},
	 * B{name:String}, C{name:String, age:int} gives name to [A, B, C] and age to [A, C]. A single
	 * model gives an empty map.
	 */
	protected HashMap<String, List<Field>> getCommonFieldsFromModels(List<? extends T> models) {
		List<ModelProxy> modelsproxyList =  (List<ModelProxy>)models; 
		HashMap<String, List<Field>> commonFields = new HashMap<String, List<Field>>();
		
		ModelProxy<?> maxModel = modelsproxyList.get(0);
		int maxSize = modelsproxyList.get(0).getFields().size();
		
		for (ModelProxy m : (List<ModelProxy>) models) {
			if (m.getFields().size() > maxSize) {
				maxSize = m.getFields().size();
				maxModel = m;
			}
		}
		
		// Each list starts with the reference field, followed by matches in model order.
		for (Field pf : maxModel.getFields().values()) {
			for (ModelProxy<?> m : modelsproxyList) {
				if (m == maxModel)
					continue;
				for (Field cf : m.getFields().values()) {
					if (pf.getName().equals(cf.getName()) && pf.getType() == cf.getType()) {
						
						List<Field> fields = commonFields.get(pf.getName());
						
						if (fields == null){
							ArrayList<Field> fields2 = new ArrayList<Field>();
							fields2.add(pf); 
							fields2.add(cf);
							commonFields.put(pf.getName(), fields2);
							
						}
						else
							fields.add(cf);
					}
				}
			}
		}
		// Fields with no match in another model are absent, so templates get no widget for them.
		return commonFields;
	}
	
}
