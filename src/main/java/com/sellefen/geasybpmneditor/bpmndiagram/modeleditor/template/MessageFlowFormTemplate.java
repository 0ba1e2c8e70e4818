/*
 * Builds the property form for a message flow element by adding a "message" row to the rows from
 * CommonFormTemplate. initMappingPolicies reads the message list from the main definitions model.
 * It then registers a policy with the shared UIBindingManager so that the "message" field of
 * MessageFlowEditorModel is shown as a ListUIField over those messages. refresh re-reads the list
 * into the same field, and each list widget reloads its options from that field whenever it is
 * displayed.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.IMessageBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.infrastructure.IDefinitionsBean;
import com.sellefen.geasybpmneditor.bpmndiagram.common.IBPMNElement;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.MessageFlowEditorModel;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.EnclosedFieldMappingPolicy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IInstantiationHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.UIBindingManager;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.ListUIField;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.DisplayEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.IUIFieldHandler;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.List;

/**
 * A common form template used for message flow elements.
 *
 */
public class MessageFlowFormTemplate extends CommonFormTemplate
{
	/**
	 * Messages of the main definitions model; refresh replaces it, and every list widget the
	 * policy creates reads it.
	 */
	private List<IMessageBean> messages;

	public MessageFlowFormTemplate(IBPMNElement bpmnElement)
	{
		super(bpmnElement);
	}
		
	@Override
	protected List<LabelWidgetPair> getPairs()
	{
		ArrayList<LabelWidgetPair> result = new ArrayList<LabelWidgetPair>();
		result.addAll(super.getPairs());

		Widget taskType = getUIField("message");
		// A null widget leaves the message row out, so the form then holds only the inherited
		// rows.
		if (taskType!=null)
		{
			result.add(new LabelWidgetPair("message",taskType));
		}
		
		return result;
	}
	
	@Override
	protected void initMappingPolicies() 
	{
		// The main model must be an IDefinitionsBean; any other type throws ClassCastException
		// here.
		IDefinitionsBean defs = (IDefinitionsBean) getBpmnElement().getMainModel();
		messages = defs.getMessages();
			
		//Setup the message mapping policy
		EnclosedFieldMappingPolicy messagePolicy = new EnclosedFieldMappingPolicy(MessageFlowEditorModel.class,"message", new IInstantiationHandler<ListUIField<IMessageBean>>() {
				public ListUIField<IMessageBean> instantiate()
				{
					final ListUIField<IMessageBean> msgList = new ListUIField<IMessageBean>(messages);
					msgList.addUIFieldHandler(new IUIFieldHandler() {	
						public void onDisplay(DisplayEvent event) {
							 // Reads the field at display time rather than the list given to the
							 // constructor, so a list replaced by refresh after the widget was
							 // built still shows.
							 msgList.setOptions(messages);					
						}
					});
					
					return msgList;
				}
		});
		UIBindingManager.getInstance().addClassMappingPolicy(messagePolicy);
	}

	@Override
	public void refresh()
	{
		IDefinitionsBean defs = (IDefinitionsBean) getBpmnElement().getMainModel();
		messages = defs.getMessages();
	}

}
