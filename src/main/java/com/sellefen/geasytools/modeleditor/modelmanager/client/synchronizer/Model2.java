/*
 * Subclass of Model1 that reuses Model1EditorTemplate and adds property2 with no @Editor.Widget
 * annotation, so the template, which asks only for property1 and boundedValue, shows nothing for
 * it.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.synchronizer;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IHasEditor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.annotation.Editor;

@Editor(template = Model1EditorTemplate.class)
public class Model2 extends Model1 implements IHasEditor {

    private String property2;

    public void setProperty2(String property2) {
        this.property2 = property2;
    }

    public String getProperty2() {
        return property2;
    }
}
