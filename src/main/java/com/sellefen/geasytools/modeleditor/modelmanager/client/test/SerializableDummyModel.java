/*
 * A minimal serializable test model holding one string: getClone builds a new instance carrying
 * the same string, and copy overwrites this instance's string with another's.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.test;

import com.sellefen.geasytools.modeleditor.modelmanager.client.HasModelManager;

import java.io.Serializable;

public class SerializableDummyModel implements HasModelManager,Serializable {

	private String string1;
	
	public void setString1(String string1) {
		this.string1 = string1;
	}

	public String getString1() {
		return string1;
	}

	public HasModelManager getClone() {
		SerializableDummyModel clone = new SerializableDummyModel();
		clone.setString1(this.string1);
		return clone;
	}

	@Override
	public void copy(Object object) {
		// The cast throws ClassCastException when the argument is not a SerializableDummyModel.
		SerializableDummyModel mtocopy = (SerializableDummyModel)object;
		this.string1 = mtocopy.getString1();
	}

}
