/*
 * Editor model that declares nothing beyond DummyModel's members; its annotations mark it for
 * editing and for observation, with ObservableModelHandler as its handler.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.observable;

import com.sellefen.geasytools.modeleditor.modelmanager.client.observable.annotation.Observable;
import com.sellefen.geasytools.modeleditor.modelmanager.client.test.DummyModel;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.annotation.Editor;

@Editor
@Observable(handlers = ObservableModelHandler.class)
public class ObservableModel extends DummyModel implements IObservable {

}
