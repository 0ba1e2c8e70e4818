/*
 * Generates at GWT compile time a class that implements the requested interface and wraps one
 * instance of the model type named in its @BindedModelProxy annotation. generate resolves both
 * types, then the create methods add to one shared ComposerHelper a private model field, a getter,
 * a setter that casts, and six setFieldValue overloads, and commit writes the source. The create
 * methods read the instance fields that generate sets (composerHelper, bindedModelType), so they
 * only work when called from generate after those assignments.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.rebind.modelbinder;

import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.annotation.BindedModelProxy;
import com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper.ClassTypeHelper;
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
import com.google.gwt.core.ext.typeinfo.NotFoundException;

import org.apache.commons.lang.IllegalClassException;

public class BindedModelProxyGenerator extends Generator {

  private ComposerHelper composerHelper;
  private BindedModelProxy bindedModelProxyAnnotation;
  private String className;
  /** The binded model JClassType */
  private JClassType bindedModelType;
  /**
   * Represents the binded model field, so we can access it from all methods.
   */
  private Field bindedModelField;

  /* (non-Javadoc)
   * @see com.google.gwt.core.ext.Generator#generate(com.google.gwt.core.ext.TreeLogger, com.google.gwt.core.ext.GeneratorContext, java.lang.String)
   */
  public String generate(TreeLogger logger, GeneratorContext context,
      String typeName) throws UnableToCompleteException {
    try {
      JClassType type = context.getTypeOracle().getType(typeName);

      // For a requested interface Foo the class is Foo_BindedModelProxy, placed in Foo's package.
      className = type.getSimpleSourceName() + "_BindedModelProxy";
      composerHelper = new ComposerHelper(context, logger, type.getPackage()
          .getName(), className);
      // The requested type is added as an interface, so the generated class implements it rather
      // than extending it.
      composerHelper.addInterface(typeName);

      this.bindedModelProxyAnnotation = type
          .getAnnotation(BindedModelProxy.class);

      // IllegalClassException is unchecked and is not caught by the NotFoundException handler
      // below, so it leaves generate as is.
      if (this.bindedModelProxyAnnotation == null) {
        throw new IllegalClassException(type.getQualifiedSourceName()
            + " must be annotated with " + BindedModelProxy.class);
      }
      // getting the real binded model class type
      bindedModelType = context.getTypeOracle().getType(
          bindedModelProxyAnnotation.type().getCanonicalName());

      this.createBindedModelField();
      this.createGetBindedModelMethod();
      this.createSetBindedModelMethod();
      // Each overload gets its own body, filtered by field type in createSetFieldValue, so the
      // static type of the caller's value argument decides which fields that call can set.
      this.createSetFieldValue(Object.class);
      this.createSetFieldValue(Integer.class);
      this.createSetFieldValue(Long.class);
      this.createSetFieldValue(Float.class);
      this.createSetFieldValue(Double.class);
      this.createSetFieldValue(Boolean.class);
      composerHelper.commit();
    } catch (NotFoundException e) {
      e.printStackTrace();
      // A type unknown to the type oracle, whether the requested one or the annotation's model
      // type, ends generation with UnableToCompleteException.
      throw new UnableToCompleteException();
    }
    // GWT substitutes the class whose name is returned here for the requested type.
    return composerHelper.getCreatedClassName();
  }

  /**
   * Creates the field that will contain the binded model
   */
  private void createBindedModelField() {
    // The name bindedModel must match the literal text used in the generated bodies of
    // getBindedModel, setBindedModel and setFieldValue; renaming one means renaming all of them.
    bindedModelField = new Field(Visibility.PRIVATE,
        JTypeHelper.getClass(bindedModelType), "bindedModel");
    composerHelper.addField(bindedModelField);
  }

  /**
   * Creates the setBindedModel method, that sets the binded model
   */
  private void createSetBindedModelMethod() {
    Method setBindedModelMethod = new Method(Visibility.PUBLIC, void.class,
        "setBindedModel");
    // The parameter is Object and the body casts it to the model's qualified source name, so
    // passing any other type fails at runtime in the generated code with a ClassCastException.
    setBindedModelMethod.addParameter(setBindedModelMethod.new Parameter(
        Object.class, "model"));
    // we cast the given model
    setBindedModelMethod.getBody().append(
        String.format("this.bindedModel = (%s) model", bindedModelType.getQualifiedSourceName()));
    composerHelper.addMethod(setBindedModelMethod);
  }

  /**
   * Creates the getBindedModel method, that retreives the binded model
   */
  private void createGetBindedModelMethod() {
    Method getBindedModelMethod = new Method(Visibility.PUBLIC, Object.class,
        "getBindedModel");
    getBindedModelMethod.getBody().append("return this.bindedModel");
    composerHelper.addMethod(getBindedModelMethod);
  }

  /**
   * Creates the SetFieldValue method
   *
   * @param clazz
   *          the parameter type
   */
  private void createSetFieldValue(Class<?> clazz) {
    Method setFieldValueMethod = new Method(Visibility.PUBLIC, void.class,
        "setFieldValue");
    setFieldValueMethod.isOverride(true);
    setFieldValueMethod.addParameter(setFieldValueMethod.new Parameter(
        String.class, "name"));
    setFieldValueMethod.addParameter(setFieldValueMethod.new Parameter(clazz,
        "value"));

    JClassTypeHelper helper = new JClassTypeHelper(bindedModelType);
    // Each non-final model field adds at most one statement, because the first check continues and
    // the other two need fieldType to equal and to differ from clazz respectively.
    for (JField field : helper.getAllFields()) {
      if (ignoreField(field)) {
        continue;
      }
      // tmpField only serves to derive the setter name through getSetter; the parameterized flag
      // is carried over from the field's type.
      Field tmpField = new Field(Visibility.PRIVATE, JTypeHelper.getClass(field
          .getType()), field.getName(), field.getType().isParameterized());
      Class<?> fieldType = JTypeHelper.getClass(field.getType());
      Method setter = tmpField.getSetter(false, false);

      // When the overload type and the field type count as the same number type, the emitted line
      // is if (name.equals("count")) bindedModel.<setter>((<field type>)value) for a field named
      // count, with the cast to the field's declared type.
      if (ClassTypeHelper.isOfSameNumberType(clazz, fieldType)) {
        setFieldValueMethod.getBody().append(
            String.format(
                "if (name.equals(\"%s\")) bindedModel.%s((%s)value)", field
                    .getName(), setter.getName(), field.getType()
                    .getQualifiedSourceName()));
        continue;
      }
      if (fieldType == clazz) {
        setFieldValueMethod.getBody().append(
            String.format(
                "if (name.equals(\"%s\")) bindedModel.%s((%s)value)", field
                    .getName(), setter.getName(), field.getType()
                    .getQualifiedSourceName()));
      }
      // handling Object fields override
      if (clazz == Object.class && fieldType != clazz && !ClassTypeHelper.isPrimitive(fieldType)) {
        setFieldValueMethod.getBody().append(
            String.format(
                "if (name.equals(\"%s\")) bindedModel.%s((%s)value)", field
                    .getName(), setter.getName(), field.getType()
                    .getQualifiedSourceName()));
      }
    }
    composerHelper.addMethod(setFieldValueMethod);
  }

  /**
   * Final fields are skipped because generated code cannot assign them through a setter.
   */
  private boolean ignoreField(JField field) {
    return field.isFinal();
  }
}
