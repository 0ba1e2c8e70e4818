/*
 * Turns WSDL uploads into a draggable tree and then task-to-operation mappings into a generated
 * BPEL download. onUploadEnd asks the WSDL service for what it extracted from the user's files,
 * builds the tree with getFileTree and passes it to the callback. onAssignmentEnd checks that each
 * task has one operation, reduces the panel's mapping to one WSDL object per key, asks the service
 * to generate BPEL and returns a panel showing the download address. The infos field holds the
 * last tree and is cleared whenever an upload starts.
 */
package com.sellefen.bpmneditor.presentation.gwt.bpel.client;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.mapping.client.file.upload.FileInformationNode;
import com.sellefen.bpmneditor.mapping.client.ui.PageChangeListener;
import com.sellefen.bpmneditor.mapping.client.ui.assign.AssignmentEndCallBack;
import com.sellefen.bpmneditor.mapping.client.ui.assign.AssignmentPanel;
import com.sellefen.bpmneditor.mapping.client.ui.assign.DragAndDropGroup;
import com.sellefen.bpmneditor.mapping.client.ui.upload.InformationExtractionCallback;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.WSDLReadingService;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.WSDLReadingServiceAsync;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.MessageTO;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.OperationTO;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.ServiceTO;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.WSDLInfo;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.WSDLInfoList;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.WSDLMappingObject;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.ui.WSDLIcons;
import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.Frame;
import com.google.gwt.user.client.ui.RootPanel;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.form.Label;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Example of a page change listener.
 */
public class BPELExportPageChangeListener implements PageChangeListener {

	/**
	 * GWT.create builds the client proxy for the synchronous interface; the listener calls it
	 * through the async interface, so every result arrives in a callback.
	 */
	private WSDLReadingServiceAsync service = (WSDLReadingServiceAsync) GWT
			.create(WSDLReadingService.class);

	/**
	 * Holds a single root node after a successful upload, and null while a request is pending or
	 * after it fails.
	 */
	private List<FileInformationNode> infos;
	
	public void onWindowInit(String userId) {
		// Nothing to do.
	}

	public void onUploadEnd(String userId, final InformationExtractionCallback callback) {
		// Cleared before the request so a tree from an earlier upload is not kept if this request
		// fails; only onSuccess fills it again.
		this.infos = null;
		service.getWSDLInfo(userId, new AsyncCallback<WSDLInfoList>() {

			public void onFailure(Throwable caught) {
				// Transport or server failures reach the wizard as text, with the exception
				// message appended.
				callback.onError("RPC failure : " + caught.getMessage());
			}

			public void onSuccess(WSDLInfoList l) {
				String labelText = "";
				if (l.getErrorMessage() != null && ! l.getErrorMessage().equals("")) {
					labelText += l.getErrorMessage();
					callback.onError(labelText);
				}

				// The list always has exactly one element, the "Services" root built from the
				// whole reply.
				BPELExportPageChangeListener.this.infos = new ArrayList<FileInformationNode>();
				BPELExportPageChangeListener.this.infos.add(getFileTree(l));
				callback.onInformationRetrieved(BPELExportPageChangeListener.this.infos);
			}
		});
	}
	
