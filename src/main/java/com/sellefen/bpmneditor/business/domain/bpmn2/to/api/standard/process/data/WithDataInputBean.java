/*
 * Holds an owner's data inputs, added and removed one at a time.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.data;

import java.util.List;

/**
 * IIOSpecificationBean combines this with WithDataOutputBean.
 */
public interface WithDataInputBean {

    public void addDataInput(IDataInputBean dataInput);

    public void removeDataInput(IDataInputBean dataInput);

    /**
     * Returned as a List, unlike the Set from IActivityBean.getDataInputs.
     */
    public List<IDataInputBean> getDataInputs();

}
