/*
 * Generates, at GWT compile time, a class that implements the annotated interface and holds one
 * instance of the model class named by @BindedModelProxy. generate resolves the annotated type and
 * the model type, then builds a private model field, its getter and setter, and six
 * setFieldValue(String, value) overloads before committing the source through ComposerHelper. Each
 * overload scans the model's fields and emits a name check plus setter call for every field whose
 * type fits that overload's value type. The fields of this generator hold per-call state that the
 * create* helpers read, so they only work after generate has set them.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.rebind.modelbinder;

import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.annotation.BindedModelProxy;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.ComposerHelper;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.Field;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.JClassTypeHelper;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.JTypeHelper;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.Method;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.Visibility;
import com.google.gwt.core.ext.Generator;
import com.google.gwt.core.ext.GeneratorContext;
import com.google.gwt.core.ext.TreeLogger;
import com.google.gwt.core.ext.UnableToCompleteException;
import com.google.gwt.core.ext.typeinfo.JClassType;
import com.google.gwt.core.ext.typeinfo.JField;
import com.google.gwt.core.ext.typeinfo.NotFoundException;

import org.apache.commons.lang.ClassUtils;
import org.apache.commons.lang.IllegalClassException;

/**
 * Create a class implementing the {@link IBindedModelProxy} interface on an annotated type
 * 
 * {@link BindedModelProxy}
 * 
 */
public class BindedModelProxyGenerator extends Generator {

	/**
	 * Overwritten on every generate call; composerHelper and bindedModelType must be assigned
	 * before any create* helper runs, since each of them reads these fields.
	 */
	private ComposerHelper composerHelper;
	private BindedModelProxy bindedModelProxyAnnotation;
	private String className;
	private JClassType bindedModelType;
	private Field bindedModelField;


	
	public String generate(TreeLogger logger, GeneratorContext context, String typeName) throws UnableToCompleteException {
		
		try {
			JClassType type = context.getTypeOracle().getType(typeName);
			// For an annotated type Foo the generated class is Foo_BindedModelProxy in Foo's
			// package, and it implements Foo itself.
			className = type.getSimpleSourceName()+"_BindedModelProxy";
			composerHelper = new ComposerHelper(context, logger,type.getPackage().getName(), className);
			composerHelper.addInterface(typeName);

			// Parse the annotation
			bindedModelProxyAnnotation = type.getAnnotation(BindedModelProxy.class);
			
			if (bindedModelProxyAnnotation == null) {
				// IllegalClassException is unchecked and is not caught below, so it leaves
				// generate as is rather than as an UnableToCompleteException.
				throw new IllegalClassException(type.getQualifiedSourceName()+" must be annotated with "+ BindedModelProxy.class);
			} 
				
			// Looked up by canonical name; an unknown type throws NotFoundException, which the
			// catch turns into a logged UnableToCompleteException.
			bindedModelType = context.getTypeOracle().getType(bindedModelProxyAnnotation.type().getCanonicalName());
				
			//Create field and methods
			createBindedModelField();
			// These calls all depend on bindedModelType, resolved on the line above.
			createGetBindedModelMethod();
			createSetBindedModelMethod();
			// One overload per value type; in generated client code an int argument boxes to
			// Integer and Java picks the Integer overload over Object as the more specific one.
			createSetFieldValue(Object.class);
			createSetFieldValue(Integer.class);
			createSetFieldValue(Long.class);
			createSetFieldValue(Float.class);
			createSetFieldValue(Double.class);
			createSetFieldValue(Boolean.class);
			// Writes the collected field and methods, so it has to come after every addField and
			// addMethod call.
			composerHelper.commit();
			
		} catch (NotFoundException e) {
			logger.log(TreeLogger.ERROR, "Unable to find type for " + typeName, e);
			throw new UnableToCompleteException();
		}
		return composerHelper.getCreatedClassName();
	}
	
	/**
	 * Add the private binded model field
	 */
	private void createBindedModelField(){
				
		// Typed with the model class and named bindedModel, the name the generated getter, setter
		// and setFieldValue bodies refer to.
		bindedModelField = new Field(Visibility.PRIVATE, JTypeHelper.getClass(bindedModelType),"bindedModel");
		composerHelper.addField(bindedModelField);
		
	}
	/**
	 * Create the setBindedModel method
	 */
	private void createSetBindedModelMethod(){
		
		Method m = new Method(Visibility.PUBLIC,void.class,"setBindedModel");
		m.addParameter(m.new Parameter(Object.class, "model"));
		// The cast makes the generated setter throw ClassCastException when given an object of
		// another type.
		m.getBody().append(String.format("this.bindedModel = (%s) model", bindedModelType.getQualifiedSourceName()));
		composerHelper.addMethod(m);
	}

