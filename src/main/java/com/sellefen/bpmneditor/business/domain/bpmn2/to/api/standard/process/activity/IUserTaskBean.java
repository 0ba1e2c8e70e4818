/*
 * Marker subtype of ITaskBean for user tasks; declares no members.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.activity;

public interface IUserTaskBean extends ITaskBean {

}
