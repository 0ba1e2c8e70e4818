package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.Constants;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowNodeBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataInputAssociationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataOutputAssociationBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain task, with the data associations of its inputs and outputs.
 */
public class TaskBean extends FlowNodeBean {

	private List<DataInputAssociationBean> dataInputAssociations = new ArrayList<DataInputAssociationBean>();
	private List<DataOutputAssociationBean> dataOutputAssociations = new ArrayList<DataOutputAssociationBean>();

	public TaskBean() {
	}

	public TaskBean(String id) {
		setId(id);
	}

	public List<DataInputAssociationBean> getDataInputAssociations() {
		return dataInputAssociations;
	}

	public List<DataOutputAssociationBean> getDataOutputAssociations() {
		return dataOutputAssociations;
	}

	/**
	 * A plain task has no type; the typed tasks are the subclasses.
	 */
	public Constants.TaskType getTaskType() {
		return null;
	}
}
