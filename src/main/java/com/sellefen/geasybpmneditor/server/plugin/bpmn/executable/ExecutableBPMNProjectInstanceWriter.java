/*
 * Writes executable BPMN projects and turns them into export files. The instance writer lets the
 * base writer build the project zip. When export data is present, it adds a mapping file named
 * after the definitions id to the same staging folder and zips the folder again. The file-based
 * writers either pass a BPMN zip through unchanged or, for BPEL, unzip it into the given directory
 * and read its BPMN_ XML file. The definitions read from it, with the export data's user id and
 * mapping, go to WSDLReadingServiceImpl to generate the BPEL result. BPEL without export data is
 * refused.
 */
package com.sellefen.geasybpmneditor.server.plugin.bpmn.executable;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.mapping.server.file.serialization.MappingSerializer;
import com.sellefen.bpmneditor.server.bpel.WSDLReadingServiceImpl;
import com.sellefen.bpmneditor.utils.server.FileHelper;
import com.sellefen.bpmneditor.utils.server.ZipHelper;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;
import com.sellefen.easybpmn.model.bpmn.impl.BPMNFactoryImpl;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNProjectInstance;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.executable.BPELExportMetaData;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.executable.ExecutableBPMNExportFormat;
import com.sellefen.geasybpmneditor.server.plugin.bpmn.BPMNWorkflowProjectInstanceWriter;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceMetaData;
import com.sellefen.webeditor.impl.domain.exception.ServiceException;

import java.io.File;
import java.io.IOException;
import java.net.URL;

public class ExecutableBPMNProjectInstanceWriter extends
		BPMNWorkflowProjectInstanceWriter {

	@Override
	public File writeProjectFile(IProjectInstance projectInstance,
			File projectOutputDirectory) throws ServiceException {
		
		// The base project file is written in every case. The base writer empties the staging
		// folder first, so the mapping file, written only when export data is present, joins it
		// afterwards and the zip is made again.
		File zipFile = super.writeProjectFile(projectInstance, projectOutputDirectory);
		if(projectInstance.getExportData() != null) {
			try {
				DefinitionsBean defs = ((BPMNProjectInstance) projectInstance).getDefinitions();
				BPELExportMetaData exportData = (BPELExportMetaData) projectInstance.getExportData();
				// We serialize & write the mapping file
				String path = getTempPathFromFile(projectOutputDirectory);
				// Plain string concatenation: path "/tmp/p/" and id "d1" give "/tmp/p/d1.mapping".
				String mappingPath = path + defs.getId() + ".mapping";
				// The id comes from the diagram, so an id such as "../../x" could resolve outside
				// the staging folder. The folder is taken as the canonical parent of path +
				// ".mapping", and any target not under it is rejected.
				if (!isInsideDirectory(new File(path + ".mapping").getCanonicalFile().getParentFile(), new File(mappingPath))) {
					throw new ServiceException("Invalid definitions id: " + defs.getId());
				}
				FileHelper.writeFile(mappingPath, MappingSerializer.serializeMapping(exportData.getMapping()));
				// Zips the whole folder again over the same zip path, so the result holds the base
				// files plus the mapping.
				zipFile = ZipHelper.getInstance().createZipFromFolder(path, zipFile.getAbsolutePath());
			} catch (Exception e) {
				// The original exception type and stack trace are dropped; only the message
				// reaches the caller, and a null message stays null.
				throw new ServiceException(e.getMessage());
			}
		}
		
		return zipFile;
	}

	@Override
	public File writeProjectFile(File projectFile,
			IProjectInstanceMetaData exportData,
			IProjectInstanceFormat format, File directory)
			throws ServiceException {

		try {
			switch ((ExecutableBPMNExportFormat) format) {
			case BPMN:

				// No conversion and nothing written to directory: the caller receives the input
				// zip itself.
				return projectFile;
			case BPEL:

				return getBPELZipFromBPMN(projectFile,
						(BPELExportMetaData) exportData, directory);
			default:
				throw new ServiceException("This format (" + format
						+ ") is not supported.");
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new ServiceException(e.getMessage());
		}

	}

	/**
	 * Canonical paths resolve ".." and links before comparing. The added separator keeps "/tmp/p"
	 * from matching the sibling "/tmp/pp/x", and it also means the directory itself does not count
	 * as inside.
	 */
	private static boolean isInsideDirectory(File directory, File file) throws IOException {
		String base = directory.getCanonicalPath();
		if (!base.endsWith(File.separator)) {
			base += File.separator;
		}
		return file.getCanonicalPath().startsWith(base);
	}

	private File getBPELZipFromBPMN(File projectInstanceFile,
			BPELExportMetaData exportData, File directory) throws Exception {
		// Unzip it in the given directory
		ZipHelper.getInstance().unzipFile(projectInstanceFile, directory);

		// Retrieve BPMN file from extracted zip
		File bpmnFile = null;
		// The project's own BPMN_ file: the folder keeps those of earlier exports. If it is not
		// there, bpmnFile stays null and the next line throws.
		for (File f : directory.listFiles()) {
			// Only a trailing ".zip" is removed, so "Order.zip" is matched against
			// "BPMN_Order.xml".
			if (f.getName().equals("BPMN_" + projectInstanceFile.getName().replaceAll("\\.zip$", "") + ".xml")) {
				bpmnFile = f;
			}
		}

		URL url = bpmnFile.toURI().toURL();

		Definitions defs = BPMNFactoryImpl.getInstance().newBPMNReader()
				.read(url);

		// Returns whatever file generateBPEL produces for this user and mapping.
		return new WSDLReadingServiceImpl().generateBPEL(exportData.getUserId(),
				defs, exportData.getMapping());
	}

	@Override
	public File writeProjectFile(File projectFile,
			IProjectInstanceFormat format, File directory) throws ServiceException {
		try {
			switch ((ExecutableBPMNExportFormat) format) {
			case BPMN:

				return projectFile;

			case BPEL:
				// BPEL needs the mapping from export data, so this overload cannot produce it. The
				// exception is caught below and rethrown with the same message.
				throw new ServiceException(
						"The export could not be performed because no export data was provided.");

			default:
				throw new ServiceException("This format (" + format
						+ ") is not supported.");
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new ServiceException(e.getMessage());
		}
	}
}
