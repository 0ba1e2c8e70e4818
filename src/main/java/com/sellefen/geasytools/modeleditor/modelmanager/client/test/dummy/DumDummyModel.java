/*
 * Wraps one DumDumModel so cloning and copying go through it: getClone returns a new wrapper
 * around that model's clone, and copy hands the other wrapper's model to this one's copy.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.test.dummy;

import com.sellefen.geasytools.modeleditor.modelmanager.client.HasModelManager;
import com.sellefen.geasytools.modeleditor.modelmanager.client.test.DumDumModel;

public class DumDummyModel implements HasModelManager {

    private DumDumModel ddm;


    public DumDumModel getDdm() {
        return ddm;
    }

    public void setDdm(DumDumModel ddm) {
        this.ddm = ddm;
    }

    @Override
    public HasModelManager getClone() {
        DumDummyModel model = new DumDummyModel();
        model.setDdm((DumDumModel)ddm.getClone());
        return model;
    }

    @Override
    public void copy(Object o) {
        // Throws ClassCastException unless o is a DumDummyModel, and ddm must already be set here,
        // as it must be in getClone.
        DumDummyModel mtocopy=(DumDummyModel)o;
        ddm.copy(mtocopy.getDdm());
    }
}
