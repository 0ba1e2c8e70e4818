/*
 * Generates, for a @Binder-annotated type, a subclass named with the suffix _Generated that copies
 * values between a watched model and a binded model. generate stores the annotation, the watched
 * model type and the ignored field names in instance fields, which the add methods then read, so
 * those methods must run after these assignments. bind copies watched values into the binded model
 * and initializeWatchedModel copies the other way; both use the same non-final, non-ignored fields
 * of the watched model and build getter and setter names through Utils. onInstantiation copies
 * nothing. Each of the three calls the superclass method first when the annotated type declares a
 * method with that name.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.rebind.modelbinder;

import com.sellefen.geasytools.modeleditor.modelmanager.client.Utils;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.annotation.Binder;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.ComposerHelper;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.JClassTypeHelper;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.Method;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.Visibility;
import com.google.gwt.core.ext.Generator;
import com.google.gwt.core.ext.GeneratorContext;
import com.google.gwt.core.ext.TreeLogger;
import com.google.gwt.core.ext.UnableToCompleteException;
import com.google.gwt.core.ext.typeinfo.JClassType;
import com.google.gwt.core.ext.typeinfo.JField;
import com.google.gwt.core.ext.typeinfo.NotFoundException;

import java.util.Arrays;
import java.util.List;

public class BinderGenerator extends Generator {

  private ComposerHelper composerHelper;
  private JClassTypeHelper typeHelper;
  private Binder binderAnnotation;
  private JClassType watchedModelType;
  private List<String> fieldsToIgnore;

  public String generate(TreeLogger logger, GeneratorContext context,
      String typeName) throws UnableToCompleteException {
    try {
      JClassType type = context.getTypeOracle().getType(typeName);

      composerHelper = new ComposerHelper(context, logger, type.getPackage()
          .getName(), type.getSimpleSourceName() + "_Generated");
      // typeHelper wraps the annotated type itself, which the add methods query to decide whether
      // to emit super calls.
      typeHelper = new JClassTypeHelper(type);
      composerHelper.setSuperClass(typeName);

      binderAnnotation = type.getAnnotation(Binder.class);
      // Without @Binder nothing is committed and the original name is returned, so GWT uses the
      // type unchanged.
      if (binderAnnotation == null) {
        return typeName;
      }

      watchedModelType = context.getTypeOracle().getType(
          binderAnnotation.watchedModel().getCanonicalName());

      // These names are matched exactly against field names in ignoreField.
      fieldsToIgnore = Arrays.asList(binderAnnotation
          .watchedModelIgnoredFields());

      this.addBindMethod();
      this.addInitializeWatchedModel();
      this.addOnInstantiationMethod();
      composerHelper.commit();
    } catch (NotFoundException e) {
      e.printStackTrace();
      throw new UnableToCompleteException();
    }
    return composerHelper.getCreatedClassName();
  }

  private void addBindMethod() {
    JClassTypeHelper helper = new JClassTypeHelper(watchedModelType);
    Method bindMethod = new Method(Visibility.PUBLIC, void.class, "bind");
    bindMethod.addParameter(bindMethod.new Parameter(binderAnnotation
        .watchedModel(), "watchedModel"));
    bindMethod.addParameter(bindMethod.new Parameter(binderAnnotation
        .bindedModel(), "modelToBind"));
    // if body's method contains super call it
    bindMethod.isOverride(true);
    // containsMethod is given only the method name, so a method with that name on the annotated
    // type triggers the super call whatever its parameters.
    if (typeHelper.containsMethod(bindMethod.getName())) {
      bindMethod.getBody().append(
          "super." + bindMethod.call("watchedModel", "modelToBind"));
    }

    // Only the watched model's fields are listed, so the generated source compiles only if the
    // binded model has a getter and setter with the same derived names for every field that is not
    // skipped.
    for (JField field : helper.getAllFields()) {

      if (this.ignoreField(field)) {
        continue;

      }
      // Both boolean and java.lang.Boolean are detected by comparing qualified source names,
      // letting Utils choose a different getter name form for them.
      boolean isBoolean = field.getType().getQualifiedSourceName().equals(
          boolean.class.getCanonicalName())
          || field.getType().getQualifiedSourceName().equals(
              Boolean.class.getCanonicalName());
      String getter = Utils.getGetterMethodByFieldName(field.getName(),
          isBoolean);
      String setter = Utils.getSetterMethodByFieldName(field.getName());

      // Each field yields one statement modelToBind.<setter>(watchedModel.<getter>()), added after
      // the optional super call.
      bindMethod.getBody().append(
          "modelToBind." + setter + "(watchedModel." + getter + "())");
    }
    composerHelper.addMethod(bindMethod);
  }

  private void addInitializeWatchedModel() {
    JClassTypeHelper helper = new JClassTypeHelper(watchedModelType);
    Method initializeMethod = new Method(Visibility.PUBLIC, void.class,
        "initializeWatchedModel");
    initializeMethod.addParameter(initializeMethod.new Parameter(binderAnnotation
        .watchedModel(), "watchedModel"));
    initializeMethod.addParameter(initializeMethod.new Parameter(binderAnnotation
        .bindedModel(), "modelToBind"));
    // if body's method contains super call it
    initializeMethod.isOverride(true);
    if (typeHelper.containsMethod(initializeMethod.getName())) {
      initializeMethod.getBody().append(
          "super." + initializeMethod.call("watchedModel", "modelToBind"));
    }

    for (JField field : helper.getAllFields()) {

      if (this.ignoreField(field)) {
        continue;

      }
      boolean isBoolean = field.getType().getQualifiedSourceName().equals(
          boolean.class.getCanonicalName())
          || field.getType().getQualifiedSourceName().equals(
              Boolean.class.getCanonicalName());
      String getter = Utils.getGetterMethodByFieldName(field.getName(),
          isBoolean);
      String setter = Utils.getSetterMethodByFieldName(field.getName());

      // The field list again comes from the watched model, but values are read from modelToBind
      // and written to watchedModel.
      initializeMethod.getBody().append(
          "watchedModel." + setter + "(modelToBind." + getter + "())");
    }
    composerHelper.addMethod(initializeMethod);
  }

  /**
   * Without a superclass method of this name the generated onInstantiation has an empty body.
   */
  private void addOnInstantiationMethod() {
    Method onInstantiationMethod = new Method(Visibility.PUBLIC, void.class,
        "onInstantiation");
    onInstantiationMethod.addParameter(onInstantiationMethod.new Parameter(binderAnnotation
        .watchedModel(), "watchedModel"));
    onInstantiationMethod.addParameter(onInstantiationMethod.new Parameter(binderAnnotation
        .bindedModel(), "modelToBind"));
    // if body's method contains super call it
    onInstantiationMethod.isOverride(true);
    if (typeHelper.containsMethod(onInstantiationMethod.getName())) {
      onInstantiationMethod.getBody().append(
          "super." + onInstantiationMethod.call("watchedModel", "modelToBind"));
    }

    composerHelper.addMethod(onInstantiationMethod);
  }

  /**
   * Will ignore final fields and the fields listed as ignored
   *
   * @param field
   *          the field
   */
  private boolean ignoreField(JField field) {
    // A field is skipped if its name appears in the annotation's list or if it is final.
    return fieldsToIgnore.contains(field.getName()) || field.isFinal();
  }

}
