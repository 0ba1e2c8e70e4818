/*
 * Reads a user's uploaded WSDL files into transfer objects for the GWT client, and builds a
 * downloadable BPEL archive from a BPMN model plus a mapping from BPMN element ids to WSDL items.
 * getWSDLInfo fills the static per-user blackList with files it could not use, and generateBPEL
 * later skips those files. The RPC generateBPEL adapts the client bean, delegates to the File
 * overload, registers the resulting zip with the download service and returns a URL built by
 * getBaseUrl. The File overload uses retrieveElements to collect the mapped elements and their
 * pools, and buildOperation to attach BPMN interfaces, operations and messages. It then writes
 * BPEL, BPMN, the mapping and the used WSDLs to a temporary folder and zips it.
 */
package com.sellefen.bpmneditor.server.bpel;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.mapping.server.file.serialization.MappingSerializer;
import com.sellefen.bpmneditor.mapping.server.file.upload.FileManagementServiceImpl;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.WSDLReadingService;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.MessageTO;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.OperationTO;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.ServiceTO;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.WSDLInfo;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.WSDLInfoList;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.WSDLMappingObject;
import com.sellefen.bpmneditor.server.bpel.helper.ZipHelper;
import com.sellefen.bpmneditor.server.service.bpmn2.clientToServer.ClientToServer;
import com.sellefen.bpmneditor.utils.server.FileHelper;
import com.sellefen.torladex.model.bpel.api.BPELProcess;
import com.sellefen.easybpmn.model.bpmn.api.BPMNException;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Collaboration;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Pool;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.ItemDefinition;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.Message;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.MessageFlow;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.Participant;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.PartnerRole;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Import;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.ReceiveTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.SendTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.ServiceTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.Task;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.EndEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.StartEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition.EventDefinition;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition.MessageEventDefinition;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Interface;
import com.sellefen.easybpmn.model.bpmn.impl.BPMNFactoryImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.infrastructure.ImportImpl;
import com.sellefen.easybpmn.model.bpmn.jaxb.TProcessType;
import com.sellefen.easybpmn.model.bpmn.tools.bpmn2bpel.BPELFileWriter;
import com.sellefen.easybpmn.model.bpmn.tools.bpmn2bpel.BPELGenerator;
import com.sellefen.webeditor.server.impl.service.download.DownloadService;
import com.sellefen.webeditor.server.impl.service.download.DownloadServlet;
import com.google.gwt.user.server.rpc.RemoteServiceServlet;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.xml.namespace.QName;

import org.ow2.easywsdl.extensions.wsdl4bpel.WSDL4BPELFactory;
import org.ow2.easywsdl.extensions.wsdl4bpel.api.WSDL4BPELReader;
import org.ow2.easywsdl.extensions.wsdl4bpel.api.WSDL4BPELWriter;
import org.ow2.easywsdl.schema.util.XMLPrettyPrinter;
import org.ow2.easywsdl.wsdl.WSDLFactory;
import org.ow2.easywsdl.wsdl.api.Binding;
import org.ow2.easywsdl.wsdl.api.Description;
import org.ow2.easywsdl.wsdl.api.Fault;
import org.ow2.easywsdl.wsdl.api.Service;
import org.ow2.easywsdl.wsdl.api.WSDLException;
import org.ow2.easywsdl.wsdl.api.WSDLReader;
import org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfBinding;
import org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfDescription;
import org.ow2.easywsdl.wsdl.impl.wsdl11.DescriptionImpl;
import org.ow2.easywsdl.wsdl.impl.wsdl11.MessageImpl;
import org.w3c.dom.Document;

public class WSDLReadingServiceImpl extends RemoteServiceServlet implements WSDLReadingService {
	
	/** HashMap used to avoid BPEL generation errors if some WSDL files could not be parsed. **/
	private static Map<String, List<String>> blackList = Collections.synchronizedMap(new HashMap<String, List<String>>());
	
