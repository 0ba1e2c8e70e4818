/*
 * Loads uploaded project files as executable BPMN project instances. For the BPMN format, each
 * file is opened as a zipped project by the inherited getProjectInstanceFromZip, and each result
 * is copied into an ExecutableBPMNProjectInstance. Any other format, or any failure, ends in a
 * ServiceException.
 */
package com.sellefen.geasybpmneditor.server.plugin.bpmn.executable;

import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNProjectInstance;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.executable.ExecutableBPMNExportFormat;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.executable.ExecutableBPMNProjectInstance;
import com.sellefen.geasybpmneditor.server.plugin.bpmn.BPMNWorkflowProjectInstanceLoader;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.impl.domain.exception.ServiceException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExecutableBPMNProjectInstanceLoader extends
		BPMNWorkflowProjectInstanceLoader {

	@Override
	public List<IProjectInstance> getProjectInstances(
			List<File> projectFiles, IProjectInstanceFormat projectFilesFormat)
			throws ServiceException {
		ArrayList<IProjectInstance> instances = new ArrayList<IProjectInstance>();
		try {
			// A format that is not an ExecutableBPMNExportFormat fails this cast; the catch below
			// turns it into a ServiceException carrying only its message.
			switch ((ExecutableBPMNExportFormat) projectFilesFormat) {
			case BPMN:
				for (File file : projectFiles) {
					IProjectInstance i = getProjectInstanceFromZip(file);
					// Files that yield no instance are skipped, so the list can be shorter than
					// projectFiles.
					if(i != null) {
						// Copies diagram, definitions, name and file.
						BPMNProjectInstance bi = (BPMNProjectInstance)i;
						ExecutableBPMNProjectInstance ei = new ExecutableBPMNProjectInstance();
						ei.setBpmndiagram(bi.getBpmndiagram());
						ei.setDefinitions(bi.getDefinitions());
						ei.setName(bi.getName());
						ei.setFile(bi.getFile());
						instances.add(ei);
					}
				}
				break;

			default:
				throw new ServiceException("This format ("
						+ projectFilesFormat + ") is not supported.");
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new ServiceException(e.getMessage());
		}

		return instances;
	}
}
