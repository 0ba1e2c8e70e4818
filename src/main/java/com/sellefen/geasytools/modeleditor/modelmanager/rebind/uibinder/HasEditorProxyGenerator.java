/*
 * Generates, for a type passed to GWT.create(), a subclass of that type that implements
 * IHasEditorProxy and wraps a HasEditorProxyImpl. generate names the class and creates the
 * ComposerHelper, then builds a constructor and a getEditor method before committing the source.
 * The constructor wires proxyImpl to an instance of the template class named in the type's @Editor
 * annotation. getEditor registers a label, position and instantiation handler for each
 * @Editor.Widget field and then delegates to proxyImpl. All working state lives in instance
 * fields, and setType must be called before generate.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.rebind.uibinder;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.HasEditorProxyImpl;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IHasEditorProxy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.ITemplate;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IWidgetInstantiationHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.annotation.Editor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.CheckBoxInstantiationHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.TextBoxInstantiationHandler;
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

/**
 * Will generate a HasEditorProxy class for the given
 * type.
 * <p>It will register an IWidgetInstantiationHandler where
 * program actions must be done, to create a REAL editor for
 * the given field.
 */
public class HasEditorProxyGenerator extends Generator {

	/**
	 * Created anew by each generate call; it collects the generated fields and methods, and commit
	 * writes the source.
	 */
	private ComposerHelper composerHelper;

	private JClassType type;

	private String className;

	/**
	 * Set by generateConstructor; getEditor's return statement reuses its name, so the constructor
	 * must be generated first.
	 */
	private Field proxyImplField;
	
	
	public String generate(TreeLogger logger, GeneratorContext context, String typeName) throws UnableToCompleteException {
		// The requested type becomes the superclass, so the generated proxy can stand in wherever
		// that type is expected.
		String superClassName = typeName;
		// For a type named Person, this yields Person_HasEditorProxy in the same package.
		className = type.getSimpleSourceName() + "_HasEditorProxy";
		composerHelper = new ComposerHelper(context, logger, type.getPackage().getName(), className);
		composerHelper.addInterface(IHasEditorProxy.class);
		composerHelper .setSuperClass(superClassName);

		generateConstructor();
		generateGetEditorMethod();

		composerHelper.commit();
		return composerHelper.getCreatedClassName();
	}

	private void generateConstructor() {
		proxyImplField = new Field(Visibility.PRIVATE, HasEditorProxyImpl.class, "proxyImpl");
		composerHelper.addField(proxyImplField);
		Method constructor = new Method(Visibility.PUBLIC, className);
		constructor.getBody().append("super()");
		// Creates proxyImpl, passing the proxy itself to it.
		constructor.getBody().instantiate(proxyImplField, "this");

		//load the template
		Editor editorAnnotation = (Editor) type.getAnnotation(Editor.class);
		// Without @Editor there is no template to load, so generation stops with an
		// IllegalStateException.
		if(editorAnnotation == null) {
			//SHOULD NEVER HAPPEN
			throw new IllegalStateException(type + " must be annotated with " + Editor.class);
		}
		// Canonical names are written in full, so the generated source needs no import for the
		// template class.
		constructor.getBody().append(String.format("%s template = new %s()", editorAnnotation.template().getCanonicalName(), editorAnnotation.template().getCanonicalName()));
		constructor.getBody().append("template.setEditorModel(this)");
		constructor.getBody().append("proxyImpl.setTemplate(template)");
		composerHelper.addMethod(constructor);

	}

	private void generateGetEditorMethod() {
		Method getEditorMethod = new Method(Visibility.PUBLIC, ITemplate.class, "getEditor");
		getEditorMethod.isOverride(true);
		getEditorMethod.addParameter(getEditorMethod.new Parameter(Object.class, "dataProvider"));

		JClassTypeHelper helper = new JClassTypeHelper(type);
		//loop in all fields of the type
		int cptPosition = 0;//position counter, incremented all time someone does not set its position
		for(JField field : helper.getAllFields()) {
			Editor.Widget widget = field.getAnnotation(Editor.Widget.class);
			if(widget != null) {
				getEditorMethod.getBody().append(String.format("proxyImpl.registerLabel(\"%s\",\"%s\")", field.getName(), widget.label()));
				int order = widget.order();
				// An order of -1 means unset. Such fields get 10000 plus the counter in field
				// order, so the third unordered field gets 10002. This places them after explicit
				// orders below 10000.
				if(order == -1) {
					//if not already set, we use a sequential id
					order = 10000+cptPosition++;
				}
				getEditorMethod.getBody().append(String.format("proxyImpl.registerPosition(\"%s\",%s)", field.getName(), order));
				
				Class<? extends IWidgetInstantiationHandler> ihClazz = widget.instantiationHandler();
				// The default value, the interface itself, means no handler was chosen, so one is
				// picked from the field's type.
				if(ihClazz == IWidgetInstantiationHandler.class) {
					ihClazz = getPrimitiveInstantiationHandler(JTypeHelper.getClass(field.getType()));
				}
				if(ihClazz == null) {
					throw new IllegalStateException("Instantiation handler is null for field " + field.getName());
				}

				// For a field named age, the local variable is ageinstantiationHandler.
				String iHVarName = field.getName() + "instantiationHandler";
				getEditorMethod.getBody().instantiate(ihClazz, iHVarName);
				getEditorMethod.getBody().append(iHVarName + ".setDataProvider(dataProvider)");
				getEditorMethod.getBody().append(iHVarName + ".setEditorModel(this)");
				// The handler is cast to the raw interface type before it is registered under the
				// field name.
				getEditorMethod.getBody().append(String.format("proxyImpl.registerWidgetInstantiationHandler(\"%s\",(%s)%s)", field.getName(), IWidgetInstantiationHandler.class.getCanonicalName(), iHVarName));
			}
		}
		// Returns the editor built by proxyImpl after all registrations above have been made.
		getEditorMethod.getBody().append(String.format("return %s.getEditor(dataProvider)", proxyImplField.getName()));
		composerHelper.addMethod(getEditorMethod);
	}

	/**
	 * Find the primitive widget instantiation handler
	 * associated to the given type.
	 * @param type field type
	 * @return primitive widget instantiation handler, or null if none matches
	 */
	private Class<? extends IWidgetInstantiationHandler<?>> getPrimitiveInstantiationHandler(Class<?> type) {
		// Booleans map to a check box, and strings and numbers map to a text box. Any other type,
		// such as char, gets null, which generateGetEditorMethod rejects.
		if(type == Boolean.class || type == boolean.class) {
			return CheckBoxInstantiationHandler.class;
		} else if(type == String.class) {
			return TextBoxInstantiationHandler.class;
		} else if(Number.class.isAssignableFrom(type) || type == int.class || type == long.class || type == double.class || type == float.class || type == short.class || type == byte.class) {
			return TextBoxInstantiationHandler.class;
		}
		return null;

	}

	/**
	 * Set the type passed to GWT.create() method.
	 * @param type source type from which generated proxy
	 * 				will be defined.
	 */
	public void setType(JClassType type) {
		// Read by generate and by both generation helpers.
		this.type = type;
	}
}
