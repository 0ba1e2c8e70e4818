/*
 * Annotation whose skipFields element names fields to leave out.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.annotation;

public @interface Reflection {
	String[] skipFields() default {""};
}
