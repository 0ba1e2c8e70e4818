/*
 * Builds executable BPMN project instances by running ExecutableBPMNFileReader over files. One
 * overload creates a new private-process instance per file and reads it with the supplied format.
 * The other re-reads existing instances from their own stored files, using each instance's
 * project-type format. Both return instances in input order, and any failure aborts the whole
 * batch as a ServiceException that carries only the cause's message.
 */
package com.sellefen.petalsbpm.server.plugin.bpmn.executable.process;

import com.sellefen.petalsbpm.client.plugin.bpmn.executable.ExecutableBPMNProjectInstance;
import com.sellefen.petalsbpm.client.plugin.bpmn.executable.process.ExecutableBPMNPrivateProcessProjectType;
import com.sellefen.petalsbpm.server.plugin.bpmn.executable.ExecutableBPMNFileReader;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.impl.domain.exception.ServiceException;
import com.sellefen.webeditor.server.impl.service.project.ProjectServiceHelper;
import com.sellefen.webeditor.shared.server.api.service.project.IProjectInstanceLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExecutableBPMNWorkflowProjectInstanceLoader implements
		IProjectInstanceLoader {

	@Override
	public List<IProjectInstance> getProjectInstances(
			List<File> projectFiles, IProjectInstanceFormat projectFilesFormat) throws ServiceException {
		ArrayList<IProjectInstance> instances = new ArrayList<IProjectInstance>(); 
		try {
			ExecutableBPMNFileReader reader = new ExecutableBPMNFileReader();
			for(File file : projectFiles) {
				ExecutableBPMNProjectInstance result = new ExecutableBPMNProjectInstance(new ExecutableBPMNPrivateProcessProjectType());
				reader.readFile(file, projectFilesFormat, result);
				instances.add(result);
			}
		} catch(Exception e) {
			e.printStackTrace();
			throw new ServiceException(e.getMessage());
		}

		return instances;
	}

	@Override
	public List<IProjectInstance> getProjectInstances(List<IProjectInstance> instances)
	throws ServiceException {
		ArrayList<IProjectInstance> result = new ArrayList<IProjectInstance>(); 
		try {
			ExecutableBPMNFileReader reader = new ExecutableBPMNFileReader();
			for(IProjectInstance pi : instances) {
				// Every element must be an ExecutableBPMNProjectInstance; any other type throws a
				// ClassCastException, which the catch below turns into a ServiceException.
				ExecutableBPMNProjectInstance epi = (ExecutableBPMNProjectInstance) pi;
				File file = ProjectServiceHelper.convert(epi.getFile());
				reader.readFile(file, epi.getProjectType().getProjectTypeFormat(), epi);
				// The same objects that were passed in are filled in and returned, not copies.
				result.add(epi);
			}
		} catch(Exception e) {
			e.printStackTrace();
			throw new ServiceException(e.getMessage());
		}
		return result;
	}

}
