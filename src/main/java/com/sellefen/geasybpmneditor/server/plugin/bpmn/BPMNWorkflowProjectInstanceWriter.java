/*
 * Exports a BPMN project instance. Its definitions and diagram are written as BPMN_<id>.xml and
 * <id>_diagram.xml into a zip subfolder of the output directory, and that subfolder is then packed
 * into <id>.zip beside it. The second entry point returns such an archive as is for BPMN. For XPDL
 * it unzips the archive, finds the pair by the same naming rule and converts it. Every target path
 * is checked to lie directly in its directory before any file is written.
 */
package com.sellefen.geasybpmneditor.server.plugin.bpmn;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.di.api.IBPMNDiagram;
import com.sellefen.bpmneditor.server.service.bpmn2.clientToServer.ClientToServer;
import com.sellefen.bpmneditor.server.service.bpmndi.clientToServer.BPMNDiagramGenerator;
import com.sellefen.bpmneditor.utils.server.FileHelper;
import com.sellefen.bpmneditor.utils.server.ZipHelper;
import com.sellefen.bpmneditor.xpdl.XPDLAdapter;
import com.sellefen.cysafen.api.XmlContextFactory;
import com.sellefen.cysafen.api.XmlObjectWriter;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNDiagram;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;
import com.sellefen.easybpmn.model.bpmn.impl.BPMNFactoryImpl;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNExportFormat;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceMetaData;
import com.sellefen.webeditor.impl.domain.exception.ServiceException;
import com.sellefen.webeditor.shared.server.api.service.project.IProjectInstanceWriter;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ow2.easywsdl.schema.util.XMLPrettyPrinter;
import org.w3c.dom.Document;

/**
 * Writes BPMNProjectInstances as zip archives of BPMN files.
 *
 */
public class BPMNWorkflowProjectInstanceWriter implements IProjectInstanceWriter {

	/**
	 * Runs the path checks, writes both XML files, then zips the folder; any failure, an Error
	 * included, surfaces as a ServiceException carrying its message.
	 */
	@Override
	public File writeProjectFile(IProjectInstance projectInstance, File projectOutputDirectory) throws ServiceException {

		String path = getTempPathFromFile(projectOutputDirectory);

		DefinitionsBean defsBean = ((BPMNProjectInstance) projectInstance).getDefinitions();
		IBPMNDiagram idiagram = ((BPMNProjectInstance)projectInstance).getBpmndiagram();
		// For output directory /out and id p1 this gives /out/zip/BPMN_p1.xml,
		// /out/zip/p1_diagram.xml and, below, /out/p1.zip.
		String bpmnFileAbsolutePath = path + "BPMN_" + defsBean.getId() + ".xml";
		String graphicalXmlDataPath = path + defsBean.getId()+ "_diagram.xml";

		try {
			// The archive goes in the output directory, not in the folder it packs, so it is not
			// zipped into itself.
			String zipFilePath = getUsablePath(projectOutputDirectory) + defsBean.getId() + ".zip";
			// All three checks run before the folder is cleaned or any file is written.
			checkFileInDirectory(path, bpmnFileAbsolutePath);
			checkFileInDirectory(path, graphicalXmlDataPath);
			checkFileInDirectory(getUsablePath(projectOutputDirectory), zipFilePath);
			// Clears what an earlier export left in the staging folder, since the whole folder is
			// zipped below.
			FileHelper.cleanDirectory(new File(path));
			Definitions def = ClientToServer.adapt(defsBean);
			Document docDefs = BPMNFactoryImpl.getInstance().newBPMNWriter().getDocument(def);
			FileHelper.writeFile(bpmnFileAbsolutePath, XMLPrettyPrinter.prettyPrint(docDefs) );
			BPMNDiagram diagram = BPMNDiagramGenerator.generateBPMNDiagram(idiagram);
			XmlObjectWriter xmlWriter = new XmlContextFactory().newContext().createWriter();
			// The diagram is serialized into a fresh empty DOM document so it can be
			// pretty-printed like the definitions.
			Document docDiagram = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			xmlWriter.writeDocument(diagram, docDiagram);
			FileHelper.writeFile(graphicalXmlDataPath, XMLPrettyPrinter.prettyPrint(docDiagram) );
			File zipFile = ZipHelper.getInstance().createZipFromFolder(path, zipFilePath);
			return zipFile;
		} catch (Throwable e) {
			e.printStackTrace();
			throw new ServiceException( e.getMessage() );
		}
	}


