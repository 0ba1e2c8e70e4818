/*
 * Generates, while GWT compiles, a subclass of the requested type that implements
 * IHasReflectionProxy and mirrors each non-skipped field in a parallel field whose name ends in
 * _proxy. The constructor copies each value from the superclass getter into its mirror and
 * registers a uibinder Field per name in a map. Overridden getters and setters work on the
 * mirrors, and the setters also update the map entry. setFieldValue overloads assign a mirror by
 * name and fire SetFieldValueCalledEvent. copy transfers values between proxies by matching names.
 * Field skipping goes through ignore everywhere, so a skipped field gets none of these members.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.rebind.reflection;

import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.IHasReflectionHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.IHasReflectionProxy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.SetFieldValueCalledEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.annotation.Reflection;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.SetterHandler;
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
import com.google.gwt.event.shared.HandlerManager;

import java.util.Collection;
import java.util.HashMap;

import org.apache.commons.lang.ClassUtils;

/**
 * setType must be called before generate, which reads type without a null check. createConstructor
 * assigns fieldsField and handlerManagerField, which later builders read, so it must run first.
 */
public class ReflectionProxyGenerator extends Generator {

	private JClassType type;
	private ComposerHelper composerHelper;
	private String simpleClassName;
	private Reflection reflectionAnnotation;
	private Field fieldsField;
	private Field handlerManagerField;

	@Override
	public String generate(TreeLogger logger, GeneratorContext context,
			String typeName) throws UnableToCompleteException {

		//Generate class source code
		simpleClassName = type.getSimpleSourceName() + "_ReflectionProxy";

		composerHelper = new ComposerHelper(context,logger,type.getPackage().getName(), simpleClassName);

		composerHelper.setSuperClass(typeName);

		reflectionAnnotation = (Reflection) type.getAnnotation(Reflection.class);
	
		composerHelper.addInterface(IHasReflectionProxy.class);

		createConstructor();
		createGetFieldsMethod();

		// Each call emits one overload of setFieldValue for that value type. A field gets a branch
		// only in the overloads whose type matches it, as decided inside createSetFieldValue.
		createSetFieldValue(Object.class);
		createSetFieldValue(Integer.class);
		createSetFieldValue(Long.class);
		createSetFieldValue(Float.class);
		createSetFieldValue(Double.class);
		createSetFieldValue(Boolean.class);
		
		createCopyMethod();
		
		overrideAllFields();
		overrideAllSetters();
		overrideAllGetters();

		createAddHandlerMethod();
		createGetRealTypeMethod();

		composerHelper.commit();
		
		return composerHelper.getCreatedClassName();
		
	}

	

	private void createGetRealTypeMethod() {

		 Method m = new Method(Visibility.PUBLIC,Class.class,"getRealType");
		 // The emitted method returns the class literal of the original type, not of the generated
		 // proxy.
		 m.getBody().append("return "+type.getQualifiedSourceName()+".class");
		 
		 composerHelper.addMethod(m);
	}

	private void createAddHandlerMethod() {
		
		Method addHandlerMethod = new Method(Visibility.PUBLIC,void.class,"addHandler");
		addHandlerMethod.isOverride(true);
		addHandlerMethod.addParameter(addHandlerMethod.new Parameter(IHasReflectionHandler.class,"handler"));

		composerHelper.addImport(SetFieldValueCalledEvent.class);
		// Handlers are only subscribed to SetFieldValueCalledEvent, which the emitted
		// setFieldValue overloads fire.
		addHandlerMethod.getBody().append(handlerManagerField.getName()+".addHandler(SetFieldValueCalledEvent.TYPE,handler)");

		composerHelper.addMethod(addHandlerMethod);
		
	}

	/**
	 * Names in skipFields must match a field name exactly. A null annotation means no field is
	 * skipped.
	 */
	private boolean ignore(JField field) {
		if (reflectionAnnotation != null) {
			for (String fieldName :reflectionAnnotation.skipFields() ){
				if (fieldName.equals(field.getName())){
					return true;
				}
			}
		}
		return false;
	}