	@Override
	public WSDLInfoList getWSDLInfo(String userId) {
		String dir = FileManagementServiceImpl. getUploadDirAbsolutePath(userId);
		// Resetting here drops the previous run's entries, and it must come before the loop
		// because the catch branches call blackList.get(userId).add without checking for a missing
		// entry.
		blackList.put(userId, new ArrayList<String>());
		
		WSDLInfoList result = new WSDLInfoList();
		
		try {
			File wsdlDir = new File(dir);
			// The check runs before mkdirs, so no folder is created for an id outside the upload
			// area; the exception is turned into an error message by the outer catch.
			if (!FileManagementServiceImpl.isUserUploadDir(wsdlDir))
				throw new Exception("The user id does not name a folder in the upload area.");
			if (!wsdlDir.exists()) wsdlDir.mkdirs();
			WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
			
			String errormsg = "";
			// An empty folder only sets the message; the loop below then does nothing and the
			// result carries no WSDLInfo.
			if (wsdlDir.listFiles().length == 0) errormsg += "No file has been uploaded.";
			for (File wsdl : wsdlDir.listFiles()) {
				try {
					// Each file is parsed on its own, so a WSDLException on one file is recorded
					// and the loop goes on with the next file.
					Description desc = reader.read(wsdl.toURI().toURL());

					if (desc.getVersion().equals(AbsItfDescription.WSDLVersionConstants.WSDL11)) {
						DescriptionImpl descwsdl11 = (DescriptionImpl) desc;
						
						// We assume bindings are document style
						for (Binding binding : desc.getBindings()) {
							// Java assertions only run when enabled with -ea; otherwise this loop
							// has no effect.
							assert binding.getStyle().equals(AbsItfBinding.StyleConstant.DOCUMENT);
						}
						
						WSDLInfo info = new WSDLInfo(descwsdl11.getTargetNamespace());
						for (MessageImpl msg : descwsdl11.getMessages()) {
							// A message without parts has no element or type to report, so it is
							// left out.
							if (msg.getParts().isEmpty()) continue;
							QName elem = null;
							// Only the first part counts: its element QName if set, else its type
							// QName. A part with element tns:Order gives a MessageTO of the
							// message's local name, "Order" and the tns namespace URI.
							if (msg.getParts().get(0).getElement() != null)
								elem = msg.getParts().get(0).getElement().getQName();
							else elem = msg.getParts().get(0).getType().getQName();
							
							info.addMessage(new MessageTO(msg.getQName().getLocalPart(), elem.getLocalPart(), elem.getNamespaceURI()));
						}
						
						for (Service service : descwsdl11.getServices()) {
							ServiceTO serviceTO = new ServiceTO(service.getQName().getLocalPart());
							List<OperationTO> ops = new ArrayList<OperationTO>();
							for (org.ow2.easywsdl.wsdl.api.Operation op : service.getInterface().getOperations()) {
								// The input message name is read unconditionally, while the output
								// and faults are optional and only added when present.
								OperationTO opto = new OperationTO(op.getQName().getLocalPart(), op.getInput().getMessageName().getLocalPart());
								if (op.getOutput() != null)
									opto.addOutput(op.getOutput().getMessageName().getLocalPart());
								if (op.getFaults() != null) 
									for (Fault fault : op.getFaults())
										opto.addFault(fault.getMessageName().getLocalPart());
								ops.add(opto);
							}
							serviceTO.addInterface(service.getInterface().getQName().getLocalPart(), ops);
							info.addService(serviceTO);
						}
						
						result.addWSDLInfo(info);
					} else {
						// A file of another WSDL version is blacklisted, so generateBPEL will not
						// try to read it.
						errormsg += "Sorry, but only WSDL 1.1 files are supported (was "+ desc.getVersion() + ").";
						blackList.get(userId).add(wsdl.getAbsolutePath());
					}
				} catch(WSDLException we) {
					errormsg += "Error while reading "+ wsdl.getName() + " : " + we.getMessage() + "\n";
					blackList.get(userId).add(wsdl.getAbsolutePath());
				}
			}
			
			// An empty string here means every file was read without error.
			result.setErrorMessage(errormsg);
		} catch (Exception e) {
			e.printStackTrace();
			// Replacing the result discards any WSDLInfo already collected, so the client sees
			// only the message.
			result = new WSDLInfoList();
			result.setErrorMessage("An error occured during the parsing of the provided WSDL files. "+e.getMessage());
		}
		
		return result;
	}

