/*
 * Declares an empty public class with no fields or methods.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.test;

public class JSCloningTestGwt {
}
