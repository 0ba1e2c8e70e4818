/*
 * Buffers the parts of one generated GWT class and writes them out in a single commit. Callers set
 * the superclass, interfaces and imports on the wrapped ClassSourceFileComposerFactory, and
 * register fields, methods and inner classes, which are kept in insertion order. commit then adds
 * the buffered imports, lazily opens the output through the GeneratorContext, prints each member's
 * toString, and commits the writer. If the context refuses to create the type, every write is
 * silently skipped.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper;

import com.google.gwt.core.ext.GeneratorContext;
import com.google.gwt.core.ext.TreeLogger;
import com.google.gwt.user.rebind.ClassSourceFileComposerFactory;
import com.google.gwt.user.rebind.SourceWriter;

import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Iterator;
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
	 * These four sets hold members until commit; duplicates are collapsed by each element's
	 * equals.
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
	
	/**
	 * Goes straight to the composer, unlike imports passed to addMethod, which wait for commit.
	 */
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

	/**
	 * Opens the output on the first call only. tryCreate returns null when this type was already
	 * generated in the context, and then printWriter stays null and all later content is
	 * discarded.
	 */
	private void write(String content) {
		if (printWriter == null && writer == null) {
			printWriter = context.tryCreate(logger, packageName, simpleClassName);
			if(printWriter != null) {
				writer = composer.createSourceWriter(context, printWriter);
			}
			if(printWriter != null) {
				// Indents the class body once, so every member written afterwards sits one level
				// inside the class.
				writer.indent();
			}
		}
		if(printWriter != null) {
			writer.println(content);
		}
	}

	/**
	 * Imports the method needs are queued with it and reach the composer only during commit.
	 */
	public void addMethod(Method method, Class<?> ...imports) {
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
	 * Order matters: imports are added to the composer before the first write, because that write
	 * calls createSourceWriter, which emits the class header from the imports known at that
	 * moment.
	 */
	public void commit() {
		for (Iterator<Class<?>> importIt = imports.iterator(); importIt.hasNext();) {
			Class<?> importClass = importIt.next();
			addImport(importClass);
		}
		// This write opens the writer even when no members were registered, so an empty class is
		// still produced.
		write("\n");
		for (Iterator<Field> fieldIt = fields.iterator(); fieldIt.hasNext();) {
			Field field = fieldIt.next();
			write(field.toString());
		}
		// Each method is followed by a blank line; fields and inner classes are written back to
		// back.
		for (Iterator<Method> methodIt = methods.iterator(); methodIt.hasNext();) {
			Method method = methodIt.next();
			write(method.toString());
			write("\n");
		}
		for (Iterator<Clazz> clazzIt = innerClasses.iterator(); clazzIt.hasNext();) {
			Clazz clazz = clazzIt.next();
			write(clazz.toString());
		}
		// Skipped when tryCreate returned null, because writer was never created in that case.
		if (printWriter != null)
			writer.commit(logger);
	}

	public void addInterface(String typeName) {
		composer.addImplementedInterface(typeName);
	}
}
