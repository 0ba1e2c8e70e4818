/*
 * Collects the members of one generated class and writes them as Java source through GWT's
 * ClassSourceFileComposerFactory. Callers add fields, methods, inner classes and imports, then
 * call commit once. commit writes fields, then methods, then inner classes, each set in insertion
 * order. The output file is opened only on the first write, and if GeneratorContext.tryCreate
 * returns null because the type already exists, every write is skipped.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper;

import com.google.gwt.core.ext.GeneratorContext;
import com.google.gwt.core.ext.TreeLogger;
import com.google.gwt.user.rebind.ClassSourceFileComposerFactory;
import com.google.gwt.user.rebind.SourceWriter;

import java.io.PrintWriter;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class ComposerHelper {

	private ClassSourceFileComposerFactory composer;
	private PrintWriter printWriter;
	private GeneratorContext context;
	private SourceWriter writer;
	private TreeLogger logger;
	private String packageName;
	private String simpleClassName;
	/**
	 * Method does not override equals, so the methods set keeps entries by identity and both
	 * getDetachedModel overloads survive.
	 */
	private Set<Clazz> innerClasses;
	private Set<Method> methods;
	private Set<Class<?>> imports;
	private Set<Field> fields;
	
	public ComposerHelper(GeneratorContext context, TreeLogger logger, String packageName, String simpleClassName) {
		composer = new ClassSourceFileComposerFactory(packageName, simpleClassName);
		this.context = context;
		this.logger = logger;
		this.packageName = packageName;
		this.simpleClassName = simpleClassName;
		methods = new LinkedHashSet<Method>();
		imports = new LinkedHashSet<Class<?>>();
		fields = new LinkedHashSet<Field>();
		innerClasses = new LinkedHashSet<Clazz>();
	}
	
	public String getCreatedClassName() {
		return composer.getCreatedClassName();
	}
	
	public void addImport(Class<?> importClass) {
		composer.addImport(importClass.getCanonicalName());
	}
	
	public void setSuperClass(String superClassName) {
		composer.setSuperclass(superClassName);
	}
	
	public void setSuperClass(Class<?> superClass) {
		composer.setSuperclass(superClass.getCanonicalName());
	}
	
	public void addInterface(Class<?> interfaceClass) {
		composer.addImplementedInterface(interfaceClass.getCanonicalName());	
	}
	
	private void write(String content) {
		// The source writer is created lazily here, so every import must reach the composer before
		// the first write.
		if (printWriter == null && writer == null) {
			printWriter = context.tryCreate(logger, packageName, simpleClassName);
			if (printWriter != null) {
				writer = composer.createSourceWriter(context, printWriter);
			}
			if (printWriter != null) {
				writer.indent();
			}
		}

		if (printWriter != null) {
			writer.println(content);
		}
	}
	
	public void addMethod(Method method,Class<?>... imports) {
		methods.add(method);
		this.imports.addAll(Arrays.asList(imports));
	}
	
	public void addInnerClass(Clazz clazz) {
		innerClasses.add(clazz);
	}
	
	public void addField(Field field) {
		fields.add(field);
	}
	
	/**
	 * Imports collected through addMethod are handed to the composer here, before the first write
	 * creates the source writer that uses them.
	 */
	public void commit() {
		for(Class<?> importClass : imports) {
			addImport(importClass);
		}
		write("\n");
		for(Field field : fields) {
			write(field.toString());
		}
		for(Method method : methods) {
			write(method.toString());
			write("\n");
		}
		for(Clazz clazz : innerClasses) {
			write(clazz.toString());
		}
		// When tryCreate returned null, no writer exists and there is nothing to commit.
		if (printWriter != null) {
			writer.commit(logger);
		}
	}

	public void addInterface(String typeName) {
		composer.addImplementedInterface(typeName);
		
	}
}