	private void createConstructor() {
		
		handlerManagerField = new Field(Visibility.PRIVATE,HandlerManager.class,"handlerManager");
		fieldsField = new Field(Visibility.PRIVATE, HashMap.class, "fields" );

		composerHelper.addField(fieldsField);
		composerHelper.addField(handlerManagerField);
		
		Method constructor = new Method(Visibility.PUBLIC,simpleClassName);
		// super() is emitted first, then the manager and the map are created before the per-field
		// lines that call fields.put.
		constructor.getBody().append("super()");
		constructor.getBody().instantiate(handlerManagerField,"this");
		constructor.getBody().instantiate(fieldsField);
		
		JClassTypeHelper helper = new JClassTypeHelper(type);

		for (JField field : helper.getAllFields()) {

			if (!ignore(field)) {

				Field tmpField = new Field(Visibility.PRIVATE,
						JTypeHelper.getClass(field.getType()), field.getName(),
						field.getType().isParameterized());
				Method getter = tmpField.getGetter(false);
				Method setter = tmpField.getSetter(false, false);

				// The mirror is seeded from the superclass getter, so it starts with the value the
				// superclass constructor left.
				constructor.getBody().append("this."+field.getName()+"_proxy"+"= super."+getter.getName()+"()");

				String fieldVarName = "field" + field.getName();

				composerHelper.addImport(com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.Field.class);

				// For a field count, this declares a local named fieldcount. The name only avoids
				// clashes between fields inside one constructor body.
				constructor.getBody().append(
						"Field " + fieldVarName + " = new Field(\""
								+ (field.getName() ) + "\","
								+ field.getType().getQualifiedSourceName()
								+ ".class,"
								+ field.getEnclosingType().getQualifiedSourceName()
								+ ".class);");

				constructor.getBody().append(
						String.format(fieldVarName
								+ ".setFieldValue(%s())", getter.getName()));

				constructor.getBody().append(fieldVarName +".setEnclosingObject(this)");

				composerHelper.addImport(SetterHandler.class);
				// The anonymous SetterHandler casts the incoming Object to the field's class and
				// calls the generated setter, so writes through the Field reach the mirror.
				constructor.getBody().append(
						fieldVarName
								+ ".setSetterHandler(new SetterHandler(){ "
								+ "public void setValue(Object value){"
								+ setter.getName()
								+ "(("
								+ JTypeHelper.getClass(field.getType()).getCanonicalName()
								+ ")value);" + "}" + "} )");

				// The map is keyed by the plain field name. getFields, copy and the generated
				// setters all look entries up by that key.
				constructor.getBody().append(String.format("this.fields.put(\"%s\",%s)", field.getName(), fieldVarName));
			}
		}
		composerHelper.addMethod(constructor);
	}

	private void createGetFieldsMethod() {
		composerHelper.addMethod(fieldsField.getGetter(true));
	}

	/**
	 * Mirror fields are declared only for non-skipped fields, matching the assignments emitted in
	 * the constructor and in setFieldValue.
	 */
	private void overrideAllFields() {
		JClassTypeHelper helper = new JClassTypeHelper(type);

		for (JField field : helper.getAllFields()) {
			if (!ignore(field)){
			Field newField = new Field(Visibility.PRIVATE,JTypeHelper.getClass(field.getType()),field.getName() + "_proxy");
			newField.setJtype(field.getType());
			composerHelper.addField(newField);
			}
		}
	}
	
	private void overrideAllGetters() {
		JClassTypeHelper helper = new JClassTypeHelper(type);

		for (JField field : helper.getAllFields()) {
			if (!ignore(field)){
			Field f = new Field(Visibility.PRIVATE,JTypeHelper.getClass(field.getType()),field.getName());
			f.setJtype(field.getType());
			// The _proxy suffix makes the overriding getter work on the mirror field instead of
			// the superclass state.
			Method getter = f.getGetter(true,"_proxy");
			composerHelper.addMethod(getter);
			}
		}
	}

	private void createCopyMethod(){
		 Method m = new Method(Visibility.PUBLIC,void.class,"copy");
		 m.addParameter(m.new Parameter(IHasReflectionProxy.class,"p"));
		 
		 composerHelper.addImport(Collection.class);
		 // copy pairs every local Field with every Field of p by name. With n and m entries it
		 // runs n times m comparisons, and names absent on either side are left untouched.
		 m.getBody().append("Collection<Field> fs = (Collection<Field>) this.fields.values()");
		 m.getBody().append("for(Field f1:fs){\n" +
		 		"for(Field f2:p.getFields().values()){\n" +
		 		"if (f1.getName().equals(f2.getName()) ){" +
		 		" f1.setValue(f2.getValue());\n" +
		 		"}}\n" +
		 		"}");
		 
		 composerHelper.addMethod(m);
		
	}

	private void overrideAllSetters() {
		JClassTypeHelper helper = new JClassTypeHelper(type);

		for (JField field : helper.getAllFields()) {
			if (!ignore(field)){
			Field f = new Field(Visibility.PRIVATE,JTypeHelper.getClass(field.getType()),field.getName(),field.getType().isParameterized());
			f.setJtype(field.getType());
			Method setter = f.getSetter(true,false,"_proxy");
			// The null guard matters because the emitted constructor calls getter and setter
			// overrides before or while the map is filled. A missing entry simply skips the
			// update.
			setter.getBody().append(String.format("Field field = getFields() == null ? null : (Field) getFields().get(\"%s\")", f.getName()));
			setter.getBody().append(String.format("if (field != null) field.setFieldValue(%s)",f.getName()));
			composerHelper.addMethod(setter);
			}
		}

	}

