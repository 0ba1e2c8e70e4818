/*
 * Marker annotation with no members, so it carries no values.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.modelscope.annotation;

public @interface ResolveCollection {

}
