package com.sellefen.geasytools.modeleditor.modelmanager.client.cloneable;

import com.sellefen.geasytools.modeleditor.modelmanager.client.cloneable.annotation.CloneableField;
import com.sellefen.geasytools.modeleditor.modelmanager.client.cloneable.annotation.CloneableFields;
import com.sellefen.geasytools.modeleditor.modelmanager.client.test.DummyModel;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IHasEditor;

/**
 * Example CloneableModel class.
 * Annotation are used to describe what attributes must be cloned.
 * <p>All Cloneable classes should follow this schema.</p>
 *
 */
@CloneableFields (cloneableFields = @CloneableField (
		fieldClass = IHasEditor.class, possibleImplemClasses = DummyModel.class))
public class CloneableDummyModel implements ICloneable {
	
	// Declared as IHasEditor, the field class named in the annotation above, which lists
	// DummyModel as its only possible implementation. testCloningWithAnnotation expects the copied
	// value to be both a DummyModel and a cloneable proxy.
	private IHasEditor model;

	
	/**
	 * Get the model attribute.
	 * @return the model
	 */
	public IHasEditor getModel () {
		return this.model;
	}

	
	/**
	 * Set the model attribute.
	 * @param m1 the model to set
	 */
	public void setModel (IHasEditor m1) {
		this.model = m1;
	}


}
