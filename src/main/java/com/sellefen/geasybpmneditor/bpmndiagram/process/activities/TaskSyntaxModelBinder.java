/*
 * Writes a task's editor-model values into its BPMN syntax bean, replacing the bean when its class
 * does not match the chosen task type. bindSyntaxModel branches on the task type. When needed, it
 * stores a new TaskBean, ServiceTaskBean, SendTaskBean or ReceiveTaskBean with the same id on the
 * Task's diagram element, reads it back, and passes it to the matching bind method. Each bind
 * method ends in commonBind, which copies name and documentation.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.process.activities;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.Constants;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ReceiveTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.SendTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ServiceTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.TaskEditorModel;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.syntax.IDiagramElementSyntaxModelBinder;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IModelElement;

public class TaskSyntaxModelBinder implements IDiagramElementSyntaxModelBinder {

	/**
	 * The Task whose diagram element holds the syntax bean; replacement beans are stored on it.
	 */
	private Task task;
	
	
	public TaskSyntaxModelBinder(Task task) {
		super();
		this.task = task;
	}


	@Override
	public void bindSyntaxModel(IModelElement diagramElementSyntaxModel, IEditorModel editorModel) {
		
		// Assumes a TaskEditorModel and a TaskBean; other types throw ClassCastException.
		TaskEditorModel taskEditorModel = (TaskEditorModel) editorModel;
		TaskBean taskBean = (TaskBean)diagramElementSyntaxModel;

		
		// A task type matching none of the four branches leaves the bean unchanged and binds
		// nothing.
		if (taskEditorModel.getTaskType() == Constants.TaskType.NONE) {

			// A plain task must not keep a subtype bean, so a service, send or receive bean is
			// swapped for a plain TaskBean with only the id carried over. For example, switching a
			// send task to NONE discards the SendTaskBean.
			if (diagramElementSyntaxModel instanceof ServiceTaskBean
					|| diagramElementSyntaxModel instanceof SendTaskBean
					|| diagramElementSyntaxModel instanceof ReceiveTaskBean) {
				task.getDiagramElement().setModelElement(new TaskBean(diagramElementSyntaxModel.getId()));
				taskBean = (TaskBean) task.getDiagramElement().getModelElement();
			}

			// Binds the replacement bean if one was created, otherwise the original.
			commonBind(taskBean, taskEditorModel);
		}

		else if (taskEditorModel.getTaskType() == Constants.TaskType.SERVICE_TASK) {

			// An existing ServiceTaskBean is reused. Any other bean, including a plain TaskBean or
			// a SendTaskBean, is replaced by a new one with the same id, fetched back from the
			// diagram element before binding.
			if (diagramElementSyntaxModel instanceof ServiceTaskBean) {
				serviceTaskBind((ServiceTaskBean) diagramElementSyntaxModel, taskEditorModel);
			}
			else {
				task.getDiagramElement().setModelElement(new ServiceTaskBean(diagramElementSyntaxModel.getId()));
				serviceTaskBind((ServiceTaskBean) task.getDiagramElement().getModelElement(), taskEditorModel);
			}
			
		}

		else if (taskEditorModel.getTaskType() == Constants.TaskType.SEND_TASK) {

			// Same reuse-or-replace rule as the service branch, for send beans.
			if (diagramElementSyntaxModel instanceof SendTaskBean) {
				sendTaskBind((SendTaskBean) diagramElementSyntaxModel, taskEditorModel);
			}
			else {
				task.getDiagramElement().setModelElement(new SendTaskBean(diagramElementSyntaxModel.getId()));
				sendTaskBind((SendTaskBean) task.getDiagramElement().getModelElement(), taskEditorModel);
			}
			
		}

		else if (taskEditorModel.getTaskType() == Constants.TaskType.RECEIVE_TASK) {

			// Same reuse-or-replace rule, for receive beans.
			if (diagramElementSyntaxModel instanceof ReceiveTaskBean) {
				receiveTaskBind((ReceiveTaskBean) diagramElementSyntaxModel, taskEditorModel);
			}
			else {
				task.getDiagramElement().setModelElement(new ReceiveTaskBean(diagramElementSyntaxModel.getId()));
				receiveTaskBind((ReceiveTaskBean) task.getDiagramElement().getModelElement(), taskEditorModel);
			}
			
		}
			
	}

	
	/**
	 * Works for every subtype, since each specific bind method passes its bean here.
	 */
	public void commonBind(TaskBean taskBean, TaskEditorModel taskEditorModel) {
		taskBean.setName(taskEditorModel.getName());
		taskBean.setDocumentation(taskEditorModel.getDocumentation());
	}
	
	public void serviceTaskBind(ServiceTaskBean serviceTaskBean, TaskEditorModel taskEditorModel) {
		commonBind(serviceTaskBean, taskEditorModel);
	}

	public void sendTaskBind(SendTaskBean serviceTaskBean, TaskEditorModel taskEditorModel) {
		commonBind(serviceTaskBean, taskEditorModel);
	}

	public void receiveTaskBind(ReceiveTaskBean serviceTaskBean, TaskEditorModel taskEditorModel) {
		commonBind(serviceTaskBean, taskEditorModel);
	}

}
