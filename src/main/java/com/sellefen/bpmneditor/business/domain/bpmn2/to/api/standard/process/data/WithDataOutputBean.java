/*
 * Holds an owner's data outputs, added and removed one at a time.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.data;

import java.util.List;

/**
 * IIOSpecificationBean combines this with WithDataInputBean.
 */
public interface WithDataOutputBean {

    public void addDataOutput(IDataOutputBean dataOutput);

    public void removeDataOutput(IDataOutputBean dataOutput);

    /**
     * Returned as a List of IDataOutputBean, unlike the Set from IActivityBean.getDataOutputs.
     */
    public List<IDataOutputBean> getDataOutputs();

}
