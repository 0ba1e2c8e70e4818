/*
 * Generates, at GWT compile time, a subclass of the requested type named
 * <SimpleName>_ReflectionProxy. The subclass mirrors each field that is neither final nor listed
 * in skipFields into a shadow field with the _proxy suffix and exposes those fields by name.
 * setType has to be called before generate. The emitted class holds a lazily created
 * HandlerManager and a lazily built map from field name to client Field descriptor. Its setters,
 * setFieldValue overloads, adders and removers update the shadow state and fire events through
 * getHandlerManager(), whose expression ObservableProxyGenerator also emits.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.rebind.reflection;

import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.IHasReflectionHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.IHasReflectionProxy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.annotation.Reflection;
import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.event.AdderCalledEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.event.FieldValueChangedEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.event.RemoverCalledEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.event.SetFieldValueCalledEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.SetterHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.Body;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.ClassTypeHelper;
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
import com.google.gwt.core.ext.typeinfo.JPrimitiveType;
import com.google.gwt.event.shared.HandlerManager;

import java.util.Collection;
import java.util.HashMap;

public class ReflectionProxyGenerator extends Generator {

	/**
	 * Name of the emitted HandlerManager field; the emitted getHandlerManager() creates it on
	 * first use.
	 */
	private static final String handlerManagerFieldName = "handlerManager";

	/**
	 * A ready-made call expression, parentheses included, that is pasted into emitted statements
	 * here and in ObservableProxyGenerator.
	 */
	public static String getHandlerManagerMethodName = "getHandlerManager()";

	/**
	 * Appended to a field name to form its shadow field; for example, count becomes count_proxy.
	 */
	private static final String suffix = "_proxy";

	private JClassType type;

	private ComposerHelper composerHelper;

	private JClassTypeHelper helper;

	private String simpleClassName;

	private Reflection reflectionAnnotation;

	/**
	 * Set in generate before createConstructor, which emits an assignment to this field by name.
	 */
	private Field handlerManagerField;

	/**
	 * Created in createConstructor; createGetFieldsMethod later reads its name, so that order is
	 * required.
	 */
	private Field fieldsField;

	@Override
	public String generate(TreeLogger logger, GeneratorContext context,
			String typeName) throws UnableToCompleteException {

		this.simpleClassName = type.getSimpleSourceName() + "_ReflectionProxy";
		this.composerHelper = new ComposerHelper(context, logger, type
				.getPackage().getName(), simpleClassName);
		composerHelper.setSuperClass(typeName);

		this.helper = new JClassTypeHelper(type);

		reflectionAnnotation = (Reflection) type.getAnnotation(Reflection.class);

		// add interface
		composerHelper.addInterface(IHasReflectionProxy.class);

		// add field handlerManager
		handlerManagerField = new Field(Visibility.PRIVATE,
				HandlerManager.class, handlerManagerFieldName);
		composerHelper.addField(handlerManagerField);

		// add methods
		createConstructor();
		// createConstructor has to run before createGetFieldsMethod, which reads fieldsField, and
		// before createCopyMethod, whose emitted code refers to this.fields.
		createGetHandlerManagerMethod();
		createGetFieldsMethod();
		// Emits one overload per class listed. In the emitted setters, Java's compile-time
		// overload resolution picks one by the argument's static type; for example, an int
		// argument boxes to Integer and selects the Integer overload over Object.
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
		overrideAllAddersAndRemovers();
		createAddHandlerMethod();
		createGetRealTypeMethod();

		// commit
		composerHelper.commit();

		return composerHelper.getCreatedClassName();
	}

	private void createGetRealTypeMethod(){
		Method m = new Method(Visibility.PUBLIC, Class.class, "getRealType");
		m.isOverride(true);
		// Returns the class literal of the proxied type, not the proxy's own class.
		m.getBody().append("return " + type.getQualifiedSourceName() + ".class");
		this.composerHelper.addMethod(m);
	}
	
	private void createAddHandlerMethod() {
		Method addHandlerMethod = new Method(Visibility.PUBLIC, void.class,
				"addHandler");
		addHandlerMethod.isOverride(true);
		addHandlerMethod.addParameter(addHandlerMethod.new Parameter(
				IHasReflectionHandler.class, "handler"));
		this.composerHelper.addImport(SetFieldValueCalledEvent.class);
		// Registers the handler only for FieldValueChangedEvent. It uses the field directly,
		// relying on the constructor having assigned the field through getHandlerManager().
		addHandlerMethod.getBody().append(
				handlerManagerField.getName()
						+ ".addHandler("
						+ FieldValueChangedEvent.class.getCanonicalName()
						+ ".TYPE,handler)");
		this.composerHelper.addMethod(addHandlerMethod);
	}

	/**
	 * Return if the given field must be ignored.
	 */
	private boolean ignoreField(JField field) {

		// Without a Reflection annotation, only final fields are skipped. Name matching against
		// skipFields is exact and case-sensitive.
		if (field.isFinal())
			return true;

		if (reflectionAnnotation != null) {
			for (String fieldName : reflectionAnnotation.skipFields()) {
				if (fieldName.equals(field.getName()))
					return true;
			}

		}

		return false;
	}

	private void createConstructor() {

		// add field fields
		this.fieldsField = new Field(Visibility.PRIVATE, HashMap.class,
				"fields", String.class,
				com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.Field.class);
		this.composerHelper.addField(fieldsField);

		Method constructor = new Method(Visibility.PUBLIC, simpleClassName);
		// The emitted constructor calls super() first, then stores the manager obtained through
		// the lazy accessor.
		constructor.getBody().append("super()");
		constructor.getBody().append(
				handlerManagerField.getName() + " = "
						+ getHandlerManagerMethodName);
		

		// get all fields
		for (JField field : helper.getAllFields()) {

			if (this.ignoreField(field))
				continue;

			// get field and corresponding getter
			Class<?> fieldClass = JTypeHelper.getClass(field.getType());
			Field tmpField = new Field(Visibility.PRIVATE, fieldClass, field
					.getName(), field.getType().isParameterized());
			Method getter = tmpField.getGetter(false);

			// Opens an if block, which the closing brace at the end of this iteration ends, so a
			// shadow field that already holds a non-default value is left as it is.
			this.appendIsFieldInitializedIf(field, constructor.getBody());

			// A collection is copied into a new instance of the class ClassTypeHelper picks for
			// the field's class. When the superclass getter returns null, the shadow field gets an
			// empty instance instead, so it never holds the superclass's own collection object.
			if (Collection.class.isAssignableFrom(fieldClass)) {

				constructor.getBody().append("if(super." + getter.getName() + "()!=null) {");
				// create a array that is proxy of the origin one
				constructor.getBody().append(
						"this." + field.getName() + suffix + " = "
								+ "new "+
								ClassTypeHelper.getCollectionSubTypeName(fieldClass)
								+ "(super." + getter.getName()
								+ "())");
				constructor.getBody().append("}");
				constructor.getBody().append("else {");
				constructor.getBody().append(
						"this." + field.getName() + suffix + " = "
								+ "new "+
								ClassTypeHelper.getCollectionSubTypeName(fieldClass)
								+ "()");
				constructor.getBody().append("}");

			} else {
				// Fields that are not collections take the superclass getter's value as is.
				constructor.getBody().append(
						"this." + field.getName() + suffix + " = super."
								+ getter.getName() + "()");
			}

			constructor.getBody().append("}");
		}

		// set fields
		constructor.getBody().append(fieldsField.getName() + " = getFields()");

		composerHelper.addMethod(constructor);
	}

	/**
	 * Opens an "if" block that is entered only while the proxy field still
	 * holds its default value.
	 */
	private void appendIsFieldInitializedIf(JField field, Body methodBody) {

		// The default-value test depends on the kind of field: boolean compares with false,
		// numeric primitives compare with 0, and reference types compare with null.
		JPrimitiveType pt = field.getType().isPrimitive();
		if (pt != null) {
			if (pt == JPrimitiveType.BOOLEAN) {
				methodBody.append("if (this." + field.getName() + suffix
						+ "==false) {");
			} else if (JTypeHelper.isNumberJtype(pt)){
				methodBody.append("if (this." + field.getName() + suffix
						+ "==0) {");
			}
			else{
				// Other primitives get an always-true block, which keeps the caller's closing
				// brace balanced.
				methodBody.append("if (true) {");	
			}
		} else {
			methodBody.append("if (this." + field.getName() + suffix
					+ "==null) {");
		}
	}

	private void createGetHandlerManagerMethod() {
		Method m = new Method(Visibility.PROTECTED, HandlerManager.class,
				"getHandlerManager");
		// Creates the manager on first call, passing the proxy as its argument. Event-firing code
		// goes through this accessor instead of reading the field.
		m.getBody().append("if(" + handlerManagerField.getName() + "==null) {");
		m.getBody().instantiate(handlerManagerField, "this");
		m.getBody().append("}");
		m.getBody().append("return " + handlerManagerField.getName());
		this.composerHelper.addMethod(m);
	}

	/**
	 * Create the method getFields
	 */
	private void createGetFieldsMethod() {
		Method m = new Method(Visibility.PUBLIC, HashMap.class, "getFields");
		m.isOverride(true);
		// The map is built on the first call only; later calls return the same instance.
		m.getBody().append("if(" + fieldsField.getName() + "==null){");
		m.getBody().instantiate(fieldsField);
		this.composerHelper
				.addImport(com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.Field.class);
		this.composerHelper.addImport(SetterHandler.class);
		// get all fields
		for (JField field : helper.getAllFields()) {

			if (this.ignoreField(field))
				continue;

			// get field and corresponding getter
			Field tmpField = new Field(Visibility.PRIVATE, JTypeHelper
					.getClass(field.getType()), field.getName(), field.getType()
					.isParameterized());
			Method getter = tmpField.getGetter(false);
			Method setter = tmpField.getSetter(false,false);

			// Builds the local variable name from the field name (fieldcount for count), so each
			// descriptor in the emitted block has a distinct name.
			String fieldVarName = "field" + field.getName();

			// create corresponding field of type Field
			m.getBody().append(
					"Field " + fieldVarName + " = new Field(\""
							+ field.getName() + "\","
							+ field.getType().getQualifiedSourceName()
							+ ".class,"
							+ field.getEnclosingType().getQualifiedSourceName()
							+ ".class)");

			// set field value
			m.getBody().append(
					String.format(fieldVarName + ".setFieldValue(%s())",
							getter.getName()));

			m.getBody().append(
					fieldVarName + ".setEnclosingObject(this)");
			
			// The anonymous SetterHandler calls the setter for this field, casting the value to
			// the field's class, so writes made through the descriptor go through that setter.
			m.getBody().append(fieldVarName + ".setSetterHandler(new SetterHandler(){ "+
					"public void setValue(Object value){"+setter.getName()+"((" +
					JTypeHelper.getClass(field.getType()).getCanonicalName()+")value);"+
					"}"+
					"} )");

			// add field to fields
			m.getBody().append(
					String.format("this.fields.put(\"%s\",%s)", field.getName(),
							fieldVarName));

		}

		m.getBody().append("}");
		m.getBody().append("return " + fieldsField.getName());
		this.composerHelper.addMethod(m);
	}

	private void overrideAllFields() {
		// get all fields
		for (JField field : helper.getAllFields()) {

			if (this.ignoreField(field))
				continue;

			// add the proxy field
			Field newField = new Field(Visibility.PRIVATE, JTypeHelper
					.getClass(field.getType()), field.getName() + suffix, field
					.getType().isParameterized());
			newField.setJtype(field.getType());

			// Adds one shadow field, named with the suffix, for each field that passes
			// ignoreField.
			composerHelper.addField(newField);
		}
	}

	/**
	 * Override getter to call the reflection proxy field
	 */
	private void overrideAllGetters() {

		// get all fields
		for (JField field : helper.getAllFields()) {

			if (this.ignoreField(field))
				continue;

			// get field and corresponding getter
			Field f = new Field(Visibility.PRIVATE, JTypeHelper.getClass(field
					.getType()), field.getName());
			f.setJtype(field.getType());
			Method getter = f.getGetter(true, suffix);

			// change the call to super method
			getter.getBody().prepend("super." + getter.getName() + "()");

			this.composerHelper.addMethod(getter);
		}
	}

	private void overrideAllSetters() {
		// get all fields
		for (JField field : helper.getAllFields()) {

			if (this.ignoreField(field))
				continue;

			// get field and corresponding setter
			Field f = new Field(Visibility.PRIVATE, JTypeHelper.getClass(field
					.getType()), field.getName(), field.getType()
					.isParameterized());
			f.setJtype(field.getType());
			Method setter = f.getSetter(true, false, suffix);

			// clear setter and put a new one
			setter.getBody().clear();
			setter.getBody().append("super." + setter.call());

			// Only the first parameter's name is used as the value passed on.
			String paramName = setter.getParameters().iterator().next()
					.getName();
			setter.getBody().append(
					String.format("this.setFieldValue(\"%s\",%s)", f.getName(),
							paramName));

			// The matching descriptor is then fetched from getFields(). The argument emitted for
			// it is the field's name as an expression, not the parameter name.
			setter
					.getBody()
					.append(
							String.format(
									"Field field = (Field) getFields().get(\"%s\")",
									f.getName()));

			setter.getBody().append(
					String.format("field.setFieldValue(%s)", f.getName()));

			composerHelper.addMethod(setter);
		}
	}

	private void overrideAllAddersAndRemovers() {
		// get all fields
		for (JField field : helper.getAllFields()) {

			if (this.ignoreField(field))
				continue;

			Class<?> fieldClass = JTypeHelper.getClass(field.getType());

			// Only fields whose class is a Collection get adder and remover overrides.
			if (Collection.class.isAssignableFrom(fieldClass)) {
				// create adder
				Field f = new Field(Visibility.PRIVATE, JTypeHelper
						.getClass(field.getType()), field.getName(), field
						.getType().isParameterized());
				f.setJtype(field.getType());
				Method adder = f.getAdder(true, suffix);

				String adderParam = adder.getParameters().iterator().next()
						.getName();

				// prepend super call
				adder.getBody().prepend("super." + adder.call());

				// add the fire adder event code
				adder.getBody().append(
						String.format(
								"this.%s.fireEvent(new %s(\"%s\",%s))",
								getHandlerManagerMethodName,
								AdderCalledEvent.class.getCanonicalName(),
								field.getName(), adderParam));

				composerHelper.addMethod(adder);

				// create remover
				Method remover = f.getRemover(true, suffix);

				String removerParam = remover.getParameters().iterator().next()
						.getName();

				// prepend super call
				remover.getBody().prepend("super." + remover.call());

				// add the fire remover event code
				remover.getBody().append(
						String.format(
								"this.%s.fireEvent(new %s(\"%s\",%s))",
								getHandlerManagerMethodName,
								RemoverCalledEvent.class.getCanonicalName(),
								field.getName(), removerParam));

				composerHelper.addMethod(remover);

			}
		}
	}

	private void createCopyMethod() {
		Method m = new Method(Visibility.PUBLIC, void.class, "copy");
		m.addParameter(m.new Parameter(IHasReflectionProxy.class, "p"));
		this.composerHelper.addImport(Collection.class);
		// copy the values of the fields of p into the fields with the same name
		m
				.getBody()
				.append(
						"Collection<Field> fs = (Collection<Field>) this.fields.values()");
		// Compares every pair of descriptors by name. A descriptor in this proxy with no match in
		// p keeps its value, and names found only in p are ignored.
		m
				.getBody()
				.append(
						"for(Field f1:fs){\n"
								+ "for(Field f2:p.getFields().values()){\n"
								+ "if (f1.getName().equals(f2.getName()) ){ f1.setValue(f2.getValue());\n"
								+ "}"
								+ "}\n}");
		this.composerHelper.addMethod(m);
	}

	/**
	 * Emits setFieldValue(String name, clazz value) as a chain of name-guarded statements. Each
	 * matching field gets two statements: one casts the value into the shadow field, and one fires
	 * SetFieldValueCalledEvent with the name and the value.
	 */
	private void createSetFieldValue(Class<?> clazz) {
		Method setFieldValueMethod = new Method(Visibility.PUBLIC, void.class,
				"setFieldValue");
		setFieldValueMethod.isOverride(true);
		setFieldValueMethod.addParameter(setFieldValueMethod.new Parameter(
				String.class, "name"));
		setFieldValueMethod.addParameter(setFieldValueMethod.new Parameter(
				clazz, "value"));

		// iterate over all field to set the corresponding field
		for (JField field : helper.getAllFields()) {

			if (this.ignoreField(field))
				continue;

			Field f = new Field(Visibility.PRIVATE, JTypeHelper.getClass(field
					.getType()), field.getName(), field.getType()
					.isParameterized());
			Class<?> fieldType = JTypeHelper.getClass(field.getType());
			// Fields that ClassTypeHelper reports as the same number type as clazz are handled
			// here; the continue keeps them out of the two tests below.
			if (ClassTypeHelper.isOfSameNumberType(clazz, fieldType)) {
				
				setFieldValueMethod.getBody().append(
						String.format("if (name.equals(\"%s\")) this.%s = (%s) value",
								f.getName(), f.getName() + suffix,
								field.getType().getQualifiedSourceName()));
				setFieldValueMethod.getBody().append(
						String.format("if (name.equals(\"%s\")) this.%s.fireEvent(new %s(%s,%s))",
								f.getName(), getHandlerManagerMethodName,SetFieldValueCalledEvent.class
										.getCanonicalName(), "name", "value"));
				continue;
			}
			// Exact match, where the field's class equals the overload's parameter class.
			if (fieldType == clazz) {
				setFieldValueMethod.getBody().append(
						String.format("if (name.equals(\"%s\")) this.%s = (%s) value",
								f.getName(), f.getName() + suffix,
								f.getType().getCanonicalName()));
				setFieldValueMethod.getBody().append(
						String.format("if (name.equals(\"%s\")) this.%s.fireEvent(new %s(%s,%s))",
								f.getName(), getHandlerManagerMethodName,SetFieldValueCalledEvent.class
										.getCanonicalName(), "name", "value"));
			}
			// The Object overload also takes every non-primitive field of another class. For a
			// String field label, it emits "if (name.equals("label")) this.label_proxy =
			// (java.lang.String) value".
			if (clazz == Object.class && fieldType != clazz && ! ClassTypeHelper.isPrimitive(fieldType)){
				
				setFieldValueMethod.getBody().append(
						String.format("if (name.equals(\"%s\")) this.%s = (%s) value",
								f.getName(), f.getName() + suffix,
								f.getType().getCanonicalName()));
				setFieldValueMethod.getBody().append(
						String.format("if (name.equals(\"%s\")) this.%s.fireEvent(new %s(%s,%s))",
								f.getName(), getHandlerManagerMethodName,SetFieldValueCalledEvent.class
										.getCanonicalName(), "name", "value"));
				
				
			}
		}
		// A name that matches no field leaves the emitted method doing nothing.
		composerHelper.addMethod(setFieldValueMethod);
	}

	public void setType(JClassType type) {
		this.type = type;
	}

}
