/*
 * A list-box field that maps between a typed value and a ListBox selection in one of three ways.
 * With an options list, it matches by position in that list. With a binder, it converts values to
 * and from item value strings. With neither, it compares item value strings directly. Selecting an
 * item in the box converts the choice back to a value and fires a ValueChangeEvent.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield;

import com.google.gwt.event.dom.client.ChangeEvent;
import com.google.gwt.event.dom.client.ChangeHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.user.client.ui.ListBox;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;

public class ListUIField<T> extends AbstractUIFieldWidget<T> {

	private ListBox listBox;
	private IListValueBinder<T> listValueBinder=null;
	/**
	 * The last value passed to setValue; getValue returns it even when no item matched.
	 */
	private T value;
	private List<T> options;

	public interface IListValueBinder<T>{
		String bind(T t);
		T bind(String t);
	}
	
	public ListUIField(IListValueBinder<T> listValueBinder) {
		this.listValueBinder=listValueBinder;
	}
	
	public ListUIField() {
	}

	/**
	 * Shows each option by its toString; the selected option itself is the value.
	 */
	public ListUIField(List<T> options) {
		setOptions(options);
	}

	/**
	 * Replaces the items by the given options and reselects the current value among them.
	 */
	public void setOptions(List<T> options) {
		this.options = options;
		listBox.clear();
		if (options != null) {
			for (T option : options) {
				listBox.addItem(String.valueOf(option));
			}
		}
		setValue(value, false);
	}

	
	
	@Override
	protected Widget getMainWidget() {
		// The ListBox is created once, so its change handler is registered only once.
		if (listBox==null){
			listBox = new ListBox();
			listBox.addChangeHandler(new ChangeHandler() {
				@Override
				public void onChange(ChangeEvent event) {
					// Items were added in list order by setOptions, so the selected index maps
					// directly to an option.
					if (options != null) {
						setValue(options.get(listBox.getSelectedIndex()), true);
						return;
					}
					String svalue = listBox.getValue(listBox.getSelectedIndex());
					// Without a binder, the item's value string is cast straight to T.
					setValue(listValueBinder == null ? (T) svalue : listValueBinder.bind(svalue), true);
				}
			}); 
		}
		return listBox;
	}
	
	public void addItem(String item,String value){
		listBox.addItem(item, value);
	}

	@Override
	public T getValue() {
		return value;
	}
	
	@Override
	public void setValue(T value, boolean fireEvents) {
		if(options!=null){
			// indexOf compares with equals; a value not in the list leaves the current selection
			// as it is.
			int index = options.indexOf(value);
			if (index >= 0) listBox.setSelectedIndex(index);
		}else if(listValueBinder==null){
			// Every matching item is selected in turn, so the last match ends up selected.
			for(int i=0;i<=listBox.getItemCount()-1;i++){
				if(listBox.getValue(i).equals(value)){
					listBox.setSelectedIndex(i);
				}
			}
		}else{
			for(int i=0;i<=listBox.getItemCount()-1;i++){
				if(listBox.getValue(i).equals(listValueBinder.bind(value))){
					listBox.setSelectedIndex(i);
					listBox.setItemSelected(i, true);
				}
			}
		}
		
		// The value is stored even when no item matched it.
		this.value=value;
		if(fireEvents){
			ValueChangeEvent.fire(this, getValue());
		}
	}

}
