/*
 * Copies the name and documentation that the user edited in a lane's editor model onto the lane's
 * BPMN bean.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.collaboration;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.LaneEditorModel;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.syntax.IDiagramElementSyntaxModelBinder;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IModelElement;

public class LaneSyntaxModelBinder implements IDiagramElementSyntaxModelBinder {

    public void bindSyntaxModel(IModelElement diagramElementSyntaxModel, IEditorModel editorModel) {
        // Both casts throw ClassCastException when given anything other than a LaneBean and a
        // LaneEditorModel.
        LaneBean laneBean = (LaneBean) diagramElementSyntaxModel;
        LaneEditorModel laneEditorModel = (LaneEditorModel) editorModel;

        laneBean.setName(laneEditorModel.getName());
        laneBean.setDocumentation(laneEditorModel.getDocumentation());
    }
}
