/*
 * Bound-side sample model holding a list of strings, a double and a text property. The nested
 * proxy interface is what the test creates with GWT.create to attach a SampleModel and write its
 * fields by name.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder;

import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.annotation.BindedModelProxy;

import java.util.ArrayList;

public class SampleModel {
	
	/**
	 * Marker interface that carries the BindedModelProxy annotation for SampleModel. Every method
	 * comes from IBindedModelProxy, and the test calls getBindedModel, setBindedModel and
	 * setFieldValue on it.
	 */
	@BindedModelProxy(type=SampleModel.class)
	public interface SampleModelBindedModel extends IBindedModelProxy {
		
	}

	/**
	 * Starts as an empty list, so addElement and clearList work before setList is called.
	 */
	private ArrayList<String> list = new ArrayList<String>();
	private double number;
	private String property1;
	
	public void setProperty1(String property1) {
		this.property1 = property1;
	}
	
	public String getProperty1() {
		return property1;
	}
	
	public void setNumber(double number) {
		this.number = number;
	}
	
	public double getNumber() {
		return number;
	}
	
	public void addElement(String element) {
		this.list.add(element);
	}
	
	public void clearList() {
		this.list.clear();
	}
	
	public void setList(ArrayList<String> list) {
		this.list = list;
	}
	public ArrayList<String> getList() {
		return list;
	}
}
