package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.foundation;

/**
 * Element of the BPMN transfer model that has an identifier.
 */
public interface IBaseElementBean {

	public String getId();
}