	@Override
	public String generateBPEL(String userId, DefinitionsBean definitions, Map<String, WSDLMappingObject> mapping) throws Exception {
		Definitions defs = ClientToServer.adapt(definitions);
		File zipFile = generateBPEL(userId, defs, mapping);
		// The archive is served by the download service under a new id, not by its path.
		String id = UUID.randomUUID().toString();
		DownloadService.getInstance().registerFileToDownload(id, zipFile);
		return getBaseUrl(this.getThreadLocalRequest()) + "/bpmneditor/downloadService?" + DownloadServlet.FILE_ID + "=" + id;
	}
	
	/**
	 * Reads the usable WSDLs, imports those referenced by the mapping, wires operations and
	 * messages into the mapped tasks and message flows, generates BPEL and returns the zip that
	 * holds all outputs.
	 */
	public File generateBPEL(String userId, Definitions defs, Map<String, WSDLMappingObject> mapping) throws Exception
	{
		try {
			String dir = FileManagementServiceImpl.getUploadDirAbsolutePath(userId);
			File wsdlDir = new File(dir);
			
			WSDL4BPELReader reader = WSDL4BPELFactory.newInstance().newWSDLReader();
			// Keeps each parsed description's file name, so the WSDL is written into the archive
			// under the same name it was uploaded with.
			Map<org.ow2.easywsdl.extensions.wsdl4bpel.api.Description, String> wsdlFileNames = new HashMap<org.ow2.easywsdl.extensions.wsdl4bpel.api.Description, String>();
			ArrayList<org.ow2.easywsdl.extensions.wsdl4bpel.api.Description> descs = new ArrayList<org.ow2.easywsdl.extensions.wsdl4bpel.api.Description>();
			if (wsdlDir.listFiles() != null) {
				for (File wsdl : wsdlDir.listFiles()) {
					// Files blacklisted by getWSDLInfo are skipped; if the user has no entry,
					// every file is read. Unlike getWSDLInfo, a read failure here aborts the whole
					// generation.
					if (!blackList.containsKey(userId) || !blackList.get(userId).contains(wsdl.getAbsolutePath())) {
						try {
							org.ow2.easywsdl.extensions.wsdl4bpel.api.Description desc = reader.read(wsdl.toURI().toURL());
							descs.add(desc);
							wsdlFileNames.put(desc, wsdl.getName());
						} catch(WSDLException we) {
							we.printStackTrace();
							throw new Exception(we.getMessage());
						}
					}
				}
			}
			
			// Import the WSDL descriptions used by the mapping.
			Set<String> tns = new HashSet<String>();
			// The value from getWsdlName is compared with target namespaces below and used as the
			// QName namespace in buildOperation, so only WSDLs whose namespace the mapping uses
			// are imported.
			for (WSDLMappingObject wmo : mapping.values()) tns.add(wmo.getParentWSDLInfo().getWsdlName());
			for (org.ow2.easywsdl.extensions.wsdl4bpel.api.Description desc : descs) {
				if (tns.contains(desc.getTargetNamespace())) {
					Import i = defs.newImport();
					i.setImportType(URI.create("http://schemas.xmlsoap.org/wsdl/"));
					// The location keeps only the last path segment of the base URI, e.g.
					// file:/up/u1/order.wsdl gives order.wsdl, which is the name the WSDL is
					// written under beside the BPMN file.
					i.setLocation(URI.create(desc.getDocumentBaseURI().toString().substring(desc.getDocumentBaseURI().toString().lastIndexOf("/")+1)));
					i.setNamespace(new URI(desc.getTargetNamespace()));
					((ImportImpl)i).setDescription(desc);
					defs.addImport(i);
				}
			}
			
			// Retrieve start events, tasks, message flows
			List<StartEvent> startEvents = new ArrayList<StartEvent>();
			List<EndEvent> endEvents = new ArrayList<EndEvent>();
			List<Task> tasks = new ArrayList<Task>();
			List<MessageFlow> messageFlows = new ArrayList<MessageFlow>();
			Map<FlowElement, Pool> pools = new HashMap<FlowElement, Pool>();
			List<Pool> notInterfacedPools = new ArrayList<Pool>();
			
			retrieveElements(mapping.keySet(), defs, startEvents, endEvents, tasks, messageFlows, pools, notInterfacedPools);

			// Create services, interfaces & operations to BPMN and map them to the right elements
			// First with tasks
			for (Task task : tasks) {
				// The cast relies on every mapped task id pointing to an OperationTO.
				OperationTO opTO = (OperationTO) mapping.get(task.getId());
				// A pool that holds a mapped task gets its interface from buildOperation, so it is
				// taken off the list of pools that still need one.
				notInterfacedPools.remove(pools.get(task)); // Not anymore a pool with no interface
				com.sellefen.easybpmn.model.bpmn.api.standard.service.Operation op = buildOperation(defs, opTO, pools.get(task));
				
				// A send task carries its operation's output message, while a receive task carries
				// the input message.
				if (task instanceof SendTask) {
					((SendTask) task).setOperation(op);
					((SendTask) task).setMessage(((SendTask) task).getOperation().getMessageOut());
				} else if (task instanceof ReceiveTask) {
					// The receive task is marked as instantiating when any incoming element is a
					// start event with a message trigger; the inner break only leaves the trigger
					// loop, the check below leaves the outer loop.
					for (FlowElement fe : task.getIncomingActivities()) {
						if (fe instanceof StartEvent && ((StartEvent) fe).getTriggers() != null) {
							for (EventDefinition ed : ((StartEvent) fe).getTriggers()) {
								if (ed instanceof MessageEventDefinition) {
									((ReceiveTask) task).setInstanctiate(true);
									break;
								}
							}
						}
						
						if (((ReceiveTask) task).isInstanciate()) break;
					}
					
					((ReceiveTask) task).setOperation(op);
					((ReceiveTask) task).setMessage(((ReceiveTask) task).getOperation().getMessageIn());
				} else if (task instanceof ServiceTask) {
					((ServiceTask) task).setOperation(op);
					((ServiceTask) task).setServiceName(new QName(opTO.getParentService().getServiceName()));
				}
			}
			
			// Set message in the message flows
			for (MessageFlow mf : messageFlows) {
				// This needs the task loop above to have set the operations first; a flow whose
				// source is not a send task and whose target is not a receive task keeps its
				// message unchanged.
				if (mf.getSource() instanceof SendTask) {
					SendTask st = (SendTask) mf.getSource();
					mf.setMessage(st.getOperation().getMessageOut());
				} else if (mf.getTarget() instanceof ReceiveTask) {
					ReceiveTask rt = (ReceiveTask) mf.getTarget();
					mf.setMessage(rt.getOperation().getMessageIn());
				}
			}
			
			// We may have pools with no interfaces, so we need to create those interfaces as well.
			for (Pool p : notInterfacedPools) {
				// A pool named "Order Pool" gets an interface named "OrderPool_itf" after the
				// spaces are removed.
				Interface itf = defs.newInterface();
				itf.setName(p.getName()+"_itf");
				itf.setName(itf.getName().replace(" ", "")); // Remove useless " "
				defs.addInterface(itf);
				p.setInterface(itf);
				p.getParticipant().addInterface(itf);
			}
			
			// Generate BPEL
			BPELGenerator bpelGen = new BPELGenerator();
			// The generator runs only after all imports, interfaces, operations and messages have
			// been added to defs.
			List<BPELProcess> procs = bpelGen.generate(defs);
			
			// A fresh UUID folder per call keeps concurrent generations from writing into the same
			// temporary directory.
			String location = FileManagementServiceImpl.UPLOAD_DIR+"temp"+File.separator+UUID.randomUUID().toString()+File.separator;
			BPELFileWriter.deleteDirectory(new File(location));
			File f = new File(location);
			if (!f.exists()) f.mkdirs();
			
			new BPELFileWriter().write(procs, location);
			Document doc = BPMNFactoryImpl.getInstance().newBPMNWriter().getDocument(defs);
			// The BPMN model, including the imports and interfaces added above, is saved as
			// BPMN_<id>.xml next to the BPEL output.
			FileHelper.writeFile(location+"BPMN_"+defs.getId()+".xml", XMLPrettyPrinter.prettyPrint(doc));
			// Serialize the mapping as well.
			FileHelper.writeFile(location+defs.getId()+".mapping", MappingSerializer.serializeMapping(mapping));
			
			// Uses the same namespace filter as the imports, so the archive only holds the WSDLs
			// the mapping refers to.
			for (org.ow2.easywsdl.extensions.wsdl4bpel.api.Description desc : descs) {
				if (tns.contains(desc.getTargetNamespace())) {
					WSDL4BPELWriter writer = WSDL4BPELFactory.newInstance().newWSDLWriter();
					FileHelper.writeFile(location+wsdlFileNames.get(desc), writer.writeBPEL4WSDL(desc));
				}
			}
			
			// The zip lies outside the temporary folder, so it survives the cleanup below; two
			// runs on definitions with the same id write to the same zip path.
			String zipFile = FileManagementServiceImpl.UPLOAD_DIR+"BPEL_"+defs.getId()+".zip";
			ZipHelper.getInstance().createZipFromFolder(location, zipFile);
			
			// Cleaning temp dir
			for (File temp : f.listFiles()) FileHelper.recursiveDelete(temp);
			f.delete();
			
			return new File(zipFile);
		}catch (Throwable e) {
			e.printStackTrace();
			throw new Exception(e.getMessage());
		}
	}
	
