/*
 * Echoes each RPC-sent model back to the client unchanged through a GWT servlet, printing a line
 * to standard output per request.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.server;

import com.sellefen.geasytools.modeleditor.modelmanager.client.service.DummyService;
import com.sellefen.geasytools.modeleditor.modelmanager.client.test.SerializableDummyModel;
import com.google.gwt.user.server.rpc.RemoteServiceServlet;

public class DummyServiceImpl extends RemoteServiceServlet implements DummyService {

	@Override
	public SerializableDummyModel backAndForth(
			SerializableDummyModel serializableDummyModel) {
		System.out.println("Server received request.");
		// The same object comes back, so the client receives a copy of what it sent, reserialized
		// by GWT RPC.
		return serializableDummyModel;
	}

}
