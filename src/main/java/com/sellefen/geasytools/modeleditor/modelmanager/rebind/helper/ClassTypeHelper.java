/*
 * Collects the public fields of a class and its superclasses into an insertion-ordered set,
 * keeping one field per name, subclass first.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.rebind.helper;

import java.lang.reflect.Field;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * This class is a helper to extract informations from a class.
 * 
 */
public class ClassTypeHelper {
	
	private Class<?> clazz;

	public ClassTypeHelper(Class<?> clazz) {
		this.clazz = clazz;
	}

	public Set<Field> getAllFields() {
		LinkedHashSet<Field> fields = new LinkedHashSet<Field>();
		Class<?> currentType = clazz;
		// Interfaces, primitives and Object have no superclass, so the loop never runs and the set
		// is empty.
		while (currentType.getSuperclass() != null) { // we don't want to process Object.class
			System.out.println("current type:" + currentType.getCanonicalName());
			for (Field field : currentType.getFields()) {
				System.out.println("field===>" + field.getName());
				if (!fieldsContain(field, fields)) {
					fields.add(field);
				}
			}

			currentType = currentType.getSuperclass();
		}
		return fields;
	}

	/**
	 * Compares by name only, so a same-named superclass field is skipped.
	 */
	private boolean fieldsContain(Field field, Set<Field> fields) {
		for(Field f : fields) {
			if(field.getName().equals(f.getName()))
				return true;
		}
		return false;
	}
}
