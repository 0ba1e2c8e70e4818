/*
 * Redeclares property4 starting at CONST2; the overriding getter and setter use this field, so the
 * superclass's private copy stays at CONST1.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.reflection;

public class SuperModelWithEnum extends ModelWithEnum {

    private MyEnum property4 = MyEnum.CONST2;

    @Override
    public MyEnum getProperty4() {
        return property4;
    }

    @Override
    public void setProperty4(MyEnum property4) {
        this.property4 = property4;
    }
}