	public void onAssignmentEnd(String userId, DefinitionsBean defs, AssignmentPanel assignmentPanel,
			final AssignmentEndCallBack callback) {
		
		// Stops before any request is made unless the panel reports every TaskBean as mapped.
		if (! assignmentPanel.areAllMapped(TaskBean.class)) {
			callback.onError("All the tasks must be mapped to a WSDL operation.");
			return;
		}

		HashMap<String, List<Object>> mapping = assignmentPanel.getMapping();
		for (List<Object> l : mapping.values()) {
			// The null test comes first so size() is never called on null; an empty list, a list
			// of two, or a single target that is not an OperationTO each stop the whole export.
			if (l == null || l.size()!=1 || ! (l.get(0) instanceof OperationTO)) {
				callback.onError("Each task must be mapped to exactly one WSDL operation.");
				return;
			}
		}
		
		// The check above leaves one object in each list, so get(0) is that object: an entry "t1"
		// -> [opA] becomes "t1" -> opA.
		HashMap<String, WSDLMappingObject> map = new HashMap<String, WSDLMappingObject>();
		for (String key : mapping.keySet()) {
			WSDLMappingObject mapObj = (WSDLMappingObject) mapping.get(key).get(0);
			map.put(key, mapObj);
		}

		service.generateBPEL(userId, defs, map, new AsyncCallback<String>() {

			public void onSuccess(String url) {

				Panel p = new Panel("Download the BPEL");
				p.setPaddings(15);
				p.setBorder(false);

				Label l = new Label();
				// The address is inserted as HTML after a line break.
				l.setHtml("The generated files can be downloaded at : <br>" + url);
				p.add(l);

				// The returned url is the download address. Attaching a frame that loads it lets
				// the browser fetch the files without leaving the editor.
				RootPanel.get().add(new Frame(url));

				p.doLayout();

				callback.onMappingOK(p, false);
			}
			
			public void onFailure(Throwable caught) {
				String error = "An error occured during the generation : <br>" + caught.getMessage();
				callback.onError(error);
			}
		});


	}

	/**
	 * Builds Services > WSDL > service > interface > operation, with the operation's input, output
	 * and faults as leaves and the WSDL's messages next to its services. Only operation and
	 * message nodes carry a payload, drag groups and an enclosing node. For example, an operation
	 * with an output and two faults gets four children: input, output, fault, fault.
	 */
	private FileInformationNode getFileTree(WSDLInfoList l) {
		FileInformationNode rootNode = new FileInformationNode("Services", null, null);

		for (WSDLInfo info : l.getInfos()) {

			FileInformationNode wsdlNode = new FileInformationNode(info.getWsdlName(), null, null);
			for (ServiceTO service : info.getServices()) {
				FileInformationNode serviceNode = new FileInformationNode(service.getServiceName(), null, null);
				for (String itf : service.getOperations().keySet()) {
					FileInformationNode itfNode = new FileInformationNode(itf, null, null);
					for (OperationTO op : service.getOperations().get(itf)) {							
						FileInformationNode opNode = new FileInformationNode(op.getOperationName(), WSDLIcons.OPERATION_ICON, op, DragAndDropGroup.TASK, serviceNode);
						// Collapsed so its input, output and fault leaves stay hidden until the
						// user expands it.
						opNode.setExpanded(false);
						// The input leaf is always added; output and fault leaves only when
						// hasOutput or hasFaults says so.
						FileInformationNode inputNode = new FileInformationNode(op.getInput(), WSDLIcons.ARROW_RIGHT_ICON, null);
						opNode.addChild(inputNode);
						if (op.hasOutput()) {
							FileInformationNode outputNode = new FileInformationNode(op.getOutput(), WSDLIcons.ARROW_LEFT_ICON, null);
							opNode.addChild(outputNode);	
						}
						if (op.hasFaults()) {
							for (String fault : op.getFaults()) {
								FileInformationNode faultNode = new FileInformationNode(fault, WSDLIcons.ERROR_ICON, null);
								opNode.addChild(faultNode);
							}
						}
						itfNode.addChild(opNode);
					}
					serviceNode.addChild(itfNode);
				}
				wsdlNode.addChild(serviceNode);
			}
			
			for (MessageTO msg : info.getMessages()) {
				// Message nodes can be dropped on start and end events, while operation nodes are
				// limited to tasks; each message gets its own set.
				Set<DragAndDropGroup> ddSet = new HashSet<DragAndDropGroup>();
				ddSet.add(DragAndDropGroup.START_EVENT);
				ddSet.add(DragAndDropGroup.END_EVENT);
				FileInformationNode msgNode = new FileInformationNode(msg.getMessageName(), WSDLIcons.MESSAGE_ICON, msg, ddSet, wsdlNode);
				wsdlNode.addChild(msgNode);
			}
		    
			rootNode.addChild(wsdlNode);
		}
	    
		return rootNode;
	}
}
