/*
 * Sets a participant's visual level from the band kind of its diagram shape and copies its
 * initiating flag from the pool editor model; the state's condition accepts every element.
 */
package com.sellefen.petalsbpm.bpmndiagram.ui.choreography;

import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementGraphicState;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;
import com.sellefen.petalsbpm.bpmndiagram.editor.model.swimlane.PoolEditorModel;
import com.sellefen.petalsbpm.business.domain.di.api.ParticipantBandKind;
import com.sellefen.petalsbpm.business.domain.di.impl.BPMNShape;

public class ChoreographyStates {

    /**
     * This is an inner class, so creating one needs an enclosing ChoreographyStates instance.
     */
    public class ParticipantState implements IDiagramElementGraphicState {

        @Override
        public void changeGraphicState(IDiagramElementView diElementGraphic) {
            Participant participant = (Participant)diElementGraphic;
            BPMNShape shape = (BPMNShape)diElementGraphic.getDiagramElement();
            // Both top kinds map to TOP and both bottom kinds to BOTTOM. Anything else, including
            // middle_non_initiating or no band kind, maps to MIDDLE.
            if(shape.getParticipantBandKind() == ParticipantBandKind.top_initiating || shape.getParticipantBandKind() == ParticipantBandKind.top_non_initiating) {
                participant.setLevel(Participant.ParticipantLevel.TOP);
            } else {
                if(shape.getParticipantBandKind() == ParticipantBandKind.bottom_initiating || shape.getParticipantBandKind() == ParticipantBandKind.bottom_non_initiating) {
                    participant.setLevel(Participant.ParticipantLevel.BOTTOM);
                } else {
                    participant.setLevel(Participant.ParticipantLevel.MIDDLE);
                }
            }

            PoolEditorModel poolEditorModel = (PoolEditorModel)diElementGraphic.getEditorModel();
            // The initiating flag comes from the editor model rather than the band kind, so it can
            // differ from an initiating band kind.
            participant.setInitiating(poolEditorModel.isInitiating());
        }

        @Override
        public boolean condition(IDiagramElement diElement, IEditorModel modelElement) {
            return true;
        }
    }

}
