/*
 * Adds nothing to IObservable; ITemplate holds one as its editor model.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.IObservable;

public interface IHasEditor extends IObservable {

}
