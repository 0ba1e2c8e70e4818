/*
 * Tests UndoRedoSession in GWT client code: models made with GWT.create are registered, changed
 * through setters, and then undo, redo, hasMoreUndo and hasMoreRedo are checked against expected
 * values and list sizes. Each test builds its own session and models. The assertions rely on a new
 * model's string1 being "state0". They also rely on each setter call of a registered model adding
 * one step to a single history shared by all models of the session, so undo reverts the latest
 * change whichever model made it.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.test;

import com.sellefen.geasytools.modeleditor.modelmanager.client.UndoRedoSession;
import com.google.gwt.core.client.GWT;
import com.google.gwt.junit.client.GWTTestCase;

public class UndoRedoSessionTestGwt extends GWTTestCase {


    /**
     * Only runs the base setup; each test creates its own models and session, so nothing is shared
     * between tests.
     */
    @Override
    protected void gwtSetUp() throws Exception {
        super.gwtSetUp();

    }

    /**
     * GWTTestCase runs the tests inside this module, and the GWT.create calls below resolve under
     * its deferred-binding rules.
     */
    public String getModuleName() {
        return "com.sellefen.geasytools.modeleditor.modelmanager.ModelManager";
    }

    public void testUndoRedoSession() {
        System.out.println("-----------TESTING UNDO REDO SESSION------------");
        DummyModel model1 = (DummyModel) GWT.create(DummyModel.class);
        DummyModel model2 =  (DummyModel) GWT.create(DummyModel.class);
        DummyModel model3 =  (DummyModel) GWT.create(DummyModel.class);

        // Registering the three models in one session puts their changes in one history, so the
        // three setters below become steps 1, 2 and 3 in call order.
        UndoRedoSession urs=new UndoRedoSession();
        urs.registerModel(model1);
        urs.registerModel(model2);
        urs.registerModel(model3);

        System.out.println("=>updating mode1,model2,model3");
        model1.setString1("toto");
        model2.setString1("tutu");
        model3.setString1("bobo");

        System.out.println("model1=>" + model1.getString1());
        System.out.println("model2=>" + model2.getString1());
        System.out.println("model3=>" + model3.getString1());
        System.out.println("=>UNDO");
        // The first undo reverts step 3 only, taking model3's "bobo" back to "state0".
        urs.undo();

        System.out.println("model1=>" + model1.getString1());
        System.out.println("model2=>" + model2.getString1());
        System.out.println("model3=>" + model3.getString1());
        assertEquals("state0", model3.getString1());

        System.out.println("=>UNDO");
        // The second undo reverts step 2, model2's "tutu".
        urs.undo();

        System.out.println("model1=>" + model1.getString1());
        System.out.println("model2=>" + model2.getString1());
        System.out.println("model3=>" + model3.getString1());
        assertEquals("state0", model2.getString1());

        System.out.println("=>UNDO");
        // The third undo reaches the start of the history and restores model1's "state0".
        urs.undo();
        System.out.println("model1=>" + model1.getString1());
        System.out.println("model2=>" + model2.getString1());
        System.out.println("model3=>" + model3.getString1());
          assertEquals("state0", model1.getString1());

        System.out.println("=>REDO");
        // Redo replays in the original order: "toto" on model1 first, then "tutu", then "bobo".
        urs.redo();
        System.out.println("model1=>" + model1.getString1());
        System.out.println("model2=>" + model2.getString1());
        System.out.println("model3=>" + model3.getString1());
          assertEquals("toto", model1.getString1());

        System.out.println("=>REDO");
        urs.redo();
        System.out.println("model1=>" + model1.getString1());
        System.out.println("model2=>" + model2.getString1());
        System.out.println("model3=>" + model3.getString1());
           assertEquals("tutu", model2.getString1());

        System.out.println("=>REDO");
        urs.redo();
        System.out.println("model1=>" + model1.getString1());
        System.out.println("model2=>" + model2.getString1());
        System.out.println("model3=>" + model3.getString1());
        assertEquals("bobo", model3.getString1());
    }


    /**
     * Each addDummyModel call is one step. The size goes 1, then 0 after undo, 1 after redo, 2
     * after a second add, 1 after undo, 2 after redo, and 0 after two undos.
     */
    public void testUndoRedoSessionWithList() {
        System.out.println("------TESTING UNDO REDO WITH LISTS--------");
        DumDumModel model = (DumDumModel) GWT.create(DumDumModel.class);
        UndoRedoSession ur = new UndoRedoSession();
        ur.registerModel(model);
        System.out.println("Adding 1 element to list");
        // The element is made with new and is never registered; the change undone is the list held
        // by the registered model.
        model.addDummyModel(new DummyModel());
        assertEquals(1, model.getDummyModels().size());
        System.out.println("List size before undo:"
            + model.getDummyModels().size() + ":" + model.getDummyModels());
        System.out.println("UNDO");
        ur.undo();
        assertEquals(0, model.getDummyModels().size());
        System.out.println("List size after undo:"
            + model.getDummyModels().size() + ":" + model.getDummyModels());

        System.out.println("REDO");
        ur.redo();
        assertEquals(1,model.getDummyModels().size());
        System.out.println("List size after redo:"
            + model.getDummyModels().size() + ":" + model.getDummyModels());

        System.out.println("Adding 1 element to list");
        model.addDummyModel(new DummyModel());
        assertEquals(2,model.getDummyModels().size());
        System.out.println("List size before undo:"
            + model.getDummyModels().size() + ":" + model.getDummyModels());
        System.out.println("UNDO");
        ur.undo();
        assertEquals(1,model.getDummyModels().size());
        System.out.println("List size after undo:"
            + model.getDummyModels().size() + ":" + model.getDummyModels());

        System.out.println("REDO");
        ur.redo();
       
        System.out.println("List size after redo:"
            + model.getDummyModels().size() + ":" + model.getDummyModels());
        assertEquals(2,model.getDummyModels().size());

        System.out.println("UNDO UNDO");
        ur.undo();
        ur.undo();

        
        System.out.println("List size after 2 undo:"
            + model.getDummyModels().size() + ":" + model.getDummyModels());
        assertEquals(0,model.getDummyModels().size());

        System.out.println("Adding 1 element to list");
        // This add is made after two undos emptied the list, and it is the only undo step left:
        // after one undo, hasMoreUndo is false.
        model.addDummyModel(new DummyModel());
        System.out.println("List size before undo:"
            + model.getDummyModels().size() + ":" + model.getDummyModels());
        System.out.println("UNDO");
        assertTrue(ur.hasMoreUndo());
        ur.undo();
        assertEquals(0,model.getDummyModels().size());
        assertTrue(!ur.hasMoreUndo());
        System.out.println("List size after undo:"
            + model.getDummyModels().size() + ":" + model.getDummyModels());

        // Undo on a history with no step left must not throw, since an exception here fails the
        // test.
        ur.undo();
        ur.undo();
        ur.undo();
    }


    /**
     * Trace: string1 is set to "state1", string2 is changed, undo reverts that, and string1 is set
     * to "state3". The last undo must revert only that final setter, leaving "state1".
     */
    public void testUndoThanAddRemovesPreviousEntriesToHistory() {
        System.out.println("----------------UndoThanAddRemovesPreviousEntriesToHistory----------------");
        DumDumModel model =(DumDumModel) GWT.create(DumDumModel.class);
        UndoRedoSession ur = new UndoRedoSession();
        ur.registerModel(model);
        model.setString1("state1");
        System.out.println("state 1==>"+ model.getString1());
        model.setString2("state2");
        System.out.println("state 2==>"+ model.getString1());
        ur.undo();
        System.out.println("undo state 2==>"+ model.getString1());
        model.setString1("state3");
        System.out.println("state 3==>"+ model.getString1());
        ur.undo();
        System.out.println("undo state 3==>"+ model.getString1());
        assertEquals("state1",model.getString1());

    }


    /**
     * hasMoreRedo is true only between an undo and the next redo or change. It is false on a new
     * session and after a change, true after undo, and false again after redo and after a new
     * change.
     */
    public void testHasMoreRedo() {
        DumDumModel model = (DumDumModel) GWT.create(DumDumModel.class);
        UndoRedoSession ur = new UndoRedoSession();
        ur.registerModel(model);
        assertTrue(!ur.hasMoreRedo());

        model.setString1("state1");

        assertTrue(!ur.hasMoreRedo()); 

        ur.undo();
        assertTrue(ur.hasMoreRedo());

        ur.redo();
        assertTrue(!ur.hasMoreRedo());

        model.setString1("state2");
        assertTrue(!ur.hasMoreRedo());

        

    }

    /**
     * hasMoreUndo follows a one-step history: false when empty, true after one change, false once
     * that change is undone, and true again after the next change.
     */
    public void testHasMoreUndo() {
        DumDumModel model = (DumDumModel) GWT.create(DumDumModel.class);
        UndoRedoSession ur = new UndoRedoSession();
        ur.registerModel(model);

        assertTrue(!ur.hasMoreUndo());

        model.setString1("state1");

        assertTrue(ur.hasMoreUndo());

        ur.undo();
        assertTrue(!ur.hasMoreUndo());
        model.setString1("state2");
        assertTrue(ur.hasMoreUndo());
    }
}
