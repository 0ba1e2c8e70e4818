/*
 * Generates, while GWT compiles, a subclass of the requested type that implements IObservableProxy
 * and owns a HandlerManager for dispatching events. generate builds the class through
 * ComposerHelper. The constructor creates the manager and registers the handlers listed on the
 * type's Observable annotation. addHandler subscribes one handler to both MethodCalledEvent and
 * SetterCalledEvent, fireEvent forwards to the manager, and each field of the type gets an
 * overriding setter that fires a SetterCalledEvent. The builder methods share handlerManagerField
 * and composerHelper, so the constructor must be built first.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.rebind.observable;

import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.IObservableProxy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.annotation.Observable;
import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event.IObservableHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event.MethodCalledEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.event.SetterCalledEvent;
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
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerManager;

/**
 * setType must be called before generate, because generate reads type without a null check. The
 * other fields are overwritten on every generate call.
 */
public class ObservableProxyGenerator extends Generator {

	private JClassType type;
	private ComposerHelper composerHelper;
	private String simpleClassName;
	private Observable observalbeAnnotation;
	private Field handlerManagerField;

	@Override
	public String generate(TreeLogger logger, GeneratorContext context,
			String typeName) throws UnableToCompleteException {

		// For example, a type Person yields a generated class named Person_ObservableProxy in
		// Person's package.
		simpleClassName = type.getSimpleSourceName()
				+ "_ObservableProxy";

		composerHelper = new ComposerHelper(context,logger,type.getPackage()
				.getName(), simpleClassName);
		
		composerHelper.setSuperClass(typeName);
		 composerHelper.addInterface(IObservableProxy.class);

		observalbeAnnotation = (Observable) type
				.getAnnotation(Observable.class);

		// createConstructor assigns handlerManagerField, which the addHandler and fireEvent
		// builders read by name. Calling them before it would throw NullPointerException.
		createConstructor();
		createAddHandlerMethod();
		createFireEventMethod();
		overrideAllSetters();

		composerHelper.commit();
		return composerHelper.getCreatedClassName();
		
	}

	/**
	 * The manager is created with the proxy as its source before any handler is added, because
	 * each emitted addHandler call dereferences it.
	 */
	private void createConstructor() {
		Method constructor = new Method(Visibility.PUBLIC,
				simpleClassName);
		
		handlerManagerField = new Field(Visibility.PRIVATE, HandlerManager.class, "handlerManager" );
		constructor.getBody().instantiate(handlerManagerField,"this");
		
		composerHelper.addField(handlerManagerField);

		if (observalbeAnnotation != null) {
			Class<? extends IObservableHandler>[] handlers = observalbeAnnotation
					.handlers();
			for (Class<? extends IObservableHandler> clazz : handlers) {
				// Each handler class is instantiated by its canonical name with a no-argument
				// constructor, so every listed class needs one. With no annotation, no handlers
				// are registered.
				constructor.getBody().append("this.addHandler(new "+clazz.getCanonicalName()+"())");
			}
		}
		composerHelper.addMethod(constructor);

	}

	private void createAddHandlerMethod() {

		Method addHandlerMethod = new Method(Visibility.PUBLIC,void.class,"addHandler");
		addHandlerMethod.isOverride(true);
		addHandlerMethod.addParameter(addHandlerMethod.new Parameter(IObservableHandler.class,"handler"));

		composerHelper.addImport(MethodCalledEvent.class);
		composerHelper.addImport(SetterCalledEvent.class);
		// The same handler instance is registered under both event types, so it receives
		// method-call and setter-call events alike.
		addHandlerMethod.getBody().append(handlerManagerField.getName()+".addHandler(MethodCalledEvent.TYPE,handler)");
		addHandlerMethod.getBody().append(handlerManagerField.getName()+".addHandler(SetterCalledEvent.TYPE,handler)");

		composerHelper.addMethod(addHandlerMethod);

	}

	private void overrideAllSetters() {
		JClassTypeHelper helper = new JClassTypeHelper(type);

		for (JField field : helper.getAllFields()) {
			Field f = new Field(Visibility.PRIVATE,JTypeHelper.getClass(field.getType()),field.getName());
			f.setJtype(field.getType());
			Method setter = f.getSetter(true,true);
			// The import makes the short name Field in the emitted setter resolve to the uibinder
			// Field class rather than the rebind helper of the same name.
			composerHelper.addImport(com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.Field.class);
			// This generator emits no getFields method, so the superclass named by typeName must
			// supply it. The lookup key is the field's own name.
			setter.getBody().append(String.format("Field field = (Field) getFields().get(\"%s\")", f.getName()));
			// The event carries the setter's name together with the looked-up Field, which is null
			// when the map has no entry for that name.
			setter.getBody().append("fireEvent(new SetterCalledEvent(\""+setter.getName()+"\",field))");

			composerHelper.addMethod(setter);
		}

	}

	private void createFireEventMethod() {


		Method fireEventMethod = new Method(Visibility.PUBLIC,void.class,"fireEvent");
		fireEventMethod.isOverride(true);
		fireEventMethod.addParameter(fireEventMethod.new Parameter(GwtEvent.class,"event"));
		fireEventMethod.getBody().append("this."+handlerManagerField.getName()+".fireEvent(event)");

		composerHelper.addMethod(fireEventMethod);

	}

	public void setType(JClassType type) {
		this.type = type;

	}


}
