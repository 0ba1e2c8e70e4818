/*
 * Collects the public fields of a class by walking up its superclass chain with reflection,
 * keeping only the first field found for each name, in discovery order, and printing each visited
 * type and field to standard output.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper;

import java.util.LinkedHashSet;
import java.util.Set;

public class ClassTypeHelper {

	private Class<?> clazz;

	
	public ClassTypeHelper(Class<?> clazz) {
		this.clazz = clazz;
	}
	
	public Set<java.lang.reflect.Field> getAllFields() {
		LinkedHashSet<java.lang.reflect.Field> fields = new LinkedHashSet<java.lang.reflect.Field>();
		Class<?> currentType = clazz;
		// The loop stops once a type has no superclass, so Object's own fields are never read; if
		// the class is Object, an interface or a primitive, the result is empty.
		while(currentType.getSuperclass() != null) {
			System.out.println("current type:" + currentType.getCanonicalName());
			for (java.lang.reflect.Field field : currentType.getFields()) {
				System.out.println("field===>" + field.getName());
				// Matching is by name, so a superclass field hidden by a same-named field nearer
				// the start class is dropped. getFields already returns inherited public fields,
				// so later passes mostly see names that are already present.
				if (!fieldsContain(field, fields)) {
					fields.add(field);
				}
			}
			currentType = currentType.getSuperclass();
		}
		return fields;
	}
	
	/**
	 * Linear scan of the set comparing names only, because Field equality would also compare
	 * declaring classes.
	 */
	private boolean fieldsContain(java.lang.reflect.Field field, Set<java.lang.reflect.Field> fields) {
		for (java.lang.reflect.Field f : fields) {
			if (field.getName().equals(f.getName()))
				return true;
		}
		return false;
	}
}
