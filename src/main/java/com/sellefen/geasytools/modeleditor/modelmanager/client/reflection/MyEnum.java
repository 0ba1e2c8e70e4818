/*
 * Three-value enum that types ModelWithEnum's property4.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.reflection;

public enum MyEnum {
	
	CONST1, CONST2, CONST3
}
