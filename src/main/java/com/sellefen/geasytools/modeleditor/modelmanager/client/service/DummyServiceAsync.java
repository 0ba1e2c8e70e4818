package com.sellefen.geasytools.modeleditor.modelmanager.client.service;

import com.sellefen.geasytools.modeleditor.modelmanager.client.test.SerializableDummyModel;
import com.google.gwt.user.client.rpc.AsyncCallback;

/**
 * Asyn service class for simulating a remote call.
 */
public interface DummyServiceAsync {
    /**
     * Must match DummyService.backAndForth in name and parameters, with the callback last; the
     * result arrives only through the callback.
     */
    void backAndForth(SerializableDummyModel initial, AsyncCallback<SerializableDummyModel> callback);
}
