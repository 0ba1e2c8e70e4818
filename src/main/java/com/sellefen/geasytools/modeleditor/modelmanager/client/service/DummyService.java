/*
 * GWT RPC service interface whose backAndForth method sends a SerializableDummyModel to the server
 * and gets one back, with the proxy bound to the relative path dummyService.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.service;

import com.sellefen.geasytools.modeleditor.modelmanager.client.test.SerializableDummyModel;
import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

/**
 * Class for simulating a remote call.
 */
@RemoteServiceRelativePath("dummyService")
public interface DummyService extends RemoteService {
  SerializableDummyModel backAndForth(SerializableDummyModel what);
}
