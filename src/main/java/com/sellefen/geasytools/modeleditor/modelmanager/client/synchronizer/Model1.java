/*
 * Editable model whose @Editor annotation names Model1EditorTemplate as its layout; the two
 * @Editor.Widget fields get labelled widgets, and their names, property1 and boundedValue, are the
 * keys the template asks its widget provider for.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.synchronizer;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IHasEditor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.annotation.Editor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.test.HasModelEditorProperty2InstantiationHandler;

@Editor(template = Model1EditorTemplate.class)
public class Model1 implements IHasEditor {

    @Editor.Widget(label = "Property1")
    private String property1 = "state0";

    /**
     * Its widget comes from the named instantiation handler, which builds a list field from a data
     * provider's strings.
     */
    @Editor.Widget(label = "Property 2", instantiationHandler = HasModelEditorProperty2InstantiationHandler.class)
    private String boundedValue = "v1";

    /**
     * Not annotated, so no widget is declared for it.
     */
    private String stringList;


    public void setProperty1(String property1) {
        this.property1 = property1;
    }

    public String getProperty1() {
        return property1;
    }

    public void setStringList(String stringList) {
		this.stringList = stringList;
	}

	public String getStringList() {
		return stringList;
	}

    public void setBoundedValue(String boundedValue) {
		this.boundedValue = boundedValue;
	}

	public String getBoundedValue() {
		return boundedValue;
	}

}
