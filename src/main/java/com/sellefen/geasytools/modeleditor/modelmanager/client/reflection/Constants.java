package com.sellefen.geasytools.modeleditor.modelmanager.client.reflection;

/**
 * Used for an enum constant in a class outside of ModelWithEnum.
 *
 */
public class Constants {

    /**
     * Nested in another class so reflection has to resolve an enum declared outside ModelWithEnum.
     */
    public enum MyEnum2 {
        E1,
        E2
    };

}
