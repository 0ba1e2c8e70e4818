/*
 * Writes, at GWT compile time, a subclass of a requested model type named after it plus
 * "_ModelProxy" that also implements ModelProxy. The generated constructor registers the
 * proxy-to-model class mapping and an undo/redo subscription, then records a first history
 * snapshot. Each one-argument set/add/remove method found up the hierarchy is overridden to notify
 * method observers before and after the super call and to snapshot history in between. The first
 * copy method is overridden to notify copy handlers. getFields exposes every declared field as a
 * Field carrying its current getter value and a setter callback.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.rebind;

import com.sellefen.geasytools.modeleditor.modelmanager.client.HistoryManager;
import com.sellefen.geasytools.modeleditor.modelmanager.client.MethodObserver;
import com.sellefen.geasytools.modeleditor.modelmanager.client.ModelProxy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.ModelRegistry;
import com.sellefen.geasytools.modeleditor.modelmanager.client.ObservableManager;
import com.sellefen.geasytools.modeleditor.modelmanager.client.Utils;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.Field;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.SetterHandler;
import com.google.gwt.core.ext.Generator;
import com.google.gwt.core.ext.GeneratorContext;
import com.google.gwt.core.ext.TreeLogger;
import com.google.gwt.core.ext.UnableToCompleteException;
import com.google.gwt.core.ext.typeinfo.JClassType;
import com.google.gwt.core.ext.typeinfo.JField;
import com.google.gwt.core.ext.typeinfo.JMethod;
import com.google.gwt.core.ext.typeinfo.JParameter;
import com.google.gwt.core.ext.typeinfo.JPrimitiveType;
import com.google.gwt.core.ext.typeinfo.JType;
import com.google.gwt.core.ext.typeinfo.TypeOracle;
import com.google.gwt.user.rebind.ClassSourceFileComposerFactory;
import com.google.gwt.user.rebind.SourceWriter;

import java.io.PrintWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class ModelProxyGenerator extends Generator {

	/**
	 * For example, a model Person in package p yields p.Person_ModelProxy.
	 */
	private String CLASS_NAME_SUFFIX = "_ModelProxy";
	
	@Override
	public String generate(TreeLogger logger, GeneratorContext context,
			String typeName) throws UnableToCompleteException {

		TypeOracle oracle = context.getTypeOracle();

		try {
			JClassType type = oracle.getType(typeName);
			String packageName = type.getPackage().getName();
			String simpleName = type.getSimpleSourceName()+CLASS_NAME_SUFFIX;
			ClassSourceFileComposerFactory composer = new ClassSourceFileComposerFactory(
					packageName, simpleName);

			// Imports
			composer.addImport(ObservableManager.class.toString().replace("class", ""));
			composer.addImport(HistoryManager.class.toString().replace("class", ""));
			composer.addImport(ModelRegistry.class.toString().replace("class", ""));
			composer.addImport(MethodObserver.class.toString().replace("interface", ""));
			composer.addImport(Field.class.toString().replace("class", ""));
			composer.addImport(SetterHandler.class.toString().replace("interface", ""));
			// toString of a nested type separates it from its outer type with "$", which is
			// replaced by "." for a source import.
			composer.addImport(HistoryManager.ICopyHandler.class.toString().replace("interface", "").replace("$", "."));
			composer.addImport(HashMap.class.toString().replace("class", ""));
			composer.addImport(Utils.class.toString().replace("class", ""));
			composer.addImport(List.class.toString().replace("interface", ""));


			// Passed to addFieldImports so that fields of Collection subtypes get no import.
			JClassType lt_type = oracle.getType("java.util.Collection");
			addFieldImports(composer,type,lt_type);

			// Extending the model lets the proxy stand in for it and delegate through super calls.
			composer.setSuperclass(type.getQualifiedSourceName());
			//end imports
			composer.addImplementedInterface(ModelProxy.class.toString().replace("interface", ""));

			PrintWriter printWriter = context.tryCreate(logger,
					composer.getCreatedPackage(),
					composer.getCreatedClassShortName());

			// tryCreate returns null when this class was already written during the compilation,
			// so only its name is returned.
			if (printWriter == null) {
				return composer.getCreatedClassName();
			}


			SourceWriter writer = composer.createSourceWriter(context,
					printWriter);

			//Contructeur
			writer.indent();
			writer.println(
					"public "+type.getSimpleSourceName()+CLASS_NAME_SUFFIX+"(){"
					+"ModelRegistry.getInstance().addProxyMappedType(this.getClass(),"+type.getSimpleSourceName()+".class);\n"
					+"HistoryManager.getInstance().addUndoRedoSuscriber(this);\n"
					);
			writer.println("this.historize();");
			writer.println("}");			
			//End constructeur

			
			// GWT reuses one generator instance, so what was generated is tracked per proxy. A
			// method overridden in a subclass is met again in its superclass and is skipped there.
			boolean createdCopyMethod = false;
			HashSet<String> wrapped = new HashSet<String>();
			JClassType t = type;
			while (t != null) {
				for (JMethod m : t.getMethods()){
					// Only the first copy method met, starting from the most derived class, is
					// overridden. It assumes copy has at least one parameter, passes the first
					// parameter to super, then calls onCopy on each handler registered for this
					// proxy.
					if (m.getName().equals("copy") && !createdCopyMethod){
						writer.println("@Override");
						writer.println(m.toString()+"{");
						writer.println("super."+m.getName()+"("+m.getParameters()[0].getName()+");");
						writer.println("List<ICopyHandler> ch = HistoryManager.getInstance().getCopyHandlers(this);");
						writer.println("if (ch!=null) for(ICopyHandler c:ch){c.onCopy(this);}");
						writer.println("}");						
						createdCopyMethod = true;
					}
					if ((isSetter(m) || isAdder(m) || isRemover(m))
							&& wrapped.add(m.getName()+"("+m.getParameters()[0].getType().getErasedType().getQualifiedSourceName()+")")){
						StringBuilder parameters = new StringBuilder();
						int cpt=0;
						// Only one-argument methods reach here, so this produces a single name,
						// e.g. "value".
						for(JParameter p:m.getParameters()){
							parameters.append(p.getName());
							if (m.getParameters().length>++cpt) parameters.append(",");
						}
						writer.println("@Override");
						writer.println(m.toString()+"{");
						// Observers registered for this method name and observers registered for
						// the whole proxy are both called before and after the super call; the
						// history snapshot is taken before the after-notifications.
						writer.println("List<MethodObserver> observersS = ObservableManager.getInstance().getMethodObservers(this,\""+m.getName()+"\");");
						writer.println("List<MethodObserver> observersG = ObservableManager.getInstance().getMethodObservers(this);");
						writer.println("if (observersS!=null) for(MethodObserver o:observersS){o.beforeMethodCalled(this,"+parameters.toString()+");"+"}");
						writer.println("if (observersG!=null) for(MethodObserver o:observersG){o.beforeMethodCalled(this,"+parameters.toString()+");"+"}");
						if(!m.getReturnType().getParameterizedQualifiedSourceName().equals("void")){
							// The result is declared by its simple name, which relies on the
							// field-type imports added earlier.
							writer.print(m.getReturnType().getSimpleSourceName()+" result = ");							
						}
						writer.println("super."+m.getName()+"("+parameters.toString()+");");
						writer.println("this.historize();");
						writer.println("if (observersS!=null) for(MethodObserver o:observersS){o.afterMethodCalled(this,"+parameters.toString()+");"+"}");
						writer.println("if (observersG!=null) for(MethodObserver o:observersG){o.afterMethodCalled(this,"+parameters.toString()+");"+"}");
						if(!m.getReturnType().getParameterizedQualifiedSourceName().equals("void")){
							writer.println("return result;");							
						}
						writer.println("}");
						
					}
				}
				// Walking up the superclasses means inherited mutators are wrapped too.
				t = t.getSuperclass();
			}
			
			writer.println("@Override");
			// The generated historize stores a clone of the current state in HistoryManager.
			writer.println("public void historize(){");
			generateCloneMethods(writer,type);
			writer.println("}");
			writer.println("@Override");
			// The generated detach returns getClone cast to the model type.
			writer.println("public Object detach(){");
			generateDetachMethods(writer,type);
			writer.println("}");			
			
			writer.println("@Override");
			writer.println("public HashMap<String,Field> getFields(){");
			writer.println("HashMap<String,Field> fields = new HashMap<String,Field>();");
			
			// The counter runs on across classes, so local names f0, f1 and so on stay unique
			// within the generated method; the extra increment per class only skips a number.
			int ccmpt=0;
			JClassType tc = type;
        	while (tc != null) {
        		// Stopping at Object keeps its members out of the map.
        		if (tc.getSimpleSourceName().equals("Object")){
        			break;
        		}
        		for (JField lf : tc.getFields()){
        			// For example, a String field name in Person becomes: Field f0 = new
        			// Field("name", java.lang.String.class, p.Person.class).
        			writer.println("Field f"+ccmpt+" = new Field(\""+lf.getName()+"\","+lf.getType().getQualifiedSourceName()+".class,"+lf.getEnclosingType().getQualifiedSourceName()+".class);");
        				// Only primitive boolean maps to "Boolean"; a boxed Boolean yields
        				// "java.lang.Boolean" and takes the plain getter form.
        				if(getTypeNameAsObject(lf.getType()).equals("Boolean")){
        					writer.println("f"+ccmpt+".setFieldValue("+Utils.getGetterMethodByFieldName(lf.getName(), true)+"());");        				
        				}else{
        					writer.println("f"+ccmpt+".setFieldValue("+Utils.getGetterMethodByFieldName(lf.getName(), false)+"());");
        				}
        			writer.println("f"+ccmpt+".setEnclosingObject(this);");
        			// The handler casts the Object to the boxed type, e.g. (Integer)value for an
        			// int field, which is unboxed into the setter call.
        			writer.println("f"+ccmpt+".setSetterHandler(new SetterHandler(){public void setValue(Object value){"
        					+Utils.getSetterMethodByFieldName(lf.getName())+"((" +getTypeNameAsObject(lf.getType())+")value);  }});");
        			// Superclass fields are put later, so a superclass field with the same name
        			// replaces the subclass entry.
        			writer.println("fields.put(\""+lf.getName()+"\",f"+ccmpt+");");
        			ccmpt++;
        		}
        		ccmpt++;
        		tc=tc.getSuperclass();
        	}
        	writer.println("return fields;");
			writer.println("}");
			
			writer.outdent();
			writer.commit(logger);

			return composer.getCreatedClassName();
		} catch (Exception e) {
			// Any failure is logged with the type name and rethrown as UnableToCompleteException,
			// which tells GWT that generation failed.
			logger.log(TreeLogger.ERROR, "Could not generate code for:"
					+ typeName, e);
			throw new UnableToCompleteException();
		}
	}

	private void generateCloneMethods(SourceWriter writer, JClassType classType) {
		writer.println("HistoryManager.getInstance().addModelToHistory(this,this.getClone());");
	}
	
	private void generateDetachMethods(SourceWriter writer, JClassType classType) {
		writer.println(classType.getSimpleSourceName()+" clone = ("+classType.getSimpleSourceName()+") this.getClone();");
		writer.println("return clone;");
	}

	/**
	 * Any name starting with "set" and taking exactly one parameter counts, including names such
	 * as settings(x).
	 */
	private boolean isSetter(JMethod m){
		if (m.getName().startsWith("set")){
			if (m.getParameters().length == 1){
				return true;
			}
		}
		return false;
	}
	
	private boolean isAdder(JMethod m){
		if (m.getName().startsWith("add")){
			if (m.getParameters().length == 1){
				return true;
			}
		}
		return false;
	}

	private boolean isRemover(JMethod m){
		if (m.getName().startsWith("remove")){
			if (m.getParameters().length == 1){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Imports the type of every non-primitive field declared from the model up to Object, skipping
	 * Collection subtypes, so generated code can use simple names.
	 */
	private void addFieldImports(ClassSourceFileComposerFactory composer,JClassType type,JClassType lt_type){
		
		JClassType t = type;
        while (t != null) {
        	if (t.getSimpleSourceName().equals("Object")){
        		break;
        	}
        	for (JField f : t.getFields()){
        		JType ft = f.getType();
        		// isPrimitive returns null for reference types, which are the only ones that get
        		// imported.
        		if (ft.isPrimitive()==null){
		        		// collection types are not imported
		        		if(!((JClassType)ft).isAssignableTo(lt_type)){
		        			composer.addImport(ft.getQualifiedSourceName());
		        		}
        		}
        	}
        	t=t.getSuperclass();
        }
	}
	
	/**
	 * Maps a primitive type to its wrapper's simple name and a reference type to its qualified
	 * name; any other primitive kind, such as void, gives null.
	 */
	private String getTypeNameAsObject(JType type){
		JPrimitiveType pt = type.isPrimitive();
		if (pt==null) return type.getQualifiedSourceName();
		else if (pt.equals(JPrimitiveType.BOOLEAN)) return "Boolean";
		else if (pt.equals(JPrimitiveType.INT)) return "Integer";
		else if (pt.equals(JPrimitiveType.FLOAT)) return "Float";
		else if (pt.equals(JPrimitiveType.DOUBLE)) return "Double";
		else if (pt.equals(JPrimitiveType.CHAR)) return "Character";
		else if (pt.equals(JPrimitiveType.SHORT)) return "Short";
		else if (pt.equals(JPrimitiveType.LONG)) return "Long";
		else if (pt.equals(JPrimitiveType.BYTE)) return "Byte";

		return null;
	}
	
}
