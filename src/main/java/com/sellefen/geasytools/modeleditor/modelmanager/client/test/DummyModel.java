/*
 * Simple test model with a string that starts as state0 and a boolean, implementing getClone and
 * copy from HasModelManager.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.test;

import com.sellefen.geasytools.modeleditor.modelmanager.client.HasModelManager;

/**
 * Dummy model for testing.
 */
public class DummyModel implements HasModelManager {

  protected String string1 = "state0";
  
  private boolean myBoolean;

  public boolean isMyBoolean() {
    return myBoolean;
  }
  
  public void setMyBoolean(boolean b) {
    this.myBoolean = b;
  }
  
  
  public void setString1(String string1) {
    this.string1 = string1;
  }

  public String getString1() {
    return string1;
  }
  
  /**
   * The clone, like copy below, carries only string1; myBoolean is not transferred, so a clone
   * always starts with false.
   */
  public HasModelManager getClone() {
    DummyModel clone = new DummyModel();
    clone.setString1(this.string1);
    return clone;
  }

  public void copy(Object cloned) {
    DummyModel mtocopy = (DummyModel) cloned;
    this.string1 = mtocopy.getString1();
  }

  public String toString() {
    return "string 1:" + this.string1;
  }
}
