/*
 * Generates a subclass of a @ModelBinder-annotated model that implements IWatchedModelProxy and
 * wires that model to a binder, a bound model and a bound-model proxy. The target type comes only
 * from setType, so setType has to be called before generate. generate adds the fields and
 * accessors, then builds a constructor, then declares an inner class annotated with
 * @BindedModelProxy and extends the constructor to create and fill it. The generated constructor
 * creates the binder through GWT.create, instantiates the bound model, calls
 * binder.onInstantiation, registers a BinderHandler and sets up the proxy. The bindedModel setter
 * asks the binder to initialize the watched model and passes the new model to the handler.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.rebind.modelbinder;

import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.BinderHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.IBindedModelProxy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.IBinder;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.IWatchedModelProxy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.annotation.BindedModelProxy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.annotation.Binder;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.annotation.ModelBinder;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.Annotation;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.Body;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.Clazz;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.ComposerHelper;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.Field;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.Method;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.Visibility;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.ext.Generator;
import com.google.gwt.core.ext.GeneratorContext;
import com.google.gwt.core.ext.TreeLogger;
import com.google.gwt.core.ext.UnableToCompleteException;
import com.google.gwt.core.ext.typeinfo.JClassType;
import com.google.gwt.core.ext.typeinfo.NotFoundException;

/**
 * Generate a watched model proxy class extending the annotated type
 * @see ModelBinder
 * 
 */
public class WatchedModelProxyGenerator extends Generator {

	/**
	 * Assigned only by setType, and generate dereferences it immediately.
	 */
	private JClassType type;
	private ComposerHelper composerHelper;
	private String simpleClassName;
	/**
	 * Kept for the error message in createContructor.
	 */
	private String realTypeName;

	private Method constructor;
	
	@Override
	public String generate(TreeLogger logger, GeneratorContext context, String typeName) throws UnableToCompleteException {
		
		realTypeName = typeName;
		
		try {
			// For a type Foo the generated class is Foo_WatchedModelProxy, a subclass of Foo in
			// Foo's package.
			simpleClassName = type.getSimpleSourceName() + "_WatchedModelProxy";
			composerHelper = new ComposerHelper(context, logger,type.getPackage().getName(), simpleClassName);
			composerHelper.setSuperClass(typeName);
			composerHelper.addInterface(IWatchedModelProxy.class);
			createFields();
			createContructor();
			// Must follow createContructor, because it appends statements to the constructor
			// Method that createContructor stores.
			createInnerBindedModelProxyInterface();
			composerHelper.commit();			
		} catch (NotFoundException e) {
			e.printStackTrace();
			throw new UnableToCompleteException();
		} catch (Exception e) { 
			e.printStackTrace();
			throw new UnableToCompleteException();
		}
		
		return composerHelper.getCreatedClassName();
	}
	
	private void createInnerBindedModelProxyInterface() throws NotFoundException {
				
		// No null checks here; this relies on createContructor having already thrown when either
		// annotation is missing.
		ModelBinder modelBinder = type.getAnnotation(ModelBinder.class);
		JClassType binderType  = type.getOracle().getType(modelBinder.binder().getCanonicalName());
		Binder binderAnnotation = binderType.getAnnotation(Binder.class);
		// For bound model Person and type Form the inner class is named PersonFormProxy.
		Clazz clazz = new Clazz(Visibility.PUBLIC, binderAnnotation.bindedModel().getSimpleName() + type.getSimpleSourceName() + "Proxy",true);
		clazz.addSuperClass(IBindedModelProxy.class);
		Annotation bindedModelProxyAnnotation = new Annotation(BindedModelProxy.class.getCanonicalName());
		// Supplies the model class that BindedModelProxyGenerator reads from type() when it builds
		// the proxy.
		bindedModelProxyAnnotation.addParameter("type="+binderAnnotation.bindedModel().getCanonicalName()+".class");
		clazz.addAnnotation(bindedModelProxyAnnotation);
		composerHelper.addInnerClass(clazz);
		// These lines land after the addHandler call, so the proxy is created last in the
		// constructor.
		constructor.getBody().append(String.format("this.bindedModelProxy = GWT.create(%s.class)",clazz.getName()));
		constructor.getBody().append("this.bindedModelProxy.setBindedModel(bindedModel)");
		
	}

