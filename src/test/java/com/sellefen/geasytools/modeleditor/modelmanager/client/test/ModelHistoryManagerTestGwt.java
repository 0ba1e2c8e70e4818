/*
 * Tests the undo and redo history that HistoryManager keeps for GWT-created DumDumModel instances
 * inside the ModelManager GWT module. Each test makes a fresh model and changes it through its
 * setters or list methods. It then calls undo, redo, hasMoreUndo or hasMoreRedo on the shared
 * instance from HistoryManager.getInstance and asserts the resulting values. The assertions expect
 * a new model to report "state0" from getString1, each recorded change to be one history step, and
 * a new change made after an undo to leave nothing to redo.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.test;

import com.sellefen.geasytools.modeleditor.modelmanager.client.HistoryManager;
import com.google.gwt.core.client.GWT;
import com.google.gwt.junit.client.GWTTestCase;

public class ModelHistoryManagerTestGwt extends GWTTestCase {

	@Override
	protected void gwtSetUp() throws Exception {
		super.gwtSetUp();
	}

	@Override
	public String getModuleName() {
		return "com.sellefen.geasytools.modeleditor.modelmanager.ModelManager";
	}

	public void testUndo() {
		System.out.println("---------- TESTING UNDO ----------");
		// The model is built with GWT.create rather than a constructor, and every check below
		// relies on changes to this instance having been recorded by the history.
		DumDumModel model = GWT.create(DumDumModel.class);
		HistoryManager<DumDumModel> historyManager = HistoryManager
				.getInstance();

		System.out.println("state 0 ==>" + model.getString1());
		assertEquals("state0", model.getString1());

		model.setString1("state1");
		System.out.println("state 1==>" + model.getString1());
		assertEquals("state1", model.getString1());

		// undo [state 0]
		historyManager.undo(model);
		System.out.println("undo state 1==>" + model.getString1());
		// One undo steps back a single change, so "state1" reverts to the initial "state0".
		assertEquals("state0", model.getString1());

		model.setString1("state2");
		System.out.println("state 2==>" + model.getString1());
		assertEquals("state2", model.getString1());

		// undo [state 0]
		historyManager.undo(model);
		System.out.println("undo state 2==>" + model.getString1());
		// The undo reverts only the latest change, state2, so the value lands on "state0" again
		// rather than on the already undone "state1".
		assertEquals("state0", model.getString1());

		model.addDummyModel(new DummyModel());
		System.out.println("state 3==>" + " dummyModels size:"
				+ model.getDummyModels().size());
		assertEquals(1, model.getDummyModels().size());

		// undo [state 0]
		historyManager.undo(model);

		System.out.println("undo state 3==>" + " dummyModels size:"
				+ model.getDummyModels().size());
		// Undo also reverts list additions: the list goes from one element back to zero.
		assertEquals(0, model.getDummyModels().size());

		model.setDummyModel(new DummyModel());
		System.out.println("model state 4 ==>"
				+ " dummyModel :"
				+ model.getDummyModel().getString1());

		// The nested model is fetched, changed and passed to setDummyModel again, giving the
		// history a second step after state 4; this part only prints its results and asserts
		// nothing.
		DummyModel model2 = model.getDummyModel();
		model2.setString1("changestate");
		model.setDummyModel(model2);

		System.out.println("model state 5==>" + " dummyModel :"
				+ model.getDummyModel().getString1());

		// undo [state 4]
		historyManager.undo(model);

		System.out.println("undo state 5==>" + " dummyModel :"
				+ model.getDummyModel().getString1());
	}

	/**
	 * Two undos after state1 and state2 bring the model back to "state0", and setting "state3"
	 * then starts a new branch. One undo of state3 must land on "state0", which is what the final
	 * assertion checks.
	 */
	public void testUndoThanAddRemovesPreviousEntriesToHistory() {
		System.out
				.println("----------------UndoThanAddRemovesPreviousEntriesToHistory----------------");
		DumDumModel model = GWT.create(DumDumModel.class);
		HistoryManager<DumDumModel> historyManager = HistoryManager
				.getInstance();

		// state 0
		System.out.println("state 0 ==>" + model.getString1());
		assertEquals("state0", model.getString1());

		model.setString1("state1");
		System.out.println("state 1==>" + model.getString1());
		assertEquals("state1", model.getString1());

		model.setString1("state2");
		System.out.println("state 2==>" + model.getString1());

		// undo [2]
		historyManager.undo(model);
		System.out.println("undo state2 =>" + model.getString1());

		// undo [1]
		historyManager.undo(model);
		System.out.println("undo state1 =>" + model.getString1());

		// history stack forgot that there was a state2...
		model.setString1("state3");
		System.out.println("state 3==>" + model.getString1());
		historyManager.undo(model);
		System.out.println("undo state3 =>" + model.getString1());

		// model is back in state0
		assertEquals("state0", model.getString1());
	}

	/**
	 * Mixes string setters, list additions, one undo and one redo; the results are only printed,
	 * so this test fails only if one of the calls throws.
	 */
	public void testUndoRedoWithList() {
		System.out.println("---------- TESTING UNDO WITH LIST ----------");
		DumDumModel model = GWT.create(DumDumModel.class);
		HistoryManager<DumDumModel> historyManager = HistoryManager
				.getInstance();

		model.setString1("toto");
		System.out.println("==>state1 :\n" + model);
		model.setString2("tata");
		System.out.println("==>state2 :\n" + model);

		// should be in the transaction queue for state 3
		model.addDummyModel(new DummyModel());
		System.out.println("==>state3 :\n" + model);

		// undo state 3 ~ Modeldummysize+1[ 1 ]
		historyManager.undo(model);
		System.out.println("==>Undo state 3 :" + "\n" + model);

		// redo state 3
		historyManager.redo(model);
		System.out.println("==>Redo state 3 :" + "\n" + model);

		model.addDummyModel(new DummyModel());
		System.out.println("==>state 4 :" + "\n" + model);

		// undo state 4 ~ Modeldummysize+1[ 2 ]
		historyManager.undo(model);
		System.out.println("==>Undo state 4 :" + "\n" + model);
	}
	
	/**
	 * Redo reapplies the change that was just undone, taking the value from "state0" back to
	 * "state1".
	 */
	public void testRedo() {
		System.out.println("---------- TESTING REDO ----------");
		DumDumModel model = GWT.create(DumDumModel.class);
		HistoryManager<DumDumModel> historyManager = HistoryManager
				.getInstance();

		// state 0
		System.out.println("state 0 ==>" + model.getString1());
		assertEquals("state0", model.getString1());

		model.setString1("state1");
		System.out.println("state 1==>" + model.getString1());
		assertEquals("state1", model.getString1());

		// undo [0]
		historyManager.undo(model);
		System.out.println("undo state 1==>" + model.getString1());
		assertEquals("state0", model.getString1());

		//redo [1]
		historyManager.redo(model);
		System.out.println("redo state 1==>" + model.getString1());
		assertEquals("state1", model.getString1());
	}

	/**
	 * One change gives one undo step: hasMoreUndo is true after state1 and false once that change
	 * is undone. A further change followed by its undo again leaves nothing to undo.
	 */
	public void testHasMoreUndo() {
		DumDumModel model = GWT.create(DumDumModel.class);
		HistoryManager<DumDumModel> historyManager = HistoryManager.getInstance();
		
		model.setString1("state1");
		boolean hasMoreUndo1 = historyManager.hasMoreUndo(model);
		assertEquals(true, hasMoreUndo1);
		
		HistoryManager.getInstance().undo(model);
		boolean hasMoreUndo2 = historyManager.hasMoreUndo(model);
		assertEquals(false, hasMoreUndo2);
		
		model.setString1("state2");
		HistoryManager.getInstance().undo(model);
		boolean hasMoreUndo3 = historyManager.hasMoreUndo(model);
		assertTrue(!hasMoreUndo3);
		
		// This undo runs with an empty undo history; if it throws, the exception must be an
		// IllegalStateException.
		try
		{
			historyManager.undo(model);
		}
		catch(Exception e)
		{
			boolean isIllegalStateException = e instanceof IllegalStateException;
			assertEquals(true, isIllegalStateException);
		}
		
	}
	
	/**
	 * Follows hasMoreRedo through undo, redo and a new change: it is true right after an undo and
	 * false after the matching redo. It stays false after state2 because that change is the newest
	 * step.
	 */
	public void testHasMoreRedo() {
		DumDumModel model = GWT.create(DumDumModel.class);
		HistoryManager<DumDumModel> historyManager = HistoryManager
				.getInstance();

		// state 0
		System.out.println("state 0 ==>" + model.getString1());
		assertEquals("state0", model.getString1());

		model.setString1("state1");
		System.out.println("state 1==>" + model.getString1());
		assertEquals("state1", model.getString1());

		// undo [0]
		historyManager.undo(model);
		System.out.println("undo state 1==>" + model.getString1());
		assertEquals("state0", model.getString1());
		
		//has more redo ?
		boolean hasMoreRedo1 = historyManager.hasMoreRedo(model);
		assertEquals(true, hasMoreRedo1);

		//redo [1]
		historyManager.redo(model);
		System.out.println("redo state 1==>" + model.getString1());
		assertEquals("state1", model.getString1());
		
		//has more redo ?
		boolean hasMoreRedo2 = historyManager.hasMoreRedo(model);
		assertEquals(false, hasMoreRedo2);
		
		model.setString1("state2");
		System.out.println("state 2==>" + model.getString1());
		
		//has more redo ?
		boolean hasMoreRedo3 = historyManager.hasMoreRedo(model);
		assertEquals(false, hasMoreRedo3);
		
		// Undoing state2 returns the model to "state1", the value the earlier redo restored, and
		// makes state2 available to redo again.
		historyManager.undo(model);
		System.out.println("undo state 2==>" + model.getString1());
		assertEquals("state1", model.getString1());
		
		//has more redo ?
		boolean hasMoreRedo4 = historyManager.hasMoreRedo(model);
		assertEquals(true, hasMoreRedo4);
		
		historyManager.redo(model);
		System.out.println("redo state 2==>" + model.getString1());
		assertEquals("state2", model.getString1());
		
		boolean hasMoreRedo5 = historyManager.hasMoreRedo(model);
		assertEquals(false, hasMoreRedo5);
		
		try
		{
			// Every undone step has been redone at this point; if this redo throws, the exception
			// must be an IllegalStateException.
			historyManager.redo(model);
		}
		catch(Exception e)
		{
			boolean isIllegalStateException = e instanceof IllegalStateException;
			assertEquals(true, isIllegalStateException);
		}
	}
	
	/**
	 * Undo on a model that has been changed only once; if the undo throws, the exception must be
	 * an IllegalStateException.
	 */
	public void testUnBindedModel()
	{
		DumDumModel dumdum = GWT.create(DumDumModel.class);
		HistoryManager<DumDumModel> historyManager = HistoryManager.getInstance();
		
		dumdum.setString1("state1");
		
		try
		{
			historyManager.undo(dumdum);
		}
		catch(Exception e)
		{
			boolean isIllegalStateException = e instanceof IllegalStateException;
			assertEquals(true, isIllegalStateException);
		}
	}

	/**
	 * Undo back to a state with a nested model while the live model holds none.
	 */
	public void testUndoRestoresClearedNestedModel() {
		DumDumModel model = GWT.create(DumDumModel.class);
		DummyModel nested = new DummyModel();
		nested.setString1("nested");
		model.setDummyModel(nested);
		model.setDummyModel(null);
		// The history manager is fetched only after both setters ran, so recording the two steps
		// cannot depend on this reference. One undo reverts the null, and the nested model with
		// "nested" must come back.
		HistoryManager<DumDumModel> historyManager = HistoryManager.getInstance();
		// undo [nested]: the snapshot holds a nested model, the live model none
		historyManager.undo(model);
		assertNotNull(model.getDummyModel());
		assertEquals("nested", model.getDummyModel().getString1());
	}
}
