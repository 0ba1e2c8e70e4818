/*
 * Abstract base of the data input and output associations. It holds their assignments in a list
 * that starts empty and is changed in place through its getter.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Data association and its assignments.
 */
public abstract class DataAssociationBean extends BaseElementBean {

	private List<AssignementBean> assignements = new ArrayList<AssignementBean>();

	public List<AssignementBean> getAssignements() {
		return assignements;
	}
}