	/**
	 * Finds the WSDL service and operation through the import for the service's namespace, then
	 * reuses or creates the pool's interface, the BPMN operation of that name and its messages.
	 * Messages are looked up by WSDL message QName and created only when missing, taking their
	 * item element from the first part.
	 */
	private com.sellefen.easybpmn.model.bpmn.api.standard.service.Operation buildOperation(Definitions defs, OperationTO opTO, Pool pool) throws WSDLException, BPMNException {
		ServiceTO serviceTO = opTO.getParentService();
		String wsdlNS = serviceTO.getParentInfo().getWsdlName();
		Import imprt = defs.getImport(wsdlNS);
		Description desc = imprt.getDescription();
		org.ow2.easywsdl.wsdl.api.Service service = (org.ow2.easywsdl.wsdl.api.Service) desc.getService(new QName(wsdlNS, serviceTO.getServiceName()));
		org.ow2.easywsdl.wsdl.api.Operation op = (org.ow2.easywsdl.wsdl.api.Operation) service.getInterface().getOperation(new QName(wsdlNS, opTO.getOperationName()));
		 
		// The first mapped task of a pool decides the interface name; operations of later tasks in
		// that pool, even from other WSDL services, go into the same interface.
		Interface itf = pool.getInterface();
		if (itf == null) {
			itf = defs.newInterface();
			itf.setName(service.getInterface().getQName().getLocalPart());
			defs.addInterface(itf);
			pool.setInterface(itf);
			pool.getParticipant().addInterface(itf);
		}
		
		// A task mapped to an operation name the interface already has gets the existing
		// operation, and its messages are not built again.
		com.sellefen.easybpmn.model.bpmn.api.standard.service.Operation res = itf.getOperation(opTO.getOperationName());
		if (res == null) {
			res = itf.newOperation();
			res.setName(opTO.getOperationName());
			itf.addOperation(res);
			
			Message msgIn = defs.getMessage(op.getInput().getMessageName());
			if (msgIn == null) {
				msgIn = defs.newMessage();
				String name = op.getInput().getName();
				// A missing input name becomes the empty string; the output and fault branches
				// below do the same.
				msgIn.setName(name == null ? "" : name);
				ItemDefinition itemDef = msgIn.newItemDefinition();
				if (!op.getInput().getParts().isEmpty()) itemDef.setElement(op.getInput().getParts().get(0).getElement());
				msgIn.setItemDefinition(itemDef);
				defs.addMessage(msgIn);
			}
			res.setMessageIn(msgIn);
			
			// A one-way operation has no output, so messageOut stays unset and a send task using
			// it gets no message.
			if (op.getOutput() != null) {
				Message msgOut = defs.getMessage(op.getOutput().getMessageName());
				if (msgOut == null) {
					msgOut = defs.newMessage();
					String nameOut = op.getOutput().getName();
					msgOut.setName(nameOut != null ? nameOut : "");
					ItemDefinition itemDef = msgOut.newItemDefinition();
					if (!op.getOutput().getParts().isEmpty()) itemDef.setElement(op.getOutput().getParts().get(0).getElement());
					msgOut.setItemDefinition(itemDef);
					defs.addMessage(msgOut);
				}
				res.setMessageOut(msgOut);
			}
			
			if (op.getFaults() != null) {
				for (org.ow2.easywsdl.wsdl.api.Fault fault : op.getFaults()) {
					Message errMsg = defs.getMessage(fault.getMessageName());
					if (errMsg == null) {
						errMsg = defs.newMessage();
						String name = fault.getName();
						errMsg.setName(name != null ? name : "");
						ItemDefinition itemDef = errMsg.newItemDefinition();
						if (!fault.getParts().isEmpty()) itemDef.setElement(fault.getParts().get(0).getElement());
						errMsg.setItemDefinition(itemDef);
						defs.addMessage(errMsg);
					}
					res.addErrorMessage(errMsg);
				}
			}
		}
		
		return res;
	}
	