	/**
	 * Create the getBindedModel method
	 */
	private void createGetBindedModelMethod(){
		
		Method m = new Method(Visibility.PUBLIC,Object.class,"getBindedModel");
		m.getBody().append("return this.bindedModel");
		composerHelper.addMethod(m);
	}
	
	/**
	 * Create setFieldValue(name,value) method for a value of the given type
	 */
	
	private void createSetFieldValue(Class<?> clazz){
		
			Method setFieldValueMethod;
		
			setFieldValueMethod = new Method(Visibility.PUBLIC, void.class,"setFieldValue"); 
			
			setFieldValueMethod.isOverride(true); // add the override tag
			setFieldValueMethod.addParameter(setFieldValueMethod.new Parameter(String.class, "name"));
			setFieldValueMethod.addParameter(setFieldValueMethod.new Parameter(clazz, "value"));
						
			JClassTypeHelper helper = new JClassTypeHelper(bindedModelType);
			
			// Each field of the model type adds at most one branch to this overload; tmpField
			// exists only to derive the setter name.
			for (JField field : helper.getAllFields()) {
				
				final Field tmpField = new Field(Visibility.PRIVATE,JTypeHelper.getClass(field.getType()),field.getName(),field.getType().isParameterized());
				
				// Wrapping lets int and Integer fields be compared the same way, e.g. a double
				// field becomes Double.
				Class<?> fieldType = ClassUtils.primitiveToWrapper(JTypeHelper.getClass(field.getType()));
	
				Method setter = tmpField.getSetter(false, false);
				
				// Same numeric type after unwrapping: the Integer overload takes int and Integer
				// fields, while the Float overload skips a double field because float differs from
				// double.
				if(isOfSameNumberType(clazz,fieldType))
					setFieldValueMethod.getBody().append(String.format("if (name.equals(\"%s\")) bindedModel.%s((%s)value)", field.getName(), setter.getName(),field.getType().getQualifiedSourceName()));
				else{
				
					// Covers non-numeric exact matches, such as the Boolean overload taking
					// boolean and Boolean fields, and the Object overload taking fields declared
					// as Object.
					if(fieldType == clazz)
						setFieldValueMethod.getBody().append(String.format("if (name.equals(\"%s\")) bindedModel.%s((%s)value)", field.getName(), setter.getName(),field.getType().getQualifiedSourceName()));
					
					// The Object overload also takes every field that is neither primitive nor a
					// wrapper, e.g. String or a List; numeric and boolean fields are left to the
					// typed overloads.
					if(clazz == Object.class && !isPrimitive(fieldType) && fieldType != clazz)
						setFieldValueMethod.getBody().append(String.format("if (name.equals(\"%s\")) bindedModel.%s((%s)value)", field.getName(), setter.getName(),field.getType().getQualifiedSourceName()));
				}
			}
			
			// Branches are separate if statements, so a name matching no field leaves the model
			// unchanged.
			composerHelper.addMethod(setFieldValueMethod);

	}
	
	private boolean isPrimitive(Class<?> clazz){
		// wrapperToPrimitive returns non-null only for wrapper classes, so this is true for both
		// int and Integer.
		boolean isPrimitiveOrWrapped = (clazz.isPrimitive() || ClassUtils.wrapperToPrimitive(clazz) != null);
		return isPrimitiveOrWrapped;
	}
	
	private boolean isOfSameNumberType(Class<?> clazz, Class<?> fieldType) {
		// Primitive classes are not assignable to Number, which is why callers pass wrapper types
		// here.
		if(isNumberType(clazz) && isNumberType(fieldType)){
			// Unwrapping makes Integer and int compare equal.
			if(ClassUtils.wrapperToPrimitive(clazz) != null) clazz = ClassUtils.wrapperToPrimitive(clazz);
			if(ClassUtils.wrapperToPrimitive(fieldType) != null) fieldType = ClassUtils.wrapperToPrimitive(fieldType);
			if(clazz == fieldType) return true;
		}
		return false;
	}

	private boolean isNumberType(Class<?> type){
		return Number.class.isAssignableFrom(type);
	}

}
