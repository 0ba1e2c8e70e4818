package com.sellefen.easybpmn.model.bpmn.tools.bpmn2bpel;

import com.sellefen.torladex.model.bpel.api.BPELProcess;

import java.io.File;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * Stand-in for the maker's BPEL file writer (easybpmn bpmn2bpel, not served): writes each process
 * made by the BPELGenerator stand-in to "name.bpel" in a folder.
 */
public class BPELFileWriter {

	public void write(List<BPELProcess> processes, String directory) throws TransformerException {
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.INDENT, "yes");
		t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
		for (BPELProcess process : processes) {
			t.transform(new DOMSource(process.getDocument()),
					new StreamResult(new File(directory, process.getName() + ".bpel")));
		}
	}

	/**
	 * Deletes the folder with all it holds; a missing folder is left alone.
	 */
	public static void deleteDirectory(File directory) {
		File[] children = directory.listFiles();
		if (children != null) {
			for (File child : children) deleteDirectory(child);
		}
		directory.delete();
	}
}
