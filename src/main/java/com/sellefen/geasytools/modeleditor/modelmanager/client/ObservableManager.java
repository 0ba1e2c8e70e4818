package com.sellefen.geasytools.modeleditor.modelmanager.client;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.Field;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * Process-wide registry of method observers, keyed by model instance (identity, not equals).
 * Generated proxies ask it for the observers of a wrapped method and of the whole instance, and
 * call them before and after the method runs.
 */
public class ObservableManager<T> {

	private static ObservableManager instance = new ObservableManager();

	private IdentityHashMap<Object, List<MethodObserver>> modelObservers = new IdentityHashMap<Object, List<MethodObserver>>();
	private IdentityHashMap<Object, HashMap<String, List<MethodObserver>>> methodObservers = new IdentityHashMap<Object, HashMap<String, List<MethodObserver>>>();

	private ObservableManager() {
	}

	public static ObservableManager getInstance() {
		return instance;
	}

	/**
	 * The observer is called for every wrapped method of this instance.
	 */
	public void addMethodObserver(T model, MethodObserver<T> observer) {
		List<MethodObserver> observers = modelObservers.get(model);
		if (observers == null) {
			observers = new ArrayList<MethodObserver>();
			modelObservers.put(model, observers);
		}
		observers.add(observer);
	}

	/**
	 * The observer is called only for the named method of this instance.
	 */
	public void addMethodObserver(T model, String methodName, MethodObserver<T> observer) {
		HashMap<String, List<MethodObserver>> byMethod = methodObservers.get(model);
		if (byMethod == null) {
			byMethod = new HashMap<String, List<MethodObserver>>();
			methodObservers.put(model, byMethod);
		}
		List<MethodObserver> observers = byMethod.get(methodName);
		if (observers == null) {
			observers = new ArrayList<MethodObserver>();
			byMethod.put(methodName, observers);
		}
		observers.add(observer);
	}

	/**
	 * Returns a copy in registration order, or null when the instance has no such observer, so an
	 * observer may register others while the list is walked.
	 */
	public List<MethodObserver> getMethodObservers(Object model) {
		List<MethodObserver> observers = modelObservers.get(model);
		return observers == null ? null : new ArrayList<MethodObserver>(observers);
	}

	public List<MethodObserver> getMethodObservers(Object model, String methodName) {
		HashMap<String, List<MethodObserver>> byMethod = methodObservers.get(model);
		if (byMethod == null || byMethod.get(methodName) == null) {
			return null;
		}
		return new ArrayList<MethodObserver>(byMethod.get(methodName));
	}

	/**
	 * Reads the field afresh from the proxy, so its value is the current one.
	 */
	public Field getFieldByName(Object model, String fieldName) {
		return ((ModelProxy<?>) model).getFields().get(fieldName);
	}
}
