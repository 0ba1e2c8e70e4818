/*
 * Adds two enum-typed properties to the primitive model: property4 starts at CONST1, while
 * property5 starts null until it is set.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.reflection;

public class ModelWithEnum extends ModelWithPrimitives {

    private MyEnum property4 = MyEnum.CONST1;

    /**
     * The nested enum type is named through its outer class Constants.
     */
    private Constants.MyEnum2 property5;

    public MyEnum getProperty4() {
        return property4;
    }

    public void setProperty4(MyEnum property4) {
        this.property4 = property4;
    }

    public Constants.MyEnum2 getProperty5() {
        return property5;
    }

    public void setProperty5(Constants.MyEnum2 property5) {
        this.property5 = property5;
    }
    
    
}
