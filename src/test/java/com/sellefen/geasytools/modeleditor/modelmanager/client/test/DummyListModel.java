/*
 * Holds a list of doubles for the model manager tests. A clone copies the list, and copy takes
 * over another model's values.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.test;

import com.sellefen.geasytools.modeleditor.modelmanager.client.HasModelManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Test model holding a list changed through an adder and a remover.
 */
public class DummyListModel implements HasModelManager {

	private List<Double> list = new ArrayList<Double>();

	public List<Double> getList() {
		return list;
	}

	public void setList(List<Double> list) {
		this.list = list;
	}

	public void addNewElement(Double element) {
		list.add(element);
	}

	public void remove(Double element) {
		// This is List.remove(Object), so it removes the first equal value rather than an index. A
		// missing value changes nothing.
		list.remove(element);
	}

	public HasModelManager getClone() {
		DummyListModel clone = new DummyListModel();
		// The clone gets a new list, so changes to it do not reach this model.
		clone.setList(new ArrayList<Double>(list));
		return clone;
	}

	public void copy(Object object) {
		// Casts without a check, so another type throws ClassCastException.
		this.list = new ArrayList<Double>(((DummyListModel) object).getList());
	}
}
