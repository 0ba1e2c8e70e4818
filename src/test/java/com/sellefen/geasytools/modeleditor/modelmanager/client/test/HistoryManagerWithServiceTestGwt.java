/*
 * Checks that a model sent through the dummy RPC service and returned can still be observed. The
 * test registers a setString1 observer on a locally created model and sends the model through
 * backAndForth. The success callback passes the result and a fresh model to CloneManager, observes
 * that fresh copy and calls its setter; the copy's observer ends the asynchronous test. Both
 * observers compare against the shared assignedString field, which must be set before each setter
 * call.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.test;

import com.sellefen.geasytools.modeleditor.modelmanager.client.CloneManager;
import com.sellefen.geasytools.modeleditor.modelmanager.client.MethodObserver;
import com.sellefen.geasytools.modeleditor.modelmanager.client.ModelProxyManager;
import com.sellefen.geasytools.modeleditor.modelmanager.client.ObservableManager;
import com.sellefen.geasytools.modeleditor.modelmanager.client.service.DummyService;
import com.sellefen.geasytools.modeleditor.modelmanager.client.service.DummyServiceAsync;
import com.google.gwt.core.client.GWT;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.rpc.AsyncCallback;

import junit.framework.Assert;

public class HistoryManagerWithServiceTestGwt extends GWTTestCase {

  private DummyServiceAsync service;

  /**
   * Holds the value each observer expects after setString1 runs; written by the test body and the
   * callback, read inside the observers.
   */
  private String assignedString;

  /*
   * (non-Javadoc)
   * 
   * @see com.google.gwt.junit.client.GWTTestCase#gwtSetUp()
   */
  @Override
  protected void gwtSetUp() throws Exception {
    super.gwtSetUp();

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.google.gwt.junit.client.GWTTestCase#getModuleName()
   */
  @Override
  public String getModuleName() {
    return "com.sellefen.geasytools.modeleditor.modelmanager.ModelHistoryIntegrationModule";
  }

  public void testService() {

    service = (DummyServiceAsync) GWT.create(DummyService.class);

    final SerializableDummyModel model = (SerializableDummyModel) GWT
        .create(SerializableDummyModel.class);

    final ObservableManager<SerializableDummyModel> observerbleManager = ObservableManager
        .getInstance();
    observerbleManager.addMethodObserver(model, "setString1",
        new MethodObserver<SerializableDummyModel>() {

          public void beforeMethodCalled(SerializableDummyModel model,
              Object... params) {

          }

          public void afterMethodCalled(SerializableDummyModel model,
              Object... params) {
            // Runs after setString1, so the model must already hold the value assigned just before
            // the call.
            Assert.assertEquals("Assertion OK", assignedString, model.getString1());
            System.out.println(assignedString + " == " + model.getString1());
          }
        });

    this.assignedString = "0";
    model.setString1(assignedString);
    System.out.println(model.getClass());
    ModelProxyManager<SerializableDummyModel> mpm = ModelProxyManager
        .getInstance();
    System.out.println(mpm.detach(model).getClass());
    // Switches the test to asynchronous mode: it fails unless finishTest is called within 15000
    // milliseconds.
    delayTestFinish(15000);
    service.backAndForth(mpm.detach(model),
        new AsyncCallback<SerializableDummyModel>() {

          public void onSuccess(SerializableDummyModel arg0) {
            SerializableDummyModel copy = (SerializableDummyModel) GWT
                .create(SerializableDummyModel.class);
            CloneManager<SerializableDummyModel> cm = CloneManager.getInstance();
            cm.clone(arg0, copy, null);
            System.out.println(arg0.getClass());
            System.out.println(copy.getClass());

            observerbleManager.addMethodObserver(copy, "setString1",
                new MethodObserver<SerializableDummyModel>() {

                  public void beforeMethodCalled(SerializableDummyModel model,
                      Object... params) {

                  }

                  public void afterMethodCalled(SerializableDummyModel model,
                      Object... params) {
                    Assert.assertEquals("Assertion OK", assignedString, model
                        .getString1());
                    System.out.println(assignedString + " == "
                        + model.getString1());
                    // This is the only finishTest call, so the test finishes only if the observer
                    // registered on the copy fires.
                    finishTest();
                  }
                });

            // Assigned before the setter so the copy's observer compares against 1.
            assignedString = "1";
            copy.setString1(assignedString);

          }

          public void onFailure(Throwable arg0) {
            arg0.printStackTrace();
            // An RPC failure fails the test at once instead of waiting for the timeout.
            Assert.fail("RPC error " + arg0.getMessage());

          }

        });
  }

}
