/*
 * Watched-side sample model that stores its list only as one comma-joined string. setList joins
 * the elements and getList splits them, so callers see a list while the state stays a single
 * String. The test expects changes made through setStringList to reach the bound SampleModel when
 * the instance comes from GWT.create.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder;

import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.annotation.ModelBinder;
import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.annotation.Reflection;

import java.util.ArrayList;

@ModelBinder(binder=SampleBinder.class)
@Reflection(skipFields="list")
public class SampleWatchedModel implements IHasModelBinder {
	
	private String stringList;
	/**
	 * The list accessors go through stringList instead of this field, and the Reflection
	 * annotation skips it by name.
	 */
	private ArrayList<String> list;
	private String property1;
	
	public void setProperty1(String property1) {
		this.property1 = property1;
	}
	
	public String getProperty1() {
		return property1;
	}
	
	public void setStringList(String list) {
		this.stringList = list;
	}
	
	public String getStringList() {
		return stringList;
	}
	
	// list binding auto field
	public void setList(ArrayList<String> list) {
		// The counter cur puts a comma after every element but the last. For example, [a, b, c]
		// gives "a,b,c" and an empty list gives "". A null list throws NullPointerException at
		// size().
		StringBuilder sb = new StringBuilder();
		int max = list.size();
		int cur = 1;
		for (String element : list) {
			sb.append(element);
			if (cur < max) {
				sb.append(",");
			}
			cur++;
		}
		setStringList(sb.toString());
	}
	public ArrayList<String> getList() {
		ArrayList<String> result = new ArrayList<String>();
		if (getStringList() != null) {
			// A null string gives an empty list, but "" splits to one empty element, so the result
			// has size 1. Trailing empty strings are dropped, so "a,b," gives [a, b], and elements
			// that contain commas come back split.
			String[] list = getStringList().split(",");
			for (String element : list) {
				result.add(element);
			}
		}
		return result;
	}
	

}
