/*
 * Generates a subclass of a @ModelBinder-annotated model type, named <Simple>_WatchedModelProxy,
 * that implements IWatchedModelProxy. setType must be called before generate, because generate
 * reads the type field without setting it. The generated constructor creates the binder through
 * GWT.create, a new binded model instance, calls binder.onInstantiation, builds a BinderHandler
 * and registers it with addHandler, then creates an inner @BindedModelProxy interface through
 * GWT.create and hands it the binded model. createContructor must run before
 * createInnerBindedModelProxyInterface, since the latter appends to the constructor it stores.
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

public class WatchedModelProxyGenerator extends Generator {

  private JClassType type;
  private ComposerHelper composerHelper;
  private String simpleClassName;
  private String realTypeName;
  private Method constructor;

  public String generate(TreeLogger logger, GeneratorContext context,
      String typeName) throws UnableToCompleteException {
    // realTypeName is only used in the error message when @ModelBinder is missing.
    this.realTypeName = typeName;
    try {
      simpleClassName = type.getSimpleSourceName() + "_WatchedModelProxy";

      composerHelper = new ComposerHelper(context, logger, type.getPackage()
          .getName(), simpleClassName);
      // The generated constructor calls this.addHandler, which must resolve on this superclass or
      // its interfaces.
      composerHelper.setSuperClass(typeName);
      composerHelper.addInterface(IWatchedModelProxy.class);

      // generate members
      this.createFields();

      // create constructor
      this.createContructor();

      // add interface for bindedModelProxy
      this.createInnerBindedModelProxyInterface();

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

  private void createInnerBindedModelProxyInterface()
      throws NotFoundException {
    // No null check is needed here because createContructor has already thrown if @ModelBinder or
    // @Binder is missing.
    ModelBinder modelBinder = type.getAnnotation(ModelBinder.class);
    JClassType binderType = type.getOracle()
        .getType(modelBinder.binder().getCanonicalName());
    Binder binderAnnotation = binderType.getAnnotation(Binder.class);
    // For a binded model Person and a watched type Form, the inner type is named PersonFormProxy.
    Clazz clazz = new Clazz(Visibility.PUBLIC, binderAnnotation.bindedModel()
        .getSimpleName()
        + type.getSimpleSourceName() + "Proxy", true);
    clazz.addSuperClass(IBindedModelProxy.class);

    Annotation bindedModelProxyAnnotation = new Annotation(
        BindedModelProxy.class.getCanonicalName());
    // The type parameter lets BindedModelProxyGenerator find the concrete model class when
    // GWT.create is later run on this inner interface.
    bindedModelProxyAnnotation.addParameter("type="
        + binderAnnotation.bindedModel().getCanonicalName() + ".class");
    clazz.addAnnotation(bindedModelProxyAnnotation);
    composerHelper.addInnerClass(clazz);
    // These statements go to the end of the constructor, after bindedModel has been assigned, so
    // setBindedModel receives the new instance.
    constructor.getBody().append(
        String.format("this.bindedModelProxy = GWT.create(%s.class)", clazz
            .getName()));
    constructor.getBody().append(
        "this.bindedModelProxy.setBindedModel(bindedModel)");
  }

  /**
   * Creates all private fields
   */
  private void createFields() {
    Field binderField = new Field(Visibility.PRIVATE, IBinder.class, "binder");
    Field bindedModelField = new Field(Visibility.PRIVATE, Object.class,
        "bindedModel");
    Field bindedModelProxyField = new Field(Visibility.PRIVATE,
        IBindedModelProxy.class, "bindedModelProxy");

    composerHelper.addField(binderField);
    composerHelper.addField(bindedModelField);
    composerHelper.addField(bindedModelProxyField);

    // creating setter and getter
    Method binderFieldGetter = binderField.getGetter(true);
    Method bindedModelGetter = bindedModelField.getGetter(true);
    Method bindedModelSetter = bindedModelField.getSetter(true, false);

    Method bindedModelProxyGetter = bindedModelProxyField.getGetter(true);

    Body bindedModelSetterBody = bindedModelSetter.getBody();
    // binderHandler is added as a field only by createContructor; this generated text refers to it
    // by name and compiles only because both methods run for the same composer.
    bindedModelSetterBody.append("this.binderHandler.setBindedModel("
        + bindedModelField.getName() + ")");

    // the watched model is initialized before the handler is updated
    bindedModelSetterBody.prepend("this." + binderField.getName() + "."
        + "initializeWatchedModel(this," + bindedModelField.getName() + ")");

    // adding methods
    composerHelper.addMethod(binderFieldGetter);
    composerHelper.addMethod(bindedModelGetter);
    composerHelper.addMethod(bindedModelSetter);
    composerHelper.addMethod(bindedModelProxyGetter);

  }

  private void createContructor() throws Exception {

    Field binderHandlerField = new Field(Visibility.PRIVATE,
        BinderHandler.class, "binderHandler");
    composerHelper.addField(binderHandlerField);

    // This Method form, with only a visibility and the class name, produces the constructor.
    constructor = new Method(Visibility.PUBLIC, simpleClassName);

    Body body = new Body();

    // getting the interface to implement
    ModelBinder modelBinder = (ModelBinder) type
        .getAnnotation(ModelBinder.class);
    if (modelBinder == null) {
      throw new IllegalStateException(realTypeName + " must be annotatated with "
          + ModelBinder.class);
    }

    // Binder instanciate
    composerHelper.addImport(GWT.class);
    JClassType binderType = type.getOracle().getType(modelBinder
        .binder().getCanonicalName());
    Binder binderAnnotation = binderType.getAnnotation(Binder.class);
    if (binderAnnotation == null) {
      throw new IllegalStateException(binderType + " must be"
          + " annotated with " + Binder.class);
    }

    // Creating the binder through GWT.create lets BinderGenerator substitute its generated
    // _Generated subclass.
    body.append("this.binder = GWT.create("
        + modelBinder.binder().getCanonicalName() + ".class)");

    // at this stage
    // bindedModel is a new instance of binderAnnotation.bindedModel()

    body.append("this.bindedModel = new "
        + binderAnnotation.bindedModel().getCanonicalName() + "()");

    // onInstantiation runs once bindedModel is assigned but before binderHandler exists, so binder
    // code cannot rely on the handler yet.
    body.append("this.binder.onInstantiation(this,this.bindedModel)");
    composerHelper.addImport(Object.class);

    // instanciate the binderHandler

    body.instantiate(binderHandlerField, "this", "binder", "bindedModel");

    // add binderHandler handler
    body.append("this.addHandler(binderHandler)");

    // createInnerBindedModelProxyInterface later appends two more statements to this constructor
    // after addHandler.
    this.constructor.setBody(body);
    composerHelper.addMethod(constructor);
  }

  /**
   * Set the class type
   *
   * @param type
   *          the classType
   */
  public void setType(JClassType type) {
    // Must be called before generate, which reads this field for every lookup.
    this.type = type;
  }

}
