/*
 * Common task contract: an activity that reports its kind as a Constants.TaskType.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.activity;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.Constants;

public interface ITaskBean extends IActivityBean {

    public Constants.TaskType getTaskType();

}
