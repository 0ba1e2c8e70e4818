/*
 * A BPMN project instance whose project type is the executable BPMN type and which carries BPEL
 * export data, which the mapping listener fills in before the export event is fired.
 */
package com.sellefen.geasybpmneditor.client.plugin.bpmn.executable;

import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceMetaData;
import com.sellefen.webeditor.api.domain.project.IProjectType;

public class ExecutableBPMNProjectInstance extends BPMNProjectInstance {

	/**
	 * Stays null until setExportData is called, and getExportData returns it as generic metadata.
	 */
	private BPELExportMetaData exportData = null ;
	
	private IProjectType type = new ExecutableBPMNProjectType() ;
	
	public ExecutableBPMNProjectInstance() {
		super();
	}
	
	@Override
	public IProjectInstanceMetaData getExportData() {
		return exportData;
	}
	
	public void setExportData(BPELExportMetaData exportData){
	    this.exportData = exportData ;
	}
	
	@Override
	public IProjectType getProjectType() {
		
		return type ;
	}


}
