/*
 * Generates, at GWT compile time, a subclass of a given type named after its simple name plus
 * _CloneableProxy, implementing ICloneableProxy, that copies another instance's fields into
 * itself. setType must be called before generate, which builds the class through ComposerHelper:
 * it validates the CloneableFields annotation, emits the getCloneableProxy dispatch method when
 * the annotation has entries, then emits copy(other) and copy(other, map) and commits. The
 * two-argument copy walks the non-final fields through appendFieldAttachingCode, which deep-copies
 * cloneable values and parameterized collections and shares everything else by reference.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.rebind.cloneable;

import com.sellefen.geasytools.modeleditor.modelmanager.client.Utils;
import com.sellefen.geasytools.modeleditor.modelmanager.client.cloneable.ICloneable;
import com.sellefen.geasytools.modeleditor.modelmanager.client.cloneable.ICloneableProxy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.cloneable.annotation.CloneableField;
import com.sellefen.geasytools.modeleditor.modelmanager.client.cloneable.annotation.CloneableFields;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.Body;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.ClassTypeHelper;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.ComposerHelper;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.JClassTypeHelper;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.JTypeHelper;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.Method;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.Visibility;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.ext.Generator;
import com.google.gwt.core.ext.GeneratorContext;
import com.google.gwt.core.ext.TreeLogger;
import com.google.gwt.core.ext.UnableToCompleteException;
import com.google.gwt.core.ext.typeinfo.JClassType;
import com.google.gwt.core.ext.typeinfo.JField;
import com.google.gwt.core.ext.typeinfo.JType;

import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CloneableProxyGenerator extends Generator {

	/**
	 * Name of the generated dispatch method, used both when emitting it and when emitting calls to
	 * it for interface-typed cloneable fields.
	 */
	private static final String getCloneableProxyMethod = "getCloneableProxy";
	/**
	 * Name of the generated map parameter, which maps each source object to its copy during one
	 * top-level copy.
	 */
	private static final String mapName = "alreadyCopied";

	private String generatedClassName;
	private JClassType type;
	private CloneableFields cloneableFields;
	private ComposerHelper composerHelper;
	private JClassTypeHelper helper;
	/**
	 * The two counters only increase, so generated variable and element names stay unique within
	 * the class, even across nested collections.
	 */
	private int loopCount = 0;
	private int varCount = 0;

	private class IncompleteAnnotation extends Exception {
		private static final long serialVersionUID = -2765594476523830023L;

		private IncompleteAnnotation(JField field) {
			super("The cloneable field " + field.getName() + " is declared as an interface and has no implementation"
					+ " defined in a @CloneableField annotation");
		}
	}

	@Override
	public String generate(TreeLogger logger, GeneratorContext context, String typeName) throws UnableToCompleteException {
		// type must already be set; every step below reads it.
		helper = new JClassTypeHelper(type);
		generatedClassName = type.getSimpleSourceName() + "_CloneableProxy";
		composerHelper = new ComposerHelper(context, logger, type.getPackage().getName(), generatedClassName);
		composerHelper.setSuperClass(typeName);
		composerHelper.addImport(GWT.class);
		composerHelper.addImport(HashMap.class);
		composerHelper.addInterface(ICloneableProxy.class.getCanonicalName() + "<" + type.getSimpleSourceName() + ">");
		
		// Null when the type has no CloneableFields annotation; validateAnnotation and the check
		// below both allow that.
		this.cloneableFields = type.getAnnotation(CloneableFields.class);

		try {
			validateAnnotation();
		} catch (IncompleteAnnotation e) {
			// The stack trace is the only report of which field failed; the logger is not given
			// the message.
			e.printStackTrace();
			throw new UnableToCompleteException();
		}

		// Generated copy code for interface-typed cloneable fields calls this method, so it is
		// needed whenever such fields exist.
		if (cloneableFields != null && cloneableFields.cloneableFields().length > 0) {
			generateCloneableFieldsInstantiationMethod();
		}

		this.generateSimpleCopyMethod();
		this.generateCopyMethod();
		
		composerHelper.commit();

		return composerHelper.getCreatedClassName();
	}

	/**
	 * Generates a simple public copy method.
	 */
	private void generateSimpleCopyMethod() {
		Method copyMethod = new Method(Visibility.PUBLIC, void.class, "copy");

		String copyParam = "other";
		copyMethod.addParameter(copyMethod.new Parameter(type, copyParam));
		// Each top-level copy starts with an empty map, so objects seen in an earlier copy are
		// never reused.
		copyMethod.getBody().append("copy(" + copyParam + ", new HashMap())");

		composerHelper.addMethod(copyMethod);
	}

	/**
	 * Generates a copy method.
	 */
	private void generateCopyMethod() {
		Method copyMethod = new Method(Visibility.PUBLIC, void.class, "copy");

		String copyParam = "other";
		copyMethod.addParameter(copyMethod.new Parameter(type, copyParam));
		copyMethod.addParameter(copyMethod.new Parameter(Map.class, mapName));

		// For each non-final field, any statements the copy needs are appended first, so the
		// variable named in setter(expression) is declared before that call.
		for (JField field : helper.getAllFields()) {
			if (ignoreField(field)) { continue; }

			// the declaring field type class
			Class<?> fieldClass = JTypeHelper.getClass(field.getType());
			// Passes whether the field type is a Boolean so Utils can pick the getter form for it.
			String getter = Utils.getGetterMethodByFieldName(field.getName(), 
							Boolean.class.isAssignableFrom(fieldClass));
			String setter = Utils.getSetterMethodByFieldName(field.getName());

			String attachedElt = appendFieldAttachingCode(field.getType(), copyParam + "." + getter + "()",
					copyMethod.getBody());

			copyMethod.getBody().append(setter + "(" + attachedElt + ")");
		}

		composerHelper.addMethod(copyMethod);
	}

	/**
	 * Returns an expression holding the copy of copySourceName and may append statements to
	 * methodBody. For a List<Foo> field this emits "List var0 = new ...()" and a loop over elt0,
	 * and returns "var0". Map fields are passed on by reference.
	 */
	private String appendFieldAttachingCode(JType copySourceType, String copySourceName, Body methodBody) {
		String fieldElementCanonicalName;

		String copySourceClassName;
		Class<?> copySourceClass = JTypeHelper.getClass(copySourceType);
		copySourceClassName = copySourceClass.getCanonicalName();

		// Only parameterized types enter here; a raw collection falls through to the later
		// branches and is shared by reference unless it is itself cloneable.
		if ((copySourceType.isArray() != null || Collection.class.isAssignableFrom(copySourceClass))
				&& copySourceType.isParameterized() != null) {

			String collectionName = getVariableName();
			methodBody.append(copySourceClassName + " " + collectionName + " = new "
					+ ClassTypeHelper.getCollectionSubTypeName(copySourceClass) + "()");

			// Only the first type argument is used. Trace for a List<Foo> field with Foo
			// cloneable: emits List var0, a loop over elt0, then Foo var1 copied from elt0 by the
			// recursive call, then var0.add(var1), and returns var0.
			JClassType collectionParamType = copySourceType.isParameterized().getTypeArgs()[0];

			fieldElementCanonicalName = collectionParamType.getQualifiedSourceName();
			String collectionEltName = getCollectionElementName();
			// Copy array/collection values if necessary
			methodBody.append("for(" + fieldElementCanonicalName + " " + collectionEltName + " : " + copySourceName + ") {");
			// Recursion handles nested element types, such as a list of lists, taking fresh names
			// from the counters.
			String attachedElt = appendFieldAttachingCode(collectionParamType, collectionEltName, methodBody);
			methodBody.append(collectionName + ".add(" + attachedElt + ")");
			methodBody.append("}");

			return collectionName;
		} else if (Map.class.isAssignableFrom(copySourceClass)) {
			// Map copying is not supported: the map is shared, not dropped
			return copySourceName;
		} else if (ClassTypeHelper.isPrimitive(copySourceClass) || String.class.equals(copySourceClass) || copySourceClass.isEnum()) {
			// no need to copy primitives, String, or enum
			return copySourceName;
		} else if (ICloneable.class.isAssignableFrom(copySourceClass) || ICloneableProxy.class.isAssignableFrom(copySourceClass)) {
			// We have to copy the declared object

			final String varName = getVariableName();

			final String CLONEABLE = copySourceClassName;

			// A null source leaves the copy null.
			methodBody.append(CLONEABLE + " " + varName + " = null");
			methodBody.append("if(" + copySourceName + "!=null) {");
			// Reusing a copy already in the map keeps shared references shared in the copy and
			// lets cyclic graphs terminate.
			methodBody.append("if(" + mapName + ".containsKey(" + copySourceName + ")) {");
			methodBody.append(varName + " = (" + CLONEABLE + ") " + mapName + ".get(" + copySourceName + ")");
			methodBody.append("}");
			methodBody.append("else {");

			// An interface cannot be instantiated, so the generated dispatch method picks an
			// implementation listed in the annotation.
			if (copySourceClass.isInterface()) {
				methodBody.append(varName + " = (" + CLONEABLE + ") " + getCloneableProxyMethod + "(" + copySourceName + ")");
			} else {
				// The cast to ICloneableProxy below requires that GWT.create yields a proxy for
				// this class.
				methodBody.append(varName + " = GWT.create(" + CLONEABLE + ".class)");
			}

			// The copy is registered before its fields are copied, so a cycle leading back to this
			// source finds it in the map instead of recursing again.
			methodBody.append(mapName + ".put(" + copySourceName + "," + varName + ")");
			methodBody.append("((" + ICloneableProxy.class.getCanonicalName() + ")" + varName + ").copy(" + copySourceName + ","
					+ mapName + ")");
			methodBody.append("}");
			methodBody.append("}");

			return varName;
		} else {
			// Any other object type is shared by reference, not copied.
			return copySourceName;
		}
	}

	private String getVariableName() {
		return "var" + (varCount++);
	}

	private String getCollectionElementName() {
		return "elt" + (loopCount++);
	}

	/**
	 * @param field the field to check
	 * @return a decision which says if the field has to be ignored or not
	 */
	private boolean ignoreField(JField field) {
		// If the field is final we will not able to modify it.
		return field.isFinal();
	}

	private void generateCloneableFieldsInstantiationMethod() {
		Method method = new Method(Visibility.PUBLIC, ICloneableProxy.class, getCloneableProxyMethod);

		String param = "cloneable";
		method.addParameter(method.new Parameter(ICloneable.class, param));

		// Null input returns null before any instanceof test.
		method.getBody().append("if(" + param + "==null) { return null; }");

		boolean firstField = true;

		for (CloneableField f : cloneableFields.cloneableFields()) {
			// Concrete field classes are skipped, since copy creates them directly with
			// GWT.create.
			if (!f.fieldClass().isInterface() && !Modifier.isAbstract(f.fieldClass().getModifiers())) { continue; }

			// Builds an if/else-if chain; the first annotated class the argument is an instance of
			// wins, so entry order matters when classes overlap.
			if (firstField) {
				firstField = false;
				method.getBody().append("if(" + param + " instanceof " + f.fieldClass().getCanonicalName() + ") {");
			} else {
				method.getBody().append("else if(" + param + " instanceof " + f.fieldClass().getCanonicalName() + ") {");
			}

			boolean firstPossibleImplem = true;
			// Inside a branch, the first listed implementation the argument is an instance of is
			// created empty; the caller's copy call fills its fields afterwards.
			for (Class<? extends ICloneable> possibleImplem : f.possibleImplemClasses()) {
				if (firstPossibleImplem) {
					firstPossibleImplem = false;
					method.getBody().append("if(" + param + " instanceof " + possibleImplem.getCanonicalName() + ") {");
				} else {
					method.getBody().append("else if(" + param + " instanceof " + possibleImplem.getCanonicalName() + ") {");
				}

				method.getBody().append(
						"return (" + ICloneableProxy.class.getCanonicalName() + ") GWT.create(" + possibleImplem.getCanonicalName()
								+ ".class)");
				method.getBody().append("}"); // end if possible implem.
			}

			method.getBody().append("}"); // end if f.fieldClass()
		}

		// Reached when no branch returns, including when an outer class matches but none of its
		// implementations does; the message holds the runtime class.
		method.getBody().append("throw new java.lang.IllegalStateException(" + param + ".getClass().toString())");

		composerHelper.addMethod(method);
	}

	/**
	 * Validates the annotation on the {@link #type}.
	 * 
	 * @throws IncompleteAnnotation
	 *             if an error occurs
	 */
	private void validateAnnotation() throws IncompleteAnnotation {
		// Collects every annotated field class, concrete ones included.
		Set<Class<? extends ICloneable>> s = new HashSet<Class<? extends ICloneable>>();

		if (cloneableFields != null) {
			for (CloneableField f : cloneableFields.cloneableFields()) {
				s.add(f.fieldClass());
			}
		}

		for (JField field : helper.getAllFields()) {
			// We will only take cloneables
			if (!ICloneable.class.isAssignableFrom(JTypeHelper.getClass(field.getType()))) {
				continue;
			}

			/*
			 * If the field is final we don't care, we will not
			 * reinitialize it, hence there is no need to create instances
			 * for its elements.
			 */
			if (ignoreField(field)) {
				continue;
			}

			// the declaring field type class
			Class<?> fieldClass = JTypeHelper.getClass(field.getType());

			/*
			 * if field type is not an abstract class and not an
			 * interface, we don't need to register a concrete type for
			 * the field
			 */
			if (!fieldClass.isInterface() && !Modifier.isAbstract(fieldClass.getModifiers())) {
				continue;
			}

			boolean foundSuperInterfaceInAnnotation = false;

			// A field passes when an annotated class equals its type or is a supertype of it; an
			// entry for ICloneable itself covers every abstract or interface cloneable field.
			for (Class<? extends ICloneable> c : s) {
				if (c.isAssignableFrom(fieldClass)) {
					foundSuperInterfaceInAnnotation = true;
					break;
				}
			}

			if (!foundSuperInterfaceInAnnotation) {
				// Only the first uncovered field is reported.
				throw new IncompleteAnnotation(field);
			}
		}
	}

	public void setType(JClassType type) {
		this.type = type;
	}

}
