/*
 * Service task; adds nothing to the inherited operation and implementation members.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.activity;

public interface IServiceTaskBean extends IWithOperationTaskBean {

}
