/*
 * Uses the Binder annotation to pair a watched DepartmentEditor with a bound Department. The class
 * is abstract and has no body, so its IBinder methods are left for GWT.create to supply, as the
 * tests show for SampleBinder.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.integration.model.binder;

import com.sellefen.geasytools.modeleditor.modelmanager.client.integration.model.Department;
import com.sellefen.geasytools.modeleditor.modelmanager.client.integration.model.editor.DepartmentEditor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.IBinder;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.annotation.Binder;

@Binder(bindedModel=Department.class, watchedModel=DepartmentEditor.class)
public abstract class DepartmentBinder implements IBinder<DepartmentEditor, Department> {
	
}
