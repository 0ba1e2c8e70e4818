/*
 * Extends DummyModel with a second string, a list of DummyModel children and one nested
 * DummyModel, and overrides copy and getClone to carry these extra fields. Both handle the nested
 * model deeply by cloning or copying it, while the list is rebuilt but still holds the same
 * element objects as the source.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.test;

import com.sellefen.geasytools.modeleditor.modelmanager.client.HasModelManager;

import java.util.ArrayList;
import java.util.List;

public class DumDumModel extends DummyModel {

    private String string2;

    /**
     * Starts as an empty list so addDummyModel works without a prior setDummyModels call;
     * setDummyModels replaces the list reference itself.
     */
    private List<DummyModel> dummyModels = new ArrayList<DummyModel>();

    private DummyModel dummyModel;

    public void setString2(String string2) {
        this.string2 = string2;
    }

    public String getString2() {
        return string2;
    }

    public List<DummyModel> getDummyModels() {
        return dummyModels;
    }

    public void setDummyModels(List<DummyModel> dummyModels) {
        this.dummyModels = dummyModels;
    }

    public void addDummyModel(DummyModel model) {
        this.dummyModels.add(model);
    }

    public void remove(DummyModel model) {
        this.dummyModels.remove(model);
    }

    public void setDummyModel(DummyModel dummyModel) {
        this.dummyModel = dummyModel;
    }

    public DummyModel getDummyModel() {
        return dummyModel;
    }

    /**
     * Casts to DumDumModel, so any other argument type raises ClassCastException. When the source
     * has no nested model, this object's nested model is left unchanged; otherwise it is cloned if
     * absent here or copied into the existing one.
     */
    public void copy(Object object) {
        super.copy(object);
        DumDumModel mtocopy = (DumDumModel) object;
        this.string2 = mtocopy.getString2();
        this.dummyModels = new ArrayList<DummyModel>();
        if (mtocopy.getDummyModel() != null) {
            if (this.dummyModel == null) {
                this.dummyModel = (DummyModel) mtocopy.getDummyModel().getClone();
            } else {
                this.dummyModel.copy(mtocopy.getDummyModel());
            }
        }
        for (DummyModel m : mtocopy.getDummyModels()) {
            this.dummyModels.add(m);
        }
    }

    public HasModelManager getClone() {
        DumDumModel clone = new DumDumModel();
        clone.setString1(this.getString1());
        clone.setString2(this.string2);
        if (this.getDummyModel() != null) {
            clone.setDummyModel((DummyModel) this.getDummyModel().getClone());
        }
        for (DummyModel dm : this.dummyModels) {
            clone.addDummyModel(dm);
        }
        return clone;
    }

    public String toString() {
        return "String 1:" + this.getString1() + "\n" + "String 2:" + this.getString2() + "\n"
                + "DummyModel:" + this.getDummyModel() + "\n" + "DummyModels:"
                + this.getDummyModels().toString();
    }
}
