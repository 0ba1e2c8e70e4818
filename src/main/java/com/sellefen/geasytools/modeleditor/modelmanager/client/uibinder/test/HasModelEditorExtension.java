/*
 * Abstract model that adds an annotated property3 to HasModelEditor and names
 * SampleEditorExtension as its template, whose onBind asks the widget provider for property1,
 * property2 and property3.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.test;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IHasEditor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.annotation.Editor;

@Editor(template = SampleEditorExtension.class)
public abstract class HasModelEditorExtension extends HasModelEditor implements IHasEditor {

    @Editor.Widget(label = "Property 3")
    private String property3;

    public void setProperty3(String property3) {
        this.property3 = property3;
    }

    public String getProperty3() {
        return property3;
    }


}
