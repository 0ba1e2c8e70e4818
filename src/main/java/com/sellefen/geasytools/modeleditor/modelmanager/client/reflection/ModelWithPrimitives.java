/*
 * Plain bean holding a double, a boolean and a String, each with a getter and setter, and marked
 * IHasReflection so they can be read and written by field name.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.reflection;

public class ModelWithPrimitives implements IHasReflection {

    private double property1;
    private boolean property2;
    private String property3;

    public void setProperty1(double property1) {
        this.property1 = property1;
    }

    public void setProperty2(boolean property2) {
        this.property2 = property2;
    }

    public void setProperty3(String property3) {
        this.property3 = property3;
    }

    public String getProperty3() {
        return property3;
    }

    public double getProperty1() {
        return property1;
    }

    /**
     * The boolean getter uses the is prefix, and the field is false until set.
     */
    public boolean isProperty2() {
        return property2;
    }
}
