/*
 * Checks the result of the BPEL export mapping window. If every task is mapped to exactly one WSDL
 * operation, it packages the diagram, definitions, user id and mapping into an executable project
 * instance and fires an export-complete event in the BPEL format. The plugin builds this listener
 * with the diagram and hands it to the mapping window. onAssignmentEnd then reports either an
 * error message or success through the callback.
 */
package com.sellefen.geasybpmneditor.client.plugin.bpmn.executable;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.di.api.IBPMNDiagram;
import com.sellefen.bpmneditor.mapping.client.ui.assign.AssignmentEndCallBack;
import com.sellefen.bpmneditor.mapping.client.ui.assign.AssignmentPanel;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.BPELExportPageChangeListener;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.WSDLMappingObject;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.events.ExportProjectConfigurationCompleteEvent;

import java.util.HashMap;
import java.util.List;

public class BPELExportConfigurationPageChangeListener extends BPELExportPageChangeListener
{

    /**
     * Kept from construction because the assignment callback supplies the definitions but not the
     * diagram that the exported instance also needs.
     */
    private IBPMNDiagram diagram ;
    /**
     * Initialize with the diagram of the process to export
     * @param diagram a {@link IBPMNDiagram} 
     */
    
    public BPELExportConfigurationPageChangeListener(IBPMNDiagram diagram){
        this.diagram = diagram ;
    }
    
    public void onAssignmentEnd(String userId, DefinitionsBean defs, AssignmentPanel assignmentPanel,
            AssignmentEndCallBack callback) {
        // First check: every TaskBean must have a mapping, otherwise the error below is reported
        // and nothing is fired.
        if (assignmentPanel.areAllMapped(TaskBean.class)){
            HashMap<String, List <Object>> mapping = assignmentPanel.getMapping() ;
            // Second check: each mapped list must hold exactly one entry, so a null list, or a
            // task mapped to two operations, ends with an error before any event exists.
            for (List <Object> l : mapping.values()){
                if (l==null || l.size()!=1){
                    callback.onError("Each task must be mapped to exactly one WSDL operation.") ;
                    return ;
                }
            }
            HashMap<String,WSDLMappingObject> m = new HashMap<String,WSDLMappingObject>() ;
            for (String key : mapping.keySet()){
                // Takes the single entry that the loop above guarantees, and casts it on the
                // assumption that mapping values are WSDLMappingObject.
                m.put(key, (WSDLMappingObject) mapping.get(key).get(0)) ;
            }
            ExecutableBPMNProjectInstance pi = new ExecutableBPMNProjectInstance() ;
            pi.setBpmndiagram(diagram) ;
            pi.setDefinitions(defs) ;
            BPELExportMetaData data = new BPELExportMetaData() ;
            data.setUserId(userId) ;
            data.setMapping(m) ;
            pi.setExportData(data) ;
            ExportProjectConfigurationCompleteEvent e = new ExportProjectConfigurationCompleteEvent(pi,ExecutableBPMNExportFormat.BPEL) ;
            // addEvent records this event so the plugin's handler lets it through instead of
            // intercepting it again and reopening the mapping window.
            ExecutableBPMNProjectPlugin.addEvent(e) ;
            callback.onMappingOK(null, true) ;
        }
        else {
            callback.onError("All the tasks must be mapped to a WSDL operation.") ;
        }

    }

}
