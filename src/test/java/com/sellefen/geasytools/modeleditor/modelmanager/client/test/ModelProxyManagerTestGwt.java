/*
 * Checks that ModelProxyManager.detach turns a GWT-created DummyModel, which is a ModelProxy, into
 * an instance that is not a proxy but still carries the proxy's data.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.test;

import com.sellefen.geasytools.modeleditor.modelmanager.client.ModelProxy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.ModelProxyManager;
import com.google.gwt.core.client.GWT;
import com.google.gwt.junit.client.GWTTestCase;

public class ModelProxyManagerTestGwt extends GWTTestCase {
	
	public String getModuleName() {
		return "com.sellefen.geasytools.modeleditor.modelmanager.ModelManager";
	}
	
	@SuppressWarnings("unchecked")
	public void testModelProxyManagerDetach()
	{
                 ModelProxyManager<DummyModel> mpm = ModelProxyManager.getInstance();
                 
                 DummyModel model = GWT.create(DummyModel.class);
                 
                 model.setString1("s1");
                 
                 assertTrue( (Object) model instanceof ModelProxy<?>);
                 
                 // The detached instance must keep the model's state: "s1", set through the proxy,
                 // is read back from it.
                 DummyModel unProxyfiedModel = mpm.detach(model);          
                 assertFalse( (Object) unProxyfiedModel instanceof ModelProxy<?>);
                 
                 assertEquals("s1",unProxyfiedModel.getString1());
         }

}
