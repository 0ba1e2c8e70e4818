/*
 * Names the subdirectory where BPMN archive files are unpacked and assembled.
 */
package com.sellefen.geasybpmneditor.server.plugin.bpmn;

public class BPMNWorkflowConstants {

	public static final String UnzipDirectoryName = "zip";
}