	@Override
	public File writeProjectFile(File projectFile, IProjectInstanceMetaData exportData, IProjectInstanceFormat format,
			File directory) throws ServiceException {
		return writeProjectFile( projectFile, format, directory );
	}


	@Override
	public File writeProjectFile(File projectInstanceFile, IProjectInstanceFormat formatToWriteIn, File temporaryOutputDirectory) throws ServiceException {
		try {
			// If you have specific formats which demand a specific treatment,
			// this is the place to code them, in the "switch" below.
			File res;
			// A BPMN target returns the archive as given, while XPDL converts it. The default case
			// throws a ServiceException, which the catch below wraps again with the same message.
			switch( (BPMNExportFormat) formatToWriteIn ) {
			case BPMN:
				res = projectInstanceFile;
				break;
			case XPDL:
				res = getXPDLFromBPMN2(projectInstanceFile, temporaryOutputDirectory);
				break;

			default:
				throw new ServiceException( "This format (" + formatToWriteIn + ") is not supported." );
			}
			return res;
		} catch (Exception e) {
			e.printStackTrace();
			// All exceptions must be catch, and a ServiceException can be thrown.
			throw new ServiceException(  e.getMessage() );
		}
	}


	private File getXPDLFromBPMN2(File projectInstanceFile, File temporaryOutputDirectory) throws Exception {

		// unzip the BPMN file into a temporary directory
		ZipHelper.getInstance().unzipFile(projectInstanceFile, temporaryOutputDirectory);
		// get the files
		String fileNameRoot = null;
		File bpmnFile = null;

		// Uses the same naming rule as the loader, for the project's own BPMN_ file: the folder keeps
		// those of earlier exports. If it is not found, bpmnFile stays null and the next line throws,
		// which the caller rethrows as a ServiceException.
		for( File f : temporaryOutputDirectory.listFiles() ) {
			// For an archive p1.zip only BPMN_p1.xml matches, giving root p1 and diagram file
			// p1_diagram.xml.
			if (f.getName().equals( "BPMN_" + projectInstanceFile.getName().replaceAll( "\\.zip$", "" ) + ".xml" )) {
				fileNameRoot = f.getName().substring( "BPMN_".length(), f.getName().length() - ".xml".length() );
				bpmnFile = f;
			}
		}

		File diagramFile = new File(bpmnFile.getParentFile().getAbsolutePath() + File.separator + fileNameRoot + "_diagram.xml" );

		// transform the files in xpdl
		XPDLAdapter adapter = new XPDLAdapter();
		// The adapter takes the diagram path first, then the BPMN path.
		return adapter.getXPDL2FromBPMN2(diagramFile.getAbsolutePath(), bpmnFile.getAbsolutePath());
	}


	/**
	 * Appends zip and a separator to the directory's absolute path and creates that folder if it
	 * is absent; mkdir makes one level only, so dir must already exist.
	 */
	protected String getTempPathFromFile(File dir){

		String result = getUsablePath(dir);

		result += BPMNWorkflowConstants.UnzipDirectoryName  + File.separator;
		File f = new File(result);
		if(! f.exists()){
			f.mkdir();
		}

		return result;
	}


	/**
	 * Compares canonical forms, which resolve .. and links. An id a/b gives /out/zip/BPMN_a/b.xml,
	 * whose parent /out/zip/BPMN_a differs, so an IOException is thrown.
	 */
	private void checkFileInDirectory(String directory, String filePath) throws IOException {
		File base = new File(directory).getCanonicalFile();
		File file = new File(filePath).getCanonicalFile();
		if (!base.equals(file.getParentFile())) {
			throw new IOException("File " + filePath + " is not located in directory " + directory);
		}
	}


	/**
	 * Adds a trailing separator only when missing, so names can be appended directly: /out becomes
	 * /out/, and / stays as is.
	 */
	private String getUsablePath(File dir) {

		String result = dir.getAbsolutePath();

		if(! result.endsWith(File.separator)){
			result += File.separator;
		}

		return result;
	}
}