	private void createSetFieldValue(Class<?> clazz) {
		Method setFieldValueMethod = new Method(Visibility.PUBLIC,void.class,"setFieldValue");
		setFieldValueMethod.isOverride(true);
		setFieldValueMethod.addParameter(setFieldValueMethod.new Parameter(String.class,"name"));
		setFieldValueMethod.addParameter(setFieldValueMethod.new Parameter(clazz,"value"));
		
		JClassTypeHelper helper = new JClassTypeHelper(type);
		for (JField field : helper.getAllFields()) {

			
			if (!ignore(field)){
				// The whole body is a flat chain of name tests without else, so a name that
				// matches no field does nothing.
				Field f = new Field(Visibility.PRIVATE,JTypeHelper.getClass(field.getType()),field.getName(),field.getType().isParameterized());

				Class<?> fieldType = JTypeHelper.getClass(field.getType());

				
					// Example: for the Integer overload and an int field, both sides reduce to
					// int, so a branch is emitted casting to int. For the Integer overload and a
					// long field, no branch is emitted here or below.
					if (isOfSameNumberType(clazz, fieldType)) {
						setFieldValueMethod.getBody().append(
								String.format("if (name.equals(\"%s\")) this.%s = (%s) value", f.getName(),f.getName() + "_proxy", field.getType().getQualifiedSourceName()));
						setFieldValueMethod.getBody().append(
								String.format("if (name.equals(\"%s\")) this.%s.fireEvent(new %s(%s,%s))",f.getName(),
										handlerManagerField.getName(),
										SetFieldValueCalledEvent.class.getCanonicalName(),
										"name","value"));
					} else if(ClassUtils.primitiveToWrapper(fieldType) == clazz){
						setFieldValueMethod.getBody().append(
								String.format("if (name.equals(\"%s\")) this.%s = (%s) value", f.getName(),f.getName() + "_proxy", f.getType().getCanonicalName()));
						setFieldValueMethod.getBody().append(
								String.format("if (name.equals(\"%s\")) this.%s.fireEvent(new %s(%s,%s))",f.getName(),
										handlerManagerField.getName(),
										SetFieldValueCalledEvent.class.getCanonicalName(),
										"name","value"));
					}

					// This runs in addition to the checks above, so for the Object overload a
					// field whose class is Object is left to the branch above.
					if (clazz == Object.class && !isPrimitive(fieldType) && fieldType != clazz ){
						setFieldValueMethod.getBody().append(
								String.format("if (name.equals(\"%s\")) this.%s = (%s) value", f.getName(),f.getName() + "_proxy", f.getType().getCanonicalName()));
						setFieldValueMethod.getBody().append(
								String.format("if (name.equals(\"%s\")) this.%s.fireEvent(new %s(%s,%s))",f.getName(),
										handlerManagerField.getName(),
										SetFieldValueCalledEvent.class.getCanonicalName(),
										"name","value"));

					}

				}

			}
		
		composerHelper.addMethod(setFieldValueMethod);
	}

	/**
	 * Both arguments are unwrapped to primitives when they are wrappers, so Integer and int
	 * compare equal. Non-numeric types such as Boolean always give false.
	 */
	private boolean isOfSameNumberType(Class<?> clazz, Class<?> fieldType) {
		if (isNumberType(clazz) && isNumberType(fieldType)) {
			if(ClassUtils.wrapperToPrimitive(clazz) != null) {
				clazz = ClassUtils.wrapperToPrimitive(clazz);
			}

			if(ClassUtils.wrapperToPrimitive(fieldType) != null) {
				fieldType = ClassUtils.wrapperToPrimitive(fieldType);
			}
			
			if (clazz == fieldType) {
				return true;
			}
		}
		return false;
	}

	private boolean isPrimitive(Class<?> clazz) {
		// This is true for primitives and for their wrappers, such as int and Integer, so the
		// Object overload skips both.
		boolean isPrimitiveOrWrapped = (clazz.isPrimitive() || ClassUtils.wrapperToPrimitive(clazz) != null);
		return isPrimitiveOrWrapped;
	}
	
	private boolean isNumberType(Class<?> type) {
		// primitiveToWrapper returns a non-primitive class as it is, so a Number subclass that is
		// not a wrapper, such as a big-decimal type, also counts as numeric.
		return Number.class.isAssignableFrom(ClassUtils.primitiveToWrapper(type));
	}

	public void setType(JClassType type) {
		this.type = type;
	}

}
