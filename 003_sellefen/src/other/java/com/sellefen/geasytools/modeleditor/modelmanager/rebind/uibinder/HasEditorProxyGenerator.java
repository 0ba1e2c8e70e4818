/*
 * Generates at GWT rebind time a subclass of the requested type that implements IHasEditorProxy
 * and hands editor building to a private HasEditorProxyImpl. generate names the class, builds it
 * through ComposerHelper with a constructor and a getEditor method, commits it and returns its
 * name. The constructor creates an instance of the @Editor template class, points it back at the
 * generated object and gives it to the proxy. getEditor registers a label, a position and an
 * instantiation handler for each field carrying Editor.Widget, then returns the proxy's editor for
 * the given data provider.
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
import com.google.gwt.dev.util.collect.HashSet;

public class HasEditorProxyGenerator extends Generator {

	private ComposerHelper composerHelper;
	
	/**
	 * Set through setType; generate dereferences it at once, so setType must be called before
	 * generate.
	 */
	private JClassType type;
	private String className;
	private JClassTypeHelper helper;
	/**
	 * Created by generateConstructor and read by generateGetEditorMethod for the final return
	 * statement, so the constructor step has to run first.
	 */
	private Field proxyImplField;

	@SuppressWarnings("unchecked")
	@Override
	public String generate(TreeLogger logger, GeneratorContext context,
			String typeName) throws UnableToCompleteException {
		
		String superClassName = typeName;
		
		// A type named Person yields Person_HasEditorProxy in Person's package, extending the type
		// named by typeName.
		className = type.getSimpleSourceName() + "_HasEditorProxy";
		composerHelper = new ComposerHelper(context,logger,type.getPackage().getName(),className);
		composerHelper.addInterface(IHasEditorProxy.class);
		composerHelper.setSuperClass(superClassName);
		
		helper = new JClassTypeHelper(type);
		
		generateConstructor();
		generateGetEditorMethod();
		
		composerHelper.commit();
		
		return composerHelper.getCreatedClassName();
	}
	
	private void generateConstructor(){

		proxyImplField = new Field(Visibility.PRIVATE, HasEditorProxyImpl.class, "proxyImpl");
		composerHelper.addField(proxyImplField);
		
		Method constructor = new Method(Visibility.PUBLIC,className);
		constructor.getBody().append("super()");
		constructor.getBody().instantiate(proxyImplField,"this");

		// Checked after two constructor statements are already queued; a missing @Editor throws
		// IllegalStateException before the constructor is added or anything is committed.
		Editor editorAnnotation = type.getAnnotation(Editor.class);
		if(editorAnnotation == null){
			throw new IllegalStateException(type+" must be annotated with "+Editor.class);
		}
		
		// The generated new expression requires the template class to have an accessible
		// no-argument constructor.
		constructor.getBody().append(String.format(
				"%s template = new %s()",
				editorAnnotation.template().getCanonicalName(),
				editorAnnotation.template().getCanonicalName()
		));
		constructor.getBody().append(String.format("template.setEditorModel(this)"));
		constructor.getBody().append(String.format("proxyImpl.setTemplate(template)"));

		composerHelper.addMethod(constructor);
	}
	
	private void generateGetEditorMethod(){
		Method getEditorMethod = new Method(Visibility.PUBLIC,ITemplate.class,"getEditor");
		getEditorMethod.isOverride(true);
		
		getEditorMethod.addParameter(getEditorMethod.new Parameter(Object.class, "dataProvider"));
	
		JClassTypeHelper helper = new JClassTypeHelper(type);
		
		
		new HashSet<String>();
		
		for(JField field : helper.getAllFields()){
			
			//try to get the widget annotation
			Editor.Widget widget = field.getAnnotation(Editor.Widget.class);
			if(widget != null){
				//register the label
				getEditorMethod.getBody().append(String.format(
						"proxyImpl.registerLabel(\"%s\",\"%s\")",
						field.getName(),
						widget.label()
				));
				
				//Resolve the position: no explicit order gets a random one
				int order = widget.order();
				// -1 means no explicit order; Math.random()*10000 then gives 0 to 9999, e.g.
				// 0.4321 becomes 4321, so such positions change between compilations and may
				// collide.
				if(order == -1){
					order = (int)(Math.random()*10000);
				}
				
				//register the position
				getEditorMethod.getBody().append(String.format(
						"proxyImpl.registerPosition(\"%s\",%s)",
						field.getName(),
						order
				));
				
				Class<? extends IWidgetInstantiationHandler> ihClazz = widget.instantiationHandler();
				
				// The interface itself is the annotation's default value, meaning a handler is
				// chosen from the field's type instead.
				if(ihClazz == IWidgetInstantiationHandler.class){
					ihClazz = getPrimitiveInstantiationHandler(JTypeHelper.getClass(field.getType()));
				}
				
				// Reached for field types with no default handler, such as char or any object type
				// other than String and Number subclasses.
				if(ihClazz == null){
					throw new IllegalStateException("Instantiation handler is null for field "+field.getName());
				}
				

				// A field named age gives the local variable ageinstantiationHandler, which keeps
				// names unique per field within the generated method.
				String iHVarName = field.getName()+"instantiationHandler";
				
				getEditorMethod.getBody().instantiate(ihClazz, iHVarName);
				
				getEditorMethod.getBody().append(iHVarName+".setDataProvider(dataProvider)");
				getEditorMethod.getBody().append(iHVarName+".setEditorModel(this)");

				getEditorMethod.getBody().append(String.format(
						"proxyImpl.registerWidgetInstantiationHandler(\"%s\",(%s)%s)",
						field.getName(),
						IWidgetInstantiationHandler.class.getCanonicalName(),
						iHVarName
				));
			}
		}

		// Emitted after every registration so proxyImpl holds all labels, positions and handlers
		// before it builds the editor.
		getEditorMethod.getBody().append(String.format(
				"return %s.getEditor(dataProvider)",
				proxyImplField.getName()
		));
		
		composerHelper.addMethod(getEditorMethod);
	}
	
	
	
	/**
	 * Boolean types map to a check box; String and numeric types, primitive or Number subclasses,
	 * map to a text box; anything else maps to null.
	 */
	private Class<? extends IWidgetInstantiationHandler> getPrimitiveInstantiationHandler(Class<?> type){
		if(type == Boolean.class || type == boolean.class){
			return CheckBoxInstantiationHandler.class;
		}else if(type == String.class){
			return TextBoxInstantiationHandler.class;
		}else if(Number.class.isAssignableFrom(type) || type == int.class || type == long.class || type == double.class || type == float.class || type == short.class || type == byte.class){
			return TextBoxInstantiationHandler.class;
		}
		return null;
	}

	public void setType(JClassType type) {
		this.type = type;
	}

}
