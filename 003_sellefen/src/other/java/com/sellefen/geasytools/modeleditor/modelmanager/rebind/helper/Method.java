/*
 * Models one method of a generated class as data: visibility, name, return type, parameters,
 * annotations and a body. toString renders it as Java source text, and call renders an invocation
 * of it. ComposerHelper writes this text out. A JType return type, when set, takes precedence over
 * a Class return type, and parameters may likewise be described by a Class or a JType.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper;

import com.google.gwt.core.ext.typeinfo.JClassType;
import com.google.gwt.core.ext.typeinfo.JType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

public class Method {
	private String		 	name;
	private Visibility	 	visibility;
	private Body 			body;
	private Class<?> 		returnType;
	/**
	 * Declared as HashSet but built as a LinkedHashSet, so parameters print in the order they were
	 * added.
	 */
	private HashSet<Parameter> parameters;
	/**
	 * A plain HashSet, so when there are several annotations they print in no fixed order.
	 */
	private HashSet<Annotation>annotations;
	private LinkedHashSet<Class<?>> returnTypeParams;
	private JType				jtype;
	/**
	 * Starts true; when false, toString ends the signature with a semicolon instead of a braced
	 * body.
	 */
	private boolean hasBody;
	
	public Method(Visibility visibility, String name) {
		this.parameters = new LinkedHashSet<Parameter>();
		this.hasBody = true;
		this.annotations = new HashSet<Annotation>();
		this.returnTypeParams = new LinkedHashSet<Class<?>>();
		this.visibility = visibility;
		this.name = name;
		this.body = new Body();
	}
	
	public void setJtype(JType jtype) {
		this.jtype = jtype;
	}
	
	public Method(Visibility visibility, Class<?> returnType, String name) {
		this(visibility, name);
		this.returnType = returnType;
	}
	
	public void addReturnTypeParameter(Class<?> param) {
		this.returnTypeParams.add(param);
	}
	
	public void setHasBody(boolean hasBody) {
		this.hasBody = hasBody;
	}
	
	public void addAnnotation(Annotation annotation) {
		this.annotations.add(annotation);
	}
		
	public void addParameter(Parameter parameter) {
		this.parameters.add(parameter);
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
	
	public void setVisibility(Visibility visbility) {
		this.visibility = visbility;
	}
	
	public String getName() {
		return name;
	}
	
	public Visibility getVisibility() {
		return visibility;
	}
	
	/**
	 * Adding and removal both rely on Annotation equality by name, so a new "Override" instance
	 * matches the one already stored.
	 */
	public void isOverride(boolean override) {
		Annotation overrideAnnotation = new Annotation("Override");
		if (override) addAnnotation(overrideAnnotation);
		else annotations.remove(overrideAnnotation);
	}
	
	/**
	 * Joins the arguments with commas and no spaces: for name "init", call("a", "b") gives
	 * "init(a,b)" and call() gives "init()".
	 */
	public String call(String ...params) {
		StringBuilder sb = new StringBuilder();
		sb.append(name);
		sb.append("(");
		int max = params.length;
		int cur = 1;
		for (String param : params) {
			sb.append(param);
			if (cur < max) {
    			sb.append(",");
			}
			cur++;
		}
		sb.append(")");
		return sb.toString();
	}
	
	/**
	 * Inner, not static, so it can only be created from a Method instance; equals and hashCode
	 * compare only the name, so two annotations with the same name count as one.
	 */
	public class Annotation {
		private String name;
		
		public Annotation(String name) {
			this.name = name;
		}
		
		@Override
		public String toString() {
			return "@" + name;
		}
		
		public boolean equals(Object obj) {
			Annotation toCompare = (Annotation)obj;
			return toCompare.name.equals(this.name);
		}
		
		public int hashCode() {
			return this.name.hashCode();
		}
	}
	
	/**
	 * Holds a parameter's type as either a Class or a JType, plus optional generic arguments and a
	 * varargs flag. It has no equals, so separate instances with the same content stay distinct in
	 * the set.
	 */
	public class Parameter {
		
		private Class<?>  type;
		private String	  name;
		private JClassType[]typeParams;
		private JType		jtype;
		private boolean isArray;
		
		public Parameter(Class<?> type, String name) {
			this.type = type;
			this.name = name;
		}
		
		public void setArray(boolean isArray) {
			this.isArray = isArray;
		}
		
		public boolean isArray() {
			return isArray;
		}
		
		public Parameter(Class<?> type, String name, JClassType ...typeParams) {
			this(type, name);
			this.typeParams = typeParams;
		}
		
		public Parameter(JType type, String name) {
			this.jtype = type;
			this.name = name;
		}
		
		public Parameter(JType type, String name, JClassType ...typeParams) {
			this(type, name);
			this.typeParams = typeParams;
		}
	
		public Class<?> getType() {
			return type;
		}
		
		public String getName() {
			return name;
		}
		
		/**
		 * Places generic arguments and then "..." after the type name: a String type with isArray
		 * set gives "java.lang.String... args", and a List with one String type param gives
		 * "java.util.List<java.lang.String> items". When jtype is set, its qualified name replaces
		 * the Class name.
		 */
		public String toString() {
			StringBuilder sb = new StringBuilder();
			if (this.typeParams != null) {
				sb.append("<");
				int max = this.typeParams.length;
				int cur = 1;
				for (JClassType type : this.typeParams) {
					sb.append(type.getQualifiedSourceName());
					if (cur < max) {
						sb.append(",");
					}
					cur++;
				}
				sb.append(">");
			}
			if (this.isArray)
				sb.append("...");
			if(this.jtype == null)
				return this.type.getCanonicalName() + sb.toString() +  " "  + this.name;
			else
				return this.jtype.getQualifiedSourceName() + sb.toString() +  " "  + this.name;
		}
	}
	/**
	 * Layout is the annotations, a newline, the visibility, the return type if any, the name, the
	 * parameters, and then the body or ";". With neither returnType nor jtype set, no return type
	 * is printed, so Method(PUBLIC, "Foo") renders as "public Foo(){...}".
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(getAnnotations());
		sb.append("\n" + visibility + " ");
		if (returnType != null && jtype == null)
			sb.append(returnType.getCanonicalName() + this.getReturnTypeParameters() + " ");
		else if(jtype != null) {
			sb.append(jtype.getQualifiedSourceName() + this.getReturnTypeParameters() + " ");
		}
		sb.append(name);
		sb.append("(" + getParameters() + ")");
		if(this.hasBody) {
			sb.append("{\n");
			sb.append(body + "\n");
			sb.append("}");
		} else {
			sb.append(";\n");
		}
		return sb.toString();
	}
	
	/**
	 * Uses the collection's "[a, b]" form and removes the brackets, so two parameters render as
	 * "a, b".
	 */
	private String getParameters() {
		if (parameters.size() == 0) return "";
		return this.parameters.toString().replace("[", "").replace("]", "");
	}
	
	/**
	 * Renders the type arguments as canonical names in angle brackets: Integer and String give
	 * "<java.lang.Integer,java.lang.String>", and an empty set gives an empty string so nothing is
	 * appended.
	 */
	private String getReturnTypeParameters() {
		if (returnTypeParams.size() == 0) return "";
		
		StringBuilder result = new StringBuilder();
		result.append("<");
		Iterator<Class<?>> typeIt = returnTypeParams.iterator();
		
		int max = returnTypeParams.size();
		int cur = 1;
		while(typeIt.hasNext()) {
			Class<?> c = typeIt.next();
			result.append(c.getCanonicalName());
			if (cur < max) {
    			result.append(",");
			}
			cur++;
		}
		result.append(">");
		return result.toString();
	}
	/**
	 * Puts each annotation on its own line with no trailing newline; toString adds the newline
	 * that separates them from the signature.
	 */
	private String getAnnotations() {
		if(annotations.size() == 0) return "";
		
		StringBuilder stringBuilder = new StringBuilder();
		
		int max = annotations.size();
		int cur = 1;
		for(Annotation annotation : annotations) {
			stringBuilder.append(annotation.toString());
			if (cur < max)
					stringBuilder.append("\n");
			cur++;
		}
		return stringBuilder.toString();
	}

	/**
	 * Parameters built from a JType have no Class, so their entries in the array are null.
	 */
	public Class<?>[] getParamTypes() {
		ArrayList<Class<?>> types = new ArrayList<Class<?>>();
		for(Parameter p : parameters) {
			types.add(p.getType());
		}
		return types.toArray(new Class[types.size()]);
	}
}
