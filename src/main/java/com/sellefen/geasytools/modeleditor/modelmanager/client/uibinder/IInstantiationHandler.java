/*
 * Factory callback; WidgetProvider calls instantiate() once to create a field's widget.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

public interface IInstantiationHandler<T> {
	T instantiate();
}
