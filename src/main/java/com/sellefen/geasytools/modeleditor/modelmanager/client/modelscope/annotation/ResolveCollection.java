/*
 * Annotation with no members, so it only marks where it is placed.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.modelscope.annotation;

public @interface ResolveCollection {
}
