/*
 * Generates, at GWT compile time, a subclass of a model type that implements IDetachableProxy and
 * can return a plain copy of itself. generate names the proxy and a private inner detacher class
 * after the model's simple name. It then has ComposerHelper collect a detacher field, a
 * constructor, two getDetachedModel overloads and the inner class, and commits the source. The
 * inner class's main detach method copies each non-final field through getter and setter calls. It
 * recurses into typed collections and into other proxies, using a map shared across one detach
 * run. setType must be called before generate, since every step reads the type field.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.rebind.detachable;

import com.sellefen.geasytools.modeleditor.modelmanager.client.Utils;
import com.sellefen.geasytools.modeleditor.modelmanager.client.detachable.IDetachableProxy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.detachable.IDetacher;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.Body;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.ClassTypeHelper;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.Clazz;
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
import com.google.gwt.core.ext.typeinfo.JType;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class DetachableProxyGenerator extends Generator {

	private static final String generatedClassSuffix = "_DetachableProxy";
	private static final String detacherName = "detacher";
	private static final String detacherClassSuffix = "_Detacher_Generated";
	/**
	 * Name of the map parameter in generated code; the getDetachedModel overload and every lookup
	 * emitted by appendDetachingCode use this same name, so they must stay in step.
	 */
	private static final String mapName = "alreadyDetached";
	private String generatedClassName;
	private String detacherClassName;
	private Clazz innerClass;
	private JClassType type;
	private ComposerHelper composerHelper;
	/**
	 * Counter behind getVariableName; it is never reset, so local variable names stay distinct
	 * across every body this instance generates.
	 */
	private int varCount = 0;

	@Override
	public String generate(TreeLogger logger, GeneratorContext context,
			String typeName) throws UnableToCompleteException {
		
		// Example: for a model type Person these give Person_DetachableProxy and
		// Person_Detacher_Generated; the proxy goes in the model's package and extends typeName.
		generatedClassName = type.getSimpleSourceName()+generatedClassSuffix;
		detacherClassName = type.getSimpleSourceName()+detacherClassSuffix;
		composerHelper = new ComposerHelper(context,logger, type.getPackage().getName(), generatedClassName);
		composerHelper.setSuperClass(typeName);
		composerHelper.addImport(HashMap.class);
		composerHelper.addInterface(IDetachableProxy.class.getCanonicalName()+"<"+type.getSimpleSourceName()+">");
		// Each step only queues members; nothing is written until commit, which emits fields, then
		// methods, then the inner class.
		createFields();
		createContructor();
		createGetDetachedModelMethods();
		createDetacherPrivateClass();
		composerHelper.commit();
		return composerHelper.getCreatedClassName();
	}

	private void createFields() {
		Field detacherField = new Field(Visibility.PRIVATE,IDetacher.class,detacherName);
		composerHelper.addField(detacherField);
	}

	private void createContructor() {
		Method constructor = new Method(Visibility.PUBLIC,generatedClassName);
		// The generated constructor creates the inner detacher, so each proxy instance owns its
		// own detacher.
		constructor.getBody().append(detacherName+" = new "+detacherClassName+"()");
		composerHelper.addMethod(constructor);
	}

	private void createGetDetachedModelMethods() {
		Method detachedModelMethod = new Method(Visibility.PUBLIC,"getDetachedModel");
		detachedModelMethod.setReturnType(JTypeHelper.getClass(type));
		// The no-argument overload starts a new run by delegating to the detacher's one-argument
		// detach, which creates a fresh map.
		detachedModelMethod.getBody().append("return ("+type.getQualifiedSourceName()+") "+detacherName+".detach(this)");
		composerHelper.addMethod(detachedModelMethod);

		Method detachedModelWithMapMethod = new Method(Visibility.PUBLIC,"getDetachedModel");
		detachedModelWithMapMethod.setReturnType(JTypeHelper.getClass(type));
		// The map overload lets a proxy found inside another proxy's fields join the caller's run,
		// so objects already copied in that run are reused.
		detachedModelWithMapMethod.addParameter(detachedModelWithMapMethod.new Parameter(Map.class,mapName));
		detachedModelWithMapMethod.getBody().append("return ("+type.getQualifiedSourceName()+") "+detacherName+".detach(this,"+mapName+")");
		composerHelper.addMethod(detachedModelWithMapMethod);

	}

	private void createDetacherPrivateClass() {
		innerClass = new Clazz(Visibility.PRIVATE, detacherClassName, false);
		innerClass.addInterface(IDetacher.class.getCanonicalName()+"<"+type.getQualifiedSourceName()+","+type.getQualifiedSourceName()+"_DetachableProxy>");
		generateDetachMethod();
		generateMainDetachMethod();
		composerHelper.addInnerClass(innerClass);
	}

	private void generateDetachMethod() {
		Class<?> returnType = JTypeHelper.getClass(type);
		String detachableProxyType = type.getQualifiedSourceName()+"_DetachableProxy";
		Method detachMethod = new Method(Visibility.PUBLIC, "detach");
		detachMethod.setReturnType(returnType);
		String methodParam = "detachableModel";
		detachMethod.addParameter(detachMethod.new Parameter(detachableProxyType,methodParam));
		// Seeds the run with an empty map and calls the two-argument detach generated by
		// generateMainDetachMethod.
		detachMethod.getBody().append("return detach("+methodParam+", new HashMap())");
		innerClass.addMethod(detachMethod);
	}

	private void generateMainDetachMethod() {
		Class<?> returnType = JTypeHelper.getClass(type);
		String detachableProxyType = type.getQualifiedSourceName()+"_DetachableProxy";
		Method detachMethod = new Method(Visibility.PUBLIC, "detach");
		detachMethod.setReturnType(returnType);
		String methodParam = "detachableModel";
		detachMethod.addParameter(detachMethod.new Parameter(detachableProxyType,methodParam));
		detachMethod.addParameter(detachMethod.new Parameter(Map.class,mapName));
		String resultVarName = "res";
		// The generated code creates the copy with new, so the model type must have a no-argument
		// constructor.
		detachMethod.getBody().append(returnType.getCanonicalName()+" "+resultVarName+" = new "+returnType.getCanonicalName()+"()");
		// The proxy is registered before its fields are copied, so a cycle that leads back to it
		// finds the unfinished copy in the map instead of recursing without end.
		detachMethod.getBody().append(mapName+".put("+methodParam+","+resultVarName+")");
		JClassTypeHelper helper = new JClassTypeHelper(type);
		for(JField field : helper.getAllFields()) {
			if(!ignoreField(field)) {
				// Both primitive boolean and Boolean count, matched on the qualified source name;
				// the flag is passed to Utils along with the field name to get the getter name.
				boolean isBoolean = field.getType().getQualifiedSourceName().equals(boolean.class.getCanonicalName()) || 
						field.getType().getQualifiedSourceName().equals(Boolean.class.getCanonicalName());
				String getter = Utils.getGetterMethodByFieldName(field.getName(),isBoolean);
				String setter = Utils.getSetterMethodByFieldName(field.getName());
				// Any setup statements for the value are appended to the body first; the returned
				// expression or variable name is what the setter call receives.
				String detachedElt = appendDetachingCode(methodParam+"."+getter+"()", field.getType(), detachMethod.getBody());
				detachMethod.getBody().append(resultVarName+"."+setter+"("+detachedElt+")");
			}
		}
		detachMethod.getBody().append("return "+resultVarName);
		innerClass.addMethod(detachMethod);
	}

	/**
	 * Emits code that turns the expression detachSourceName of the given type into its detached
	 * value and returns the text to use for it. Collections with a type argument are rebuilt
	 * element by element. Arrays, maps, primitives, strings and enums are passed on as the same
	 * reference. Anything else is resolved through the proxy check in the last branch.
	 */
	private String appendDetachingCode(String detachSourceName, JType detachSourceType, Body detachMethodBody) {
		Class<?> detachSourceClass = JTypeHelper.getClass(detachSourceType);
		String detachSourceClassName = detachSourceClass.getCanonicalName();
		if(Collection.class.isAssignableFrom(detachSourceClass) && detachSourceType.isParameterized() != null) {
			String collectionName = getVariableName();
			JClassType collectionParamType = detachSourceType.isParameterized().getTypeArgs()[0];
			String collectionParamTypeName = collectionParamType.getQualifiedSourceName();
			// Example: a List<Item> field gives var0 as the new collection, var1 as the loop
			// element and var2 as each detached element added to var0; the concrete collection
			// class comes from ClassTypeHelper.
			detachMethodBody.append(detachSourceClassName+"<"+collectionParamTypeName+"> "+collectionName+" = new "+ClassTypeHelper.getCollectionSubTypeName(detachSourceClass)+"<"+collectionParamTypeName+">()");
			String collectionEltName = getVariableName();
			detachMethodBody.append("for("+collectionParamTypeName+" "+collectionEltName+" : ("+detachSourceType.getQualifiedSourceName()+"<"+collectionParamTypeName+">) "+detachSourceName+") {");
			String detachedElt = appendDetachingCode(collectionEltName, collectionParamType, detachMethodBody);
			detachMethodBody.append(collectionName+".add("+detachedElt+")");
			detachMethodBody.append("}");
			return collectionName;
		}
		else if(detachSourceType.isArray() != null) {
			return detachSourceName;
		}
		else if(Map.class.isAssignableFrom(detachSourceClass)) {
			return detachSourceName;
		}
		else if(ClassTypeHelper.isPrimitive(detachSourceClass) || String.class.equals(detachSourceClass) || detachSourceClass.isEnum()) {
			return detachSourceName;
		}
		else {
			// A raw collection with no type argument also ends up here, since the first branch
			// needs isParameterized to be non-null.
			String varName = getVariableName();
			detachMethodBody.append(detachSourceClassName+" "+varName+" = null");
			// A proxy already in the map yields its existing copy, and an unseen proxy is detached
			// with the same map; a plain object is used as is, without copying.
			detachMethodBody.append("if("+detachSourceName+" instanceof "+IDetachableProxy.class.getCanonicalName()+") {");
			detachMethodBody.append("if("+mapName+".containsKey("+detachSourceName+")) {");
			detachMethodBody.append(varName+" = ("+detachSourceClassName+") "+mapName+".get("+detachSourceName+")");
			detachMethodBody.append("}");
			detachMethodBody.append("else {");
			detachMethodBody.append(varName+" = ("+detachSourceClassName+") (("+IDetachableProxy.class.getCanonicalName()+")"+detachSourceName+").getDetachedModel("+mapName+")");
			detachMethodBody.append("}");
			detachMethodBody.append("}");
			detachMethodBody.append("else {");
			detachMethodBody.append(varName+" = "+detachSourceName);
			detachMethodBody.append("}");
			return varName;
		}
	}
	/**
	 * Final fields are skipped, so no getter or setter call is emitted for them.
	 */
	private boolean ignoreField(JField field) {
		return field.isFinal();
	}

	public void setType(JClassType type) {
		this.type = type;
	}

	private String getVariableName() {
		return "var"+(varCount++);
	}
}
