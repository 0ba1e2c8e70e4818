/*
 * Integration tests for undo and redo on a DummyModel whose setString1 calls the history manager
 * is expected to record. Each test creates the model with GWT.create, so the integration module's
 * deferred binding picks its concrete class, and gets a HistoryManager from a factory rebuilt in
 * gwtSetUp. It then changes string1 and checks the value after each undo or redo. The tests also
 * check hasMoreUndo and hasMoreRedo at the ends of the history and expect IllegalStateException
 * beyond them.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.test;

import com.sellefen.geasytools.modeleditor.modelmanager.client.HistoryManager;
import com.sellefen.geasytools.modeleditor.modelmanager.client.ModelManagerFactory;
import com.google.gwt.core.client.GWT;
import com.google.gwt.junit.client.GWTTestCase;

/**
 * Integration test class pour model history manager !
 */
public class ModelHistoryManagerITTestGwt extends GWTTestCase {

  private ModelManagerFactory<DummyModel> modelManagerFactory;

  
  /*
   * (non-Javadoc)
   *
   * @see com.google.gwt.junit.client.GWTTestCase#gwtSetUp()
   */
  @Override
  protected void gwtSetUp() throws Exception {
    super.gwtSetUp();
    // A new factory before every test method keeps the tests from sharing one factory instance.
    this.modelManagerFactory = new ModelManagerFactory<DummyModel>();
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

  public void testUndo() {
    System.out.println("---------- TESTING UNDO ----------");
    DummyModel model = (DummyModel) GWT.create(DummyModel.class);
    HistoryManager<DummyModel> historyManager = this.modelManagerFactory.getHistoryManager();

    System.out.println("state 0 ==>" + model.getString1());
    // state0 is DummyModel's initial string1 value, so no change has been made yet.
    assertEquals("state0", model.getString1());
    model.setString1("state1");
    System.out.println("state 1==>" + model.getString1());
    assertEquals("state1", model.getString1());
    historyManager.undo(model);
    System.out.println("undo state 1==>" + model.getString1());
    assertEquals("state0", model.getString1());
    model.setString1("state2");
    System.out.println("state 2==>" + model.getString1());
    assertEquals("state2", model.getString1());
    // Trace: after the first undo the model is back at state0, and setting state2 records a new
    // change from state0, so this undo returns to state0 rather than state1.
    historyManager.undo(model);
    System.out.println("undo state 2==>" + model.getString1());
    assertEquals("state0", model.getString1());
  }

  public void testRedo() {
    System.out.println("---------- TESTING REDO ----------");
    DummyModel model = (DummyModel) GWT.create(DummyModel.class);
    HistoryManager<DummyModel> historyManager = this.modelManagerFactory.getHistoryManager();

    System.out.println("state 0 ==>" + model.getString1());
    assertEquals("state0", model.getString1());
    model.setString1("state1");
    System.out.println("state 1==>" + model.getString1());
    assertEquals("state1", model.getString1());
    historyManager.undo(model);
    System.out.println("undo state 1==>" + model.getString1());
    assertEquals("state0", model.getString1());
    // Redo reapplies the change undone just before, restoring state1.
    historyManager.redo(model);
    System.out.println("redo state 1==>" + model.getString1());
    assertEquals("state1", model.getString1());
  }

  public void testHasMoreUndo() {
    DummyModel model = (DummyModel) GWT.create(DummyModel.class);
    HistoryManager<DummyModel> historyManager = this.modelManagerFactory.getHistoryManager();

    // init case
    // initially, the value should be in the history initial state.
    model.setString1("state1");

    // it may have a undo
    boolean hasMoreUndo1 = historyManager.hasMoreUndo(model);

    // One recorded change, from state0 to state1, gives exactly one step to undo.
    assertEquals(true, hasMoreUndo1);

    // undo to go to initial state
    HistoryManager.getInstance().undo(model);

    // now it does not anymore
    boolean hasMoreUndo2 = historyManager.hasMoreUndo(model);
    // The undo above went through HistoryManager.getInstance(), not the factory's manager, so this
    // assertion expects both to see the same history for this model.
    assertEquals(false, hasMoreUndo2);
    // if we call undo, the history manager should throw an exception of type
    // java.lang.IllegalStateException
    try {
      historyManager.undo(model);
    } catch (Exception e) {
      // Checks the type only when undo throws; a NullPointerException here, for example, would
      // fail the assertion.
      boolean isIllegalStateException = e instanceof IllegalStateException;
      assertEquals(true, isIllegalStateException);
    }

  }

  public void testHasMoreRedo() {
    DummyModel model = (DummyModel) GWT.create(DummyModel.class);
    HistoryManager<DummyModel> historyManager = this.modelManagerFactory.getHistoryManager();

    System.out.println("state 0 ==>" + model.getString1());
    assertEquals("state0", model.getString1());

    // ---------- case 1 ----------
    // first undo/redo
    model.setString1("state1");
    System.out.println("state 1==>" + model.getString1());
    assertEquals("state1", model.getString1());
    // undo => now you can redo
    historyManager.undo(model);
    System.out.println("undo state 1==>" + model.getString1());
    assertEquals("state0", model.getString1());
    boolean hasMoreRedo = historyManager.hasMoreRedo(model);
    assertEquals(true, hasMoreRedo);

    // redo => now you can not redo anymore
    historyManager.redo(model);
    System.out.println("redo state 1==>" + model.getString1());
    assertEquals("state1", model.getString1());
    hasMoreRedo = historyManager.hasMoreRedo(model);
    // After redoing the only undone change, nothing is left to redo.
    assertEquals(false, hasMoreRedo);

    // ---------- case 2 ----------
    // 2 undo/redo then trying to redo again.

    model.setString1("state2");
    System.out.println("state 2==>" + model.getString1());

    boolean justAfterHasMoreRedo = historyManager.hasMoreRedo(model);
    // A new change made after a redo leaves nothing to redo, so this is expected to be false.
    assertEquals(false, justAfterHasMoreRedo);

    // undo => now you can redo
    historyManager.undo(model);
    System.out.println("undo state 2==>" + model.getString1());
    // Trace: the history runs state0, state1, state2, so one undo gives state1.
    assertEquals("state1", model.getString1());

    // you can redo, isn't it ?
    historyManager.redo(model);
    System.out.println("redo state 2==>" + model.getString1());
    assertEquals("state2", model.getString1());

    // a second redo should throw an exception
    try {
      // Trace: after this undo and redo the history sits at state2 with no undone step left.
      historyManager.redo(model);
    } catch (Exception e) {
      boolean isIllegalStateException = e instanceof IllegalStateException;
      assertEquals(true, isIllegalStateException);
    }

  }
}