	/**
	 * Set the current JClassType. 
	 * @param type
	 */
	public void setType(JClassType type){
		this.type = type;
	}
	
	private void createFields() {

		Field binderField = new Field(Visibility.PRIVATE,IBinder.class,"binder");
		Field bindedModelField = new Field(Visibility.PRIVATE,Object.class,"bindedModel");
		Field bindedModelProxyField = new Field(Visibility.PRIVATE,IBindedModelProxy.class,"bindedModelProxy");
		
		composerHelper.addField(binderField);
		composerHelper.addField(bindedModelField);
		composerHelper.addField(bindedModelProxyField);
		
		Method binderFieldGetter = binderField.getGetter(true);
		Method bindedModelGetter = bindedModelField.getGetter(true);
		
		// The binder field has only a getter; bindedModel gets both a getter and a setter.
		Method bindedModelSetter = bindedModelField.getSetter(true,false);
		Method bindedModelProxyGetter = bindedModelProxyField.getGetter(true); 
		
		// Refers to binderHandler, a field that createContructor adds later, which the generated
		// class declares all the same.
		bindedModelSetter.getBody().append("this.binderHandler.setBindedModel(bindedModel)");
		// Prepended, so the binder initializes the watched model before the rest of the setter
		// body runs, and the handler update runs last.
		bindedModelSetter.getBody().prepend("this."+binderField.getName()+"."+"initializeWatchedModel(this,"+bindedModelField.getName()+")");

		
		composerHelper.addMethod(binderFieldGetter);
		composerHelper.addMethod(bindedModelGetter);
		composerHelper.addMethod(bindedModelSetter);
		composerHelper.addMethod(bindedModelProxyGetter);
		
		
	}

	private void createContructor() throws Exception {
		
		Field binderHandlerField = new Field(Visibility.PRIVATE,BinderHandler.class,"binderHandler");
		composerHelper.addField(binderHandlerField);
		
		// Built with a name but no return type, making it a constructor for the generated class.
		constructor = new Method(Visibility.PUBLIC,simpleClassName);
		Body body = new Body();
		ModelBinder modelBinder = type.getAnnotation(ModelBinder.class);
		
		if(modelBinder == null) throw new IllegalStateException(realTypeName + " must be annotatated with " +ModelBinder.class);
		
		// Needed because the generated statements call GWT.create unqualified.
		composerHelper.addImport(GWT.class);
		JClassType binderType  = type.getOracle().getType(modelBinder.binder().getCanonicalName());
		Binder binderAnnotation = binderType.getAnnotation(Binder.class)	;
		
		if(binderAnnotation == null) throw new IllegalStateException(binderType + " must be annotated with " + Binder.class);
		
		body.append("this.binder = GWT.create("+modelBinder.binder().getCanonicalName()+".class)");
		
		// The generated code uses new, so the bound model class must have a no-argument
		// constructor that this class can reach.
		body.append("this.bindedModel = new "+binderAnnotation.bindedModel().getCanonicalName()+"()");
		
		// The binder sees the new bound model before the handler exists.
		body.append("this.binder.onInstantiation(this,this.bindedModel)");
		
		composerHelper.addImport(Object.class);
		
		// Builds binderHandler from this, binder and bindedModel, in that order.
		body.instantiate(binderHandlerField, "this","binder","bindedModel");
		
		// addHandler is called on this, so the annotated supertype must provide it.
		body.append("this.addHandler(binderHandler)");
		
		constructor.setBody(body);
		composerHelper.addMethod(constructor);
		
	}
}