	/**
	 * Collects the mapped start events, end events, tasks and message flows of the first collaboration,
	 * records the pool of each collected element and lists every pool as not yet interfaced.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void retrieveElements(Set<String> ids, Definitions defs, List<StartEvent> startEvents, List<EndEvent> endEvents, List<Task> tasks, List<MessageFlow> messageFlows, Map<FlowElement, Pool> pools, List<Pool> notInterfacedPools) throws BPMNException {
		// Only the first collaboration is examined; pools and flows of any other collaboration are
		// ignored.
		Collaboration coll = defs.getCollaborations().get(0);
		for (Pool pool :coll.getPools()) {
			// Every pool starts on this list; generateBPEL removes each pool that holds a mapped
			// task.
			notInterfacedPools.add(pool);
			// A pool without a participant gets one with a new partner role named "<pool
			// name>_partnerRole", so buildOperation can add interfaces to the participant.
			if (pool.getParticipant() == null) {
				Participant participant = pool.newParticipant();
				pool.setParticipant(participant);
				PartnerRole pr = defs.newPartnerRole();
				pr.setName(pool.getName()+"_partnerRole");
				participant.setPartnerRole(pr);
				defs.addPartnerRole(pr);
			}
			com.sellefen.easybpmn.model.bpmn.api.standard.process.Process process = pool.getProcess();
			// Only a NONE process type becomes EXECUTABLE; any other type is kept.
			if (process.getProcessType().equals(TProcessType.NONE)) process.setProcessType(TProcessType.EXECUTABLE);

			for (StartEvent se : process.getStartEvents()) { 
				if (ids.contains(se.getId())) {
					startEvents.add(se);
					((Map) pools).put(se, pool);
				}
			}
			for (EndEvent ee : process.getEndEvents()) {
				if (ids.contains(ee.getId())) {
					endEvents.add(ee);
					((Map) pools).put(ee, pool);
				}
			}
			for (Task t : process.getTasks()) { 
				if (ids.contains(t.getId())) {
					tasks.add(t);
					((Map) pools).put(t, pool);
				}
			}
		}
		// Message flows belong to the collaboration, so no pool is recorded for them.
		for (MessageFlow mf : coll.getMessageFlows()) {
			if (ids.contains(mf.getId())) messageFlows.add(mf);
		}
	}
	
	/**
	 * Get a base URL from an HttpServletRequest : SCHEME://SERVER_NAME[:PORT_NUMBER]CONTEXT_PATH
	 * @param req
	 * @return scheme
	 */
	public static String getBaseUrl(HttpServletRequest req) { 
		String scheme = req.getScheme() + "://" + req.getServerName(); 
		if ((req.getServerPort() == 80) || (req.getServerPort() == 443)) 
			scheme += req.getContextPath(); 
		
		else scheme += ":" + req.getServerPort() + req.getContextPath(); 
		return scheme;
	}

}
