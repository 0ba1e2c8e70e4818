/*
 * Generates a subclass of a @Binder-annotated type that copies field values between a watched
 * model and a bound model. generate resolves both model classes and the ignored-field list from
 * the annotation, then adds bind, initializeWatchedModel and onInstantiation and commits. bind
 * copies watched-model values into the bound model, and initializeWatchedModel copies them the
 * other way; both walk the watched model's fields. Each generated method first calls the
 * superclass version when the annotated type has a method of that name.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.rebind.modelbinder;

import com.sellefen.geasytools.modeleditor.modelmanager.client.Utils;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.annotation.Binder;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.ComposerHelper;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.JClassTypeHelper;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.Method;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.Visibility;
import com.google.gwt.core.ext.Generator;
import com.google.gwt.core.ext.GeneratorContext;
import com.google.gwt.core.ext.TreeLogger;
import com.google.gwt.core.ext.UnableToCompleteException;
import com.google.gwt.core.ext.typeinfo.JClassType;
import com.google.gwt.core.ext.typeinfo.JField;
import com.google.gwt.core.ext.typeinfo.NotFoundException;

import java.util.Arrays;
import java.util.List;

public class BinderGenerator extends Generator {

	/**
	 * Per-call state set by generate and read by the add* helpers, which only work after those
	 * assignments.
	 */
	private ComposerHelper composerHelper;
	private Binder binderAnnotation;
	private JClassType watchedModelType;
	private JClassType modelToBindType;
	private List<String> fieldsToIgnore;
	private JClassTypeHelper typeHelper;

	@Override
	public String generate(TreeLogger logger, GeneratorContext context, String typeName)
			throws UnableToCompleteException {
		
		try {
						
			JClassType type = context.getTypeOracle().getType(typeName);
			// For an annotated type Foo the generated class is Foo_Generated, a subclass of Foo in
			// the same package.
			composerHelper = new ComposerHelper(context,logger,type.getPackage().getName(),type.getSimpleSourceName()+"_Generated");
			typeHelper = new JClassTypeHelper(type);
			composerHelper.setSuperClass(typeName);
			
			binderAnnotation = type.getAnnotation(Binder.class);

			// Without @Binder, the requested type name is returned as is and no source is
			// committed.
			if (binderAnnotation == null) return typeName;
			
			watchedModelType = context.getTypeOracle().getType(binderAnnotation.watchedModel().getCanonicalName());
			modelToBindType = context.getTypeOracle().getType(binderAnnotation.bindedModel().getCanonicalName());
			// Entries are matched exactly against the watched model's field names.
			fieldsToIgnore = Arrays.asList(binderAnnotation.watchedModelIgnoredFields());
			
			addBindMethod();
			addInitializeWatchedModel();
			addOnInstantiationMethod();
			
			composerHelper.commit();
		} catch (NotFoundException e) {
			e.printStackTrace();
		}
		
		return composerHelper.getCreatedClassName();
	}

	private void addBindMethod() {
		
		// The field list comes from the watched model, so the bound model needs matching accessors
		// for each non-ignored field, or the generated source will not compile.
		JClassTypeHelper helper = new JClassTypeHelper(watchedModelType);
		
		Method bindMethod = new Method(Visibility.PUBLIC, void.class, "bind");
		bindMethod.addParameter(bindMethod.new Parameter(binderAnnotation.watchedModel(),"watchedModel"));
		bindMethod.addParameter(bindMethod.new Parameter(binderAnnotation.bindedModel(),"modelToBind"));
		bindMethod.isOverride(true);
		
		// The match is by name only, and the super call is placed before the copies so the
		// superclass runs first.
		if(typeHelper.containsMethod(bindMethod.getName()))
			bindMethod.getBody().append("super."+bindMethod.call("watchedModel", "modelToBind"));
		
		for (JField field : helper.getAllFields()) {
			if(!fieldsToIgnore.contains(field.getName())){
				// Compares qualified source names so that both boolean and Boolean fields are
				// treated as boolean when asking Utils for the getter name.
				boolean isBoolean = field.getType().getQualifiedSourceName().equals(boolean.class.getCanonicalName()) || field.getType().getQualifiedSourceName().equals(Boolean.class.getCanonicalName());
				String getter = Utils.getGetterMethodByFieldName(field.getName(), isBoolean);
				String setter = Utils.getSetterMethodByFieldName(field.getName());
				// For a field age this emits modelToBind.<setter>(watchedModel.<getter>()), using
				// the names Utils derives from age.
				bindMethod.getBody().append("modelToBind."+setter + "(watchedModel."+ getter + "())");
			}
		}
		
		composerHelper.addMethod(bindMethod);
	}

	
	private void addInitializeWatchedModel() {
		
		JClassTypeHelper helper = new JClassTypeHelper(watchedModelType);
		
		Method initializeMethod = new Method(Visibility.PUBLIC, void.class, "initializeWatchedModel");
		initializeMethod.addParameter(initializeMethod.new Parameter(binderAnnotation.watchedModel(),"watchedModel"));
		initializeMethod.addParameter(initializeMethod.new Parameter(binderAnnotation.bindedModel(),"modelToBind"));
		initializeMethod.isOverride(true);
		
		// Same name-only super check as in bind, again placed before the copy statements.
		if(typeHelper.containsMethod(initializeMethod.getName()))
			initializeMethod.getBody().append("super."+initializeMethod.call("watchedModel", "modelToBind"));
		
		for (JField field : helper.getAllFields()) {
			if(!fieldsToIgnore.contains(field.getName())){
				boolean isBoolean = field.getType().getQualifiedSourceName().equals(boolean.class.getCanonicalName()) || field.getType().getQualifiedSourceName().equals(Boolean.class.getCanonicalName());
				String getter = Utils.getGetterMethodByFieldName(field.getName(), isBoolean);
				String setter = Utils.getSetterMethodByFieldName(field.getName());
				// Reverse direction from bind: the bound model's values are written into the
				// watched model, still iterating the watched model's fields.
				initializeMethod.getBody().append("watchedModel."+setter + "(modelToBind."+ getter + "())");
			}
		}
		
		
		composerHelper.addMethod(initializeMethod);
	}
	
	/**
	 * Create the onInstantiation method, delegating to the super class when it declares one
	 */
	private void addOnInstantiationMethod() {
		
		Method initializeMethod = new Method(Visibility.PUBLIC, void.class, "onInstantiation");
		initializeMethod.addParameter(initializeMethod.new Parameter(binderAnnotation.watchedModel(),"watchedModel"));
		initializeMethod.addParameter(initializeMethod.new Parameter(binderAnnotation.bindedModel(),"modelToBind"));
		initializeMethod.isOverride(true);
		
		if(typeHelper.containsMethod(initializeMethod.getName()))
			initializeMethod.getBody().append("super."+initializeMethod.call("watchedModel", "modelToBind"));
		
		// When the annotated type has no onInstantiation, the generated method has an empty body.
		composerHelper.addMethod(initializeMethod);
	}

}
