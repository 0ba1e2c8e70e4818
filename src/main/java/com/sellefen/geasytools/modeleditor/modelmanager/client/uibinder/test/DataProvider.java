/*
 * Holds a mutable list of strings for list widgets.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.test;

import java.util.ArrayList;

public class DataProvider {

    public DataProvider() {
    }

    private ArrayList<String> stringData = new ArrayList<String>();

    public void addStringData(String data) {
        stringData.add(data);
    }

    /**
     * Returns the held list itself, not a copy, so later addStringData calls change the returned
     * list too, until setStringData swaps in another.
     */
    public ArrayList<String> getStringData() {
        return stringData;
    }

    public void setStringData(ArrayList<String> collection) {
        stringData = collection;
    }
}
