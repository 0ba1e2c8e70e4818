/*
 * Marks a manual task by interface type alone, adding no members.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.activity;

public interface IManualTaskBean extends ITaskBean {

}
