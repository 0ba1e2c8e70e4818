package com.sellefen.geasybpmneditor.server.plugin.bpmn;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.di.api.IBPMNDiagram;
import com.sellefen.bpmneditor.server.service.bpmn2.serverToClient.ServerToClient;
import com.sellefen.bpmneditor.server.service.bpmndi.serverToClient.BPMNDiagramParser;
import com.sellefen.bpmneditor.utils.server.FileHelper;
import com.sellefen.bpmneditor.utils.server.ZipHelper;
import com.sellefen.bpmneditor.xpdl.XPDLAdapter;
import com.sellefen.cysafen.api.XmlContextFactory;
import com.sellefen.cysafen.api.XmlObjectReader;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNDiagram;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;
import com.sellefen.easybpmn.model.bpmn.impl.BPMNFactoryImpl;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNExportFormat;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.impl.domain.exception.ServiceException;
import com.sellefen.webeditor.shared.server.api.service.project.IProjectInstanceLoader;

import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class BPMNWorkflowProjectInstanceLoader implements IProjectInstanceLoader {

	@Override
	public List<IProjectInstance> getProjectInstances(List<File> files, IProjectInstanceFormat format) throws ServiceException {
		try {

			// If you have specific formats which demand a specific treatment,
			// this is the place to code them, in the "switch" below.

			ArrayList<IProjectInstance> res = new ArrayList<IProjectInstance>();
			// A format that is not a BPMNExportFormat fails the cast and is rethrown as a
			// ServiceException. Formats other than BPMN and XPDL yield an empty list.
			switch( (BPMNExportFormat) format ) {
			case BPMN:
				for( File i : files ) {
					IProjectInstance p = getProjectInstanceFromZip(i);
					// Files that produce no instance are left out rather than failing the batch.
					if (p != null) {
						res.add(p);
					}
				}
				break;
			case XPDL:
				for( File i : files ) {
					IProjectInstance p = getProjectInstanceFromXPDL( i );
					if(p!=null ){
						res.add(p);
					}
				}
				break;
			}
			return res;
		} catch (Exception e) {
			e.printStackTrace();
			// All exceptions must be catch, and a ServiceException can be thrown.
			throw new ServiceException(e.getMessage());
		}
	}


	private IProjectInstance getProjectInstanceFromXPDL(File i) throws Exception {
		XPDLAdapter adapter = new XPDLAdapter();
		// The XPDL is converted into a directory of BPMN2 files next to the input, which is then
		// read like an unpacked archive.
		File tempZipDir = adapter.getBPMN2DirectoryFromXPDL(i.getAbsolutePath(), i.getParent());
		return getBPMNProjectInstanceFromFiles(tempZipDir.listFiles());
	}


	protected IProjectInstance getProjectInstanceFromZip(File i) throws Exception {
		File unzipDir = getOrCreateUnzipDirectory(i);
		File[] files = unzipDir.listFiles();
		// Unzips only when the directory cannot be listed or holds other than exactly one entry. A
		// directory with one entry is read as it stands. The files of another archive unpacked
		// there before are removed first, so that they are not read instead.
		if (files == null || files.length != 1) {
			FileHelper.cleanDirectory(unzipDir);
			ZipHelper.getInstance().unzipFile(i, unzipDir);
		}
		return getBPMNProjectInstanceFromFiles(unzipDir.listFiles());
	}


	private BPMNProjectInstance getBPMNProjectInstanceFromFiles(File[] files)
			throws Exception {
		Definitions defs = null;
		DefinitionsBean res = null;
		BPMNDiagram diagram = null;
		String fileNameRoot = null;
		try {

			File bpmnFile = null;

			// The file named BPMN_<root>.xml with a <root>_diagram.xml beside it is taken (the diagram
			// of a root starting with BPMN_ has that form too). For example, BPMN_order.xml gives root
			// "order", and the diagram is then read from order_diagram.xml in the same directory.
			for( File f : files ) {
				String root = f.getName().startsWith( "BPMN_" ) && f.getName().endsWith( ".xml" )
						? f.getName().substring( "BPMN_".length(), f.getName().length() - ".xml".length() ) : null;
				if (root != null && new File(f.getParentFile(), root + "_diagram.xml").exists()) {
					fileNameRoot = root;
					bpmnFile = f;
				}
			}

			// The assert only runs with assertions enabled. Otherwise a missing BPMN_ file fails
			// at the next line and is rethrown with the naming hint.
			assert bpmnFile != null;
			URL url = bpmnFile.toURI().toURL();
			System.out.println( "URL of BPMN file:" + url );

			// Read the definitions
			defs = BPMNFactoryImpl.getInstance().newBPMNReader().read(url);

			// Read the BPMNDiagram
			File diagramFile = new File(bpmnFile.getParentFile().getAbsolutePath() + File.separator + fileNameRoot + "_diagram.xml" );
			XmlObjectReader reader = new XmlContextFactory().newContext().createReader();
			FileInputStream diagramIn = new FileInputStream(diagramFile);
			try {
				diagram =  (BPMNDiagram) reader.readDocument(diagramIn, BPMNDiagram.class);
			} finally {
				diagramIn.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("Could not read BPMN file - make sure the bpmn files name follow the patterns BPMN_zipName.xml (bpmn file) and zipName.xml (graphic file). " + e.getLocalizedMessage());
		}

		try {
			res = ServerToClient.adapt(defs);
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("Could not bind server to client beans:" + e.getLocalizedMessage());
		}
		// Needs the adapted definitions, so it must follow the adapt step.
		IBPMNDiagram resDiagram = BPMNDiagramParser.parseBPMNDiagram(diagram, res);

		// Only definitions with exactly one process become an instance. A null process list, an
		// empty one or several processes all reach the exception below.
		if (res.getProcesses() != null && res.getProcesses().size() == 1) {

			BPMNProjectInstance result = new BPMNProjectInstance();

			result.setDefinitions(res);
			result.setBpmndiagram( resDiagram );
			result.setName( res.getName() );

			return result;
		}
		throw new Exception ("The provided files do not describe a BPMN 2.0 Descriptive WorkFlow. (The described model has more than one Process)") ;
	}


	private File getOrCreateUnzipDirectory(File f) {
		// Every archive in the same folder shares this one subdirectory.
		File res = new File(f.getParent() + File.separator + BPMNWorkflowConstants.UnzipDirectoryName);
		if (  ! res.exists()) {
			res.mkdir();
		}
		return res;
	}
}
