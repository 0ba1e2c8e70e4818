/*
 * Groups the conformity checks for one activity view in the diagram editor. The constructor
 * creates two inner rules bound to the same view and keeps them in a set that getRules hands out.
 * One rule fails an activity that has no connectors at all. The other fails an activity whose
 * first conditional outgoing sequence flow is not matched by a separate default flow. Both rules
 * report at error level, offer no automatic resolution, and read connectors through the
 * IConnectable side of the element passed to isConform.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.process.activities;

import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramElementViewConformityRule;
import com.sellefen.geasytools.diagrameditor.api.validation.IRuleLevel;
import com.sellefen.geasytools.diagrameditor.impl.validation.AbstractDiagramElementViewConformityRule;
import com.sellefen.geasytools.diagrameditor.impl.validation.RuleLevel;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectable;
import com.sellefen.geasytools.geasyui.api.connectable.IConnector;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.ActivityEditorModel;
import com.sellefen.geasybpmneditor.bpmndiagram.connectors.SequenceFlow;
import com.sellefen.geasybpmneditor.bpmndiagram.connectors.SequenceFlowType;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.gateway.ISequenceFlowBean;

import java.util.HashSet;

public class DescriptiveProcessActivityRules {

	private IDiagramElementView activity;

	private HashSet<IDiagramElementViewConformityRule> rules;

	public DescriptiveProcessActivityRules( IDiagramElementView activity ) {

		this.activity = activity;

		this.rules = new HashSet<IDiagramElementViewConformityRule>();

		// Each rule receives the same view as its base-class element, but isConform inspects
		// whatever view is passed to it at check time.
		this.rules.add( new ActivityMustHaveAtLeast1IncommingSeqFlowOr1OutgoingSeqFlow( activity ));
		this.rules.add( new ActivityHavingAnOutgoingSequenceFlowWithAConditionMustHaveADefaulSequenceFlow( activity ));
	}

	/**
	 * Returns the set itself rather than a copy, so a caller that adds or removes rules changes
	 * what this object reports.
	 */
	public HashSet<IDiagramElementViewConformityRule> getRules() {
		return this.rules;
	}

	//------------------------------------------------------
	// Activity Specific Rules.
	//------------------------------------------------------

	public class ActivityMustHaveAtLeast1IncommingSeqFlowOr1OutgoingSeqFlow extends AbstractDiagramElementViewConformityRule {

		public ActivityMustHaveAtLeast1IncommingSeqFlowOr1OutgoingSeqFlow(
				IDiagramElementView diagramElementView) {
			super( diagramElementView );
		}

		@Override
		public boolean isConform( IDiagramElementView diElementGraphic ) {
			// The view must also implement IConnectable, or this cast throws ClassCastException.
			IConnectable connectable = (IConnectable) diElementGraphic;
			// Fails only when both lists are empty. An activity with 0 incoming and 1 outgoing
			// connector conforms, and so does one with 2 incoming and 0 outgoing.
			if( connectable.getIncommingConnectors().size() == 0 && connectable.getOutgoingConnectors().size() == 0 )
				return false;
			else
				return true;
		}

		@Override
		public boolean canResolveNonConformity() {
			// No automatic repair exists, so resolveNonConformity does nothing and the user has to
			// add the connection.
			return false;
		}

		@Override
		public void resolveNonConformity() {}

		@Override
		public String getResolveConformityDescription() {
			return "Connect actual activity to another flow node through a Sequence Flow";
		}

		@Override
		public String getRuleDescription() {
			return "Actual Activity doesn't have any incomming or outgoing Sequence Flow";
		}

		@Override
		public IRuleLevel getRuleLevel() {
			return RuleLevel.ERROR;
		}

		@Override
		public String getRuleName() {
			return "No incomming or outgoing Sequence Flow";
		};
	}
	
	
	//------------------------------------------------------
	// Activity Specific Rules.
	//------------------------------------------------------

	private class ActivityHavingAnOutgoingSequenceFlowWithAConditionMustHaveADefaulSequenceFlow extends AbstractDiagramElementViewConformityRule {

		public ActivityHavingAnOutgoingSequenceFlowWithAConditionMustHaveADefaulSequenceFlow( IDiagramElementView diagramElementView ) {
			super( diagramElementView );
		}

		@Override
		public boolean isConform( IDiagramElementView diElementGraphic ) {
			IConnectable connectable = (IConnectable) diElementGraphic;
			
			//Search if there is a conditional sequence flow.
			ISequenceFlowBean conditionalSequenceFlow = null;
			// Only connectors that are SequenceFlow instances count, and the loop stops at the
			// first conditional one, so later conditional flows are never examined.
			for( IConnector c : connectable.getOutgoingConnectors() ) {
				if( c instanceof SequenceFlow ) {
					SequenceFlow seqFlow = (SequenceFlow) c;
					if( seqFlow.getType() == SequenceFlowType.CONDITIONAL ) {
						// The model bean is kept so it can be compared by reference with the
						// activity's default flow below.
						conditionalSequenceFlow = (ISequenceFlowBean) seqFlow.getDiagramElement().getModelElement();
						break;
					}
				}
			}

			if( conditionalSequenceFlow != null ) {
				ActivityEditorModel model = (ActivityEditorModel) diElementGraphic.getEditorModel();
				// The comparison is by reference. With outgoing flows A (conditional) and B
				// (plain), a default of B passes. A default of A, or no default, fails, because
				// the conditional flow cannot also serve as the default.
				if( model.getDefaultSequenceFlow() == null || model.getDefaultSequenceFlow() == conditionalSequenceFlow ) {
					//One of the outgoing sequence flow is conditional, but the activity doesn't have a default sequence flow.
					return false;
				} else {
					return true;
				}
			}
			
			//No conditional seq flow found. It's conform then.
			return true;
		}

		@Override
		public boolean canResolveNonConformity() {
			return false;
		}

		@Override
		public void resolveNonConformity() {}

		@Override
		public String getResolveConformityDescription() {
			return "Add a default sequence flow";
		}

		@Override
		public String getRuleDescription() {
			return "An activity with a conditional outgoing sequence flow must have a default outgoing sequence flow";
		}

		@Override
		public IRuleLevel getRuleLevel() {
			return RuleLevel.ERROR;
		}

		@Override
		public String getRuleName() {
			return "No default outgoing sequence flow detected";
		};
	}

	
}
