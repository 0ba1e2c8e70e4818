package com.sellefen.geasytools.modeleditor.modelmanager.client.test;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.test.UIBinderTestGwt;
import com.google.gwt.junit.tools.GWTTestSuite;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * The Suite class for running all the tests within the module.
 * <p>
 * See <a
 * href=http://www.junit.org/apidocs/junit/framework/TestSuite.html>junit.framework.TestSuite
 * </a> for more information.
 * </p>
 */
public class GwtTestModelManagerSuite extends GWTTestSuite {

  /**
   * GWTTestSuite groups these classes by module name so that each module is compiled only once.
   */
  public static Test suite() {

    TestSuite suite = new TestSuite("Model Manager Test Suite");

    suite.addTestSuite(ObservableManagerTestGwt.class);
    suite.addTestSuite(ModelHistoryManagerTestGwt.class);
    suite.addTestSuite(ModelHistoryManagerITTestGwt.class);
    suite.addTestSuite(HistoryManagerWithServiceTestGwt.class);
    suite.addTestSuite(ModelProxyManagerTestGwt.class);
    suite.addTestSuite(UndoRedoSessionTestGwt.class);
    // Every class added here must be a GWTTestCase.
    suite.addTestSuite(UIBinderTestGwt.class);
    return suite;
  }
}
