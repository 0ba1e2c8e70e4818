/*
 * Models one method or constructor of generated code and renders it as Java source in toString. A
 * Method holds a visibility, an optional return type given as a Class or a JType, ordered
 * parameters, annotations and a Body. Generators fill these in, and ComposerHelper prints the
 * result through toString. The inner Parameter and Annotation classes render their own pieces, and
 * call builds the text of an invocation.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper;

import com.google.gwt.core.ext.typeinfo.JClassType;
import com.google.gwt.core.ext.typeinfo.JType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class Method {
	private String name;
	private Visibility visibility;
	private Body body ;
	private Class<?> returnType;
	/**
	 * Declared as HashSet but built as a LinkedHashSet, so parameters print in the order they were
	 * added; Parameter keeps identity equality, so two parameters with the same name give two
	 * entries.
	 */
	private HashSet<Parameter> parameters ;
	/**
	 * Annotation equality is by name, so each annotation appears at most once.
	 */
	private HashSet<Annotation> annotations;
	private LinkedHashSet<Class<?>> returnTypeParams;
	private JType jtype;


	/**
	 * When false, toString ends the signature with a semicolon instead of a body.
	 */
	private boolean hasBody = true;
	
	public Method(Visibility visibility,String name) {
		parameters = new LinkedHashSet<Method.Parameter>();
		annotations = new HashSet<Method.Annotation>();
		returnTypeParams = new LinkedHashSet<Class<?>>();
		this.visibility = visibility;
		this.name = name;
		body = new Body();
	}

	public void setJtype(JType jtype) {
		this.jtype = jtype;
	}

	public Method(Visibility visibility,Class<?> returnType,String name) {
		this(visibility,name);
		this.returnType = returnType;
	}
	
	public void addReturnTypeParameter(Class<?> param) {
		returnTypeParams.add(param);
	}
	
	public void setHasBody(boolean hasBody) {
		this.hasBody = hasBody;
	}
	
	public void addAnnotation(Annotation annotation) {
		annotations.add(annotation);
	}
	
	public void addParameter(Parameter parameter) {
		parameters.add(parameter);
	}
	
	public void setReturnType(Class<?> returnType) {
		this.returnType = returnType;
	}
	
	public Class<?> getReturnType() {
		return returnType;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public Body getBody() {
		return body;
	}
	
	public void setBody(Body body) {
		this.body = body;
	}
	
	public void setVisibility(Visibility visibility) {
		this.visibility = visibility;
	}

	public String getName() {
		return name;
	}

	public Visibility getVisibility() {
		return visibility;
	}

	public void isOverride(boolean override) {
		Annotation overrideAnnotation = new Annotation("Override");
		if(override) {
			addAnnotation(overrideAnnotation);
		}
		else {
			annotations.remove(overrideAnnotation);
		}
	}
	
	/**
	 * Example: call("a", "b") on a method named detach gives detach(a,b); with no arguments it
	 * gives detach().
	 */
	public String call(String... params) {
		StringBuilder sb = new StringBuilder();
		sb.append(name);
		sb.append("(");
		int max = params.length;
		int cur = 1;
		for(String param : params) {
			sb.append(param);
			if(cur < max) {
				sb.append(",");
			}
			cur++;
		}
		sb.append(")");
		return sb.toString();
	}
	
	/**
	 * Uses the declared parameter names in order, so the call forwards this method's own
	 * arguments.
	 */
	public String call() {
		String[] params = new String[parameters.size()];
		int i = 0;
		for(Parameter p : parameters) {
			params[i++] = p.getName();
		}
		return call(params);
	}
	
	/**
	 * Entries are null for parameters built from a type name string or a JType, since only the
	 * Class constructors set type.
	 */
	public Class<?>[] getParamTypes() {
		ArrayList<Class<?>> types = new ArrayList<Class<?>>();
		for(Parameter p : parameters) {
			types.add(p.getType());
		}
		return types.toArray(new Class<?>[types.size()]);
	}
	
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append(getAnnotations());
		sb.append("\n"+visibility+" ");
		// A JType return type wins over a Class one. With neither set, no return type is printed,
		// which is how the generated proxy's constructor comes out as public Name(){...}.
		if(returnType != null && jtype == null) {
			sb.append(returnType.getCanonicalName()+getReturnTypeParameters()+" ");
		}
		else if(jtype != null) {
			sb.append(jtype.getQualifiedSourceName()+getReturnTypeParameters()+" ");
		}
		sb.append(name);
		sb.append("("+getParametersAsString()+")");
		if(hasBody){
			sb.append("{\n");
			sb.append(body+"\n");
			sb.append("}");
		}
		else {
			sb.append(";\n");
		}
		return sb.toString();
	}

	private String getParametersAsString() {
		if(parameters.size() == 0) {
			return "";
		}
		// The set prints as [a, b], so stripping the brackets leaves the comma-separated list,
		// e.g. proxyType detachableModel, java.util.Map alreadyDetached.
		return parameters.toString().replace("[", "").replace("]", "");
	}

	public Set<Parameter> getParameters() {
		return parameters;
	}

	/**
	 * Example: with String and Integer added this gives <java.lang.String,java.lang.Integer>.
	 */
	private String getReturnTypeParameters() {
		if(returnTypeParams.size() == 0) {
			return "";
		}
		StringBuilder result = new StringBuilder();
		result.append("<");
		Iterator<Class<?>> typeIt = returnTypeParams.iterator();
		int max = returnTypeParams.size();
		int cur = 1;
		while(typeIt.hasNext()) {
			Class<?> c = typeIt.next();
			result.append(c.getCanonicalName());
			if(cur < max) {
				result.append(",");
			}
			cur++;
		}
		result.append(">");
		return result.toString();
	}

	private String getAnnotations() {
		if(annotations.size() == 0) {
			return "";
		}
		StringBuilder stringBuilder = new StringBuilder();
		int max = annotations.size();
		int cur = 1;
		for(Annotation annotation : annotations) {
			stringBuilder.append(annotation.toString());
			if(cur < max) {
				stringBuilder.append("\n");
			}
			cur ++;
		}
		return stringBuilder.toString();
	}
	
	public class Annotation {
		private String name;
		
		public Annotation(String name) {
			this.name = name;
		}
		
		public String toString() {
			return "@"+name;
		}
		
		public boolean equals(Object obj) {
			Annotation toCompare = (Annotation) obj;
			return toCompare.name.equals(name);
		}
		
		public int hashCode() {
			return name.hashCode();
		}
	}
	
	public class Parameter {
		private String typeCanonicalName;
		private Class<?> type;
		private String name;
		private JClassType[] typeParams;//used if the type is parameterized
		private JType jtype;
		private boolean isArray;
		
		public Parameter(Class<?> type,String name) {
			this.type = type;
			this.name = name;
		}
		
		public Parameter(String typeCanonicalName,String name) {
			this.typeCanonicalName = typeCanonicalName;
			this.name = name;
		}
		
		//used if the parameter is var args
		public void setArray(boolean isArray){
			this.isArray = isArray;
		}
		
		public boolean isArray() {
			return isArray;
		}
		
		public Parameter(Class<?> type,String name,JClassType... typeParams) {
			this(type,name);
			this.typeParams = typeParams;
		}
		
		public Parameter(JType type,String name) {
			this.jtype = type;
			this.name = name;
		}
		
		public Parameter(JType type,String name,JClassType... typeParams) {
			this(type, name);
			this.typeParams = typeParams;
		}
		
		public Class<?> getType() {
			return type;
		}
		
		public String getName(){
			return name;
		}
		
		/**
		 * Type arguments follow the base type and a vararg adds ..., e.g.
		 * java.util.List<com.x.Item> items or java.lang.String... args. Exactly one of the Class,
		 * the JType or the type name must be set; otherwise this returns null.
		 */
		public String toString() {
			StringBuilder sb = new StringBuilder();
			if(typeParams != null){
				sb.append("<");
				int max = typeParams.length;
				int cur = 1;
				for(JClassType type : typeParams) {
					sb.append(type.getQualifiedSourceName());
					if(cur < max) sb.append(",");
					cur++;
				}
				sb.append(">");
			}
			if(isArray) {
				sb.append("...");
			}
			if(jtype == null && type != null && typeCanonicalName == null) {
				return type.getCanonicalName()+sb.toString()+" "+name;
			}
			else if(jtype != null && type == null && typeCanonicalName == null) {
				return jtype.getQualifiedSourceName()+sb.toString()+" "+name;
			}
			else if(jtype == null && type == null && typeCanonicalName != null) {
				return typeCanonicalName+sb.toString()+" "+name;
			}
			
			return null;
		}
	}
}
