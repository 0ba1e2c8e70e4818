/*
 * Generates, at GWT compile time, a subclass of the requested type named
 * <SimpleName>_ObservableProxy that implements IObservableProxy. setType has to be called before
 * generate, because generate reads the type at once. generate then emits four kinds of member: a
 * constructor that registers the handlers listed in the Observable annotation, an addHandler that
 * registers one handler for both MethodCalledEvent and SetterCalledEvent, a fireEvent that
 * forwards to the handler manager, and setter overrides that fire SetterCalledEvent. The emitted
 * code calls getHandlerManager() and getFields() without defining them, so the superclass it
 * extends has to supply both.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.rebind.observable;

import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.IObservableProxy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.annotation.Observable;
import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event.IObservableHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event.MethodCalledEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event.SetterCalledEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.annotation.Reflection;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.ComposerHelper;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.Field;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.JClassTypeHelper;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.JTypeHelper;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.Method;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.Visibility;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.reflection.ReflectionProxyGenerator;
import com.google.gwt.core.ext.Generator;
import com.google.gwt.core.ext.GeneratorContext;
import com.google.gwt.core.ext.TreeLogger;
import com.google.gwt.core.ext.UnableToCompleteException;
import com.google.gwt.core.ext.typeinfo.JClassType;
import com.google.gwt.core.ext.typeinfo.JField;
import com.google.gwt.event.shared.GwtEvent;

public class ObservableProxyGenerator extends Generator {

	/**
	 * Proxied type, supplied by setType and read by generate and overrideAllSetters.
	 */
	private JClassType type;

	private ComposerHelper composerHelper;

	private String simpleClassName;

	/**
	 * Null when the type has no Observable annotation; createConstructor then registers no
	 * handlers.
	 */
	private Observable observalbeAnnotation;

	/**
	 * When present, its skipFields list keeps the named fields from getting setter overrides.
	 */
	private Reflection reflectionAnnotation;

	@Override
	public String generate(TreeLogger logger, GeneratorContext context,
			String typeName) throws UnableToCompleteException {

		// The proxy goes in the type's own package; for example, a type Person yields
		// Person_ObservableProxy.
		this.simpleClassName = type.getSimpleSourceName() + "_ObservableProxy";
		this.composerHelper = new ComposerHelper(context, logger, type
				.getPackage().getName(), simpleClassName);

		composerHelper.setSuperClass(typeName);
		composerHelper.addInterface(IObservableProxy.class);

		// Both annotations are read before createConstructor and overrideAllSetters run, because
		// those methods read these fields.
		observalbeAnnotation = (Observable) type.getAnnotation(Observable.class);
		reflectionAnnotation = (Reflection) type.getAnnotation(Reflection.class);
		createConstructor();
		createAddHandlerMethod();
		createFireEventMethod();
		overrideAllSetters();
		composerHelper.commit();

		return composerHelper.getCreatedClassName();
	}

	private void createConstructor() {
		Method constructor = new Method(Visibility.PUBLIC, simpleClassName);
		if (observalbeAnnotation != null) {
			// add handler from the class definition
			for (Class<? extends IObservableHandler> clazz : observalbeAnnotation
					.handlers()) {
				// Each listed handler class becomes a "new X()" call in the emitted constructor,
				// so each one needs a no-argument constructor that the emitted code can reach.
				constructor.getBody().append(
						String.format("this.addHandler(new %s())", clazz
								.getCanonicalName()));
			}
		}
		composerHelper.addMethod(constructor);
	}

	private void createAddHandlerMethod() {
		Method addHandlerMethod = new Method(Visibility.PUBLIC, void.class,
				"addHandler");
		addHandlerMethod.isOverride(true);
		addHandlerMethod.addParameter(addHandlerMethod.new Parameter(
				IObservableHandler.class, "handler"));
		this.composerHelper.addImport(MethodCalledEvent.class);
		this.composerHelper.addImport(SetterCalledEvent.class);
		// Uses the accessor expression shared with ReflectionProxyGenerator, so one handler
		// manager carries both event types for the same handler.
		addHandlerMethod.getBody().append(
				ReflectionProxyGenerator.getHandlerManagerMethodName
						+ ".addHandler(MethodCalledEvent.TYPE,handler)");
		addHandlerMethod.getBody().append(
				ReflectionProxyGenerator.getHandlerManagerMethodName
						+ ".addHandler(SetterCalledEvent.TYPE,handler)");
		this.composerHelper.addMethod(addHandlerMethod);
	}

	private void overrideAllSetters() {
		JClassTypeHelper helper = new JClassTypeHelper(type);
		// Emits one setter override per field of the type, except final fields and fields listed
		// in skipFields.
		for (JField field : helper.getAllFields()) {

			if (this.ignoreField(field))
				continue;

			Field f = new Field(Visibility.PRIVATE, JTypeHelper.getClass(field
					.getType()), field.getName());
			f.setJtype(field.getType());

			Method setter = f.getSetter(true, true);

			composerHelper
					.addImport(com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.Field.class);

			// The emitted setter looks up the field's descriptor by field name in the map from
			// getFields(), then fires SetterCalledEvent with the setter's name and that
			// descriptor.
			setter.getBody().append(
					String.format(
							"Field field = (Field) getFields().get(\"%s\")",
							f.getName()));

			setter.getBody().append(
					"fireEvent(new SetterCalledEvent(\"" + setter.getName()
							+ "\",field))");

			composerHelper.addMethod(setter);

		}

	}

	/**
	 * return true if the current fields must be ignored (all final fields are
	 * ignored).
	 */
	private boolean ignoreField(JField field) {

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

	private void createFireEventMethod() {

		Method fireEventMethod = new Method(Visibility.PUBLIC, void.class,
				"fireEvent");
		fireEventMethod.isOverride(true);
		fireEventMethod.addParameter(fireEventMethod.new Parameter(
				GwtEvent.class, "event"));
		// Events go straight to the handler manager, so handlers added through addHandler receive
		// them.
		fireEventMethod.getBody().append(
				"this."
						+ ReflectionProxyGenerator.getHandlerManagerMethodName
						+ ".fireEvent(event)");
		this.composerHelper.addMethod(fireEventMethod);
	}

	public void setType(JClassType type) {
		this.type = type;
	}
}
