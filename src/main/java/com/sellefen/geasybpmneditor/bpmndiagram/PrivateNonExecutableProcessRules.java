/*
 * Defines four conformity rules that look for start and end events among a diagram view's UI
 * elements, recognising them by a model element that is a StartEventBean or EndEventBean,
 * including subclasses. Two rules are errors that pair the events: an end event requires a start
 * event, and a start event requires an end event. The other two are warnings asking for at least
 * one end event and at least one start event. The constructor creates each rule once, and none of
 * them can resolve a non-conformity itself.
 */
package com.sellefen.geasybpmneditor.bpmndiagram;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramViewConformityRule;
import com.sellefen.geasytools.diagrameditor.api.validation.IRuleLevel;
import com.sellefen.geasytools.diagrameditor.impl.validation.RuleLevel;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;

import java.util.HashSet;

public class PrivateNonExecutableProcessRules {

    /**
     * No rule class overrides equals or hashCode, so the set holds four distinct entries by
     * identity.
     */
    private HashSet<IDiagramViewConformityRule> rules;

    public PrivateNonExecutableProcessRules() {
		this.rules = new HashSet<IDiagramViewConformityRule>();
	
		rules.add(new ProcessWithEndEventMustHaveAStartEvent());
		rules.add(new ProcessWithStartEventMustHaveAEndEvent());
	
		rules.add(new ProcessShouldEndWithEndEvent());
		rules.add(new ProcessShouldStartWithStartEvent());
    }

    public HashSet<IDiagramViewConformityRule> getRules() {
    	// Returns the live set, so changes made by a caller alter what this instance reports.
    	return this.rules;
    }

    public class ProcessWithEndEventMustHaveAStartEvent implements
	    IDiagramViewConformityRule {

		/**
		 * Set on every isConform call, whether or not the view conforms, so
		 * getNonConformDiagramView returns the last view checked. The other three rules do the
		 * same.
		 */
		private IDiagramView diagramView;
	
		public IDiagramView getNonConformDiagramView() {
		    return diagramView;
		}
	
		public boolean isConform(IDiagramView diagramView) {
		    this.diagramView = diagramView;
		    boolean hasEndEvent = false;
		    // An empty view conforms here. The two warning rules, by contrast, return false on an
		    // empty view because their loop finds nothing.
		    if (diagramView.getUIElements().size() == 0) {
			return true;
		    }
		    for (IUIElement el : diagramView.getUIElements().values()) {
			// Every UI element is cast to IDiagramElementView, so each element of the view must
			// implement it or a ClassCastException is thrown.
			IDiagramElementView elView = (IDiagramElementView) el;
			if (elView.getDiagramElement().getModelElement() instanceof EndEventBean) {
			    hasEndEvent = true;
			    break;
			}
		    }
	
		    // Example: a view holding an end event and a task but no start event returns false. A
		    // view with only a task returns true.
		    if (hasEndEvent) {
			for (IUIElement el : diagramView.getUIElements().values()) {
			    IDiagramElementView elView = (IDiagramElementView) el;
			    if (elView.getDiagramElement().getModelElement() instanceof StartEventBean) {
				return true;
			    }
			}
	
			return false;
		    } else {
			return true;
		    }
		}
	
		/**
		 * Together with the empty resolveNonConformity, this means the rule can only be reported,
		 * never resolved automatically.
		 */
		public boolean canResolveNonConformity() {
		    return false;
		}
	
		public String getResolveConformityDescription() {
		    return null;
		}
	
		public String getRuleDescription() {
		    return "A process having an end event must at least have a start event";
		}
	
		public IRuleLevel getRuleLevel() {
		    return RuleLevel.ERROR;
		}
	
		public String getRuleName() {
		    return "Process must have a start event";
		}
	
		public void resolveNonConformity() {
	
		}

    }

    public class ProcessWithStartEventMustHaveAEndEvent implements
	    IDiagramViewConformityRule {

		private IDiagramView diagramView;
	
		public IDiagramView getNonConformDiagramView() {
		    return diagramView;
		}
	
		public boolean isConform(IDiagramView diagramView) {
		    this.diagramView = diagramView;
		    boolean hasStartEvent = false;
		    if (diagramView.getUIElements().size() == 0) {
			return true;
		    }
	
		    for (IUIElement el : diagramView.getUIElements().values()) {
			IDiagramElementView elView = (IDiagramElementView) el;
			if (elView.getDiagramElement().getModelElement() instanceof StartEventBean) {
			    hasStartEvent = true;
			    break;
			}
		    }
	
		    // Mirrors the previous rule: a view with a start event and a task but no end event
		    // returns false.
		    if (hasStartEvent) {
			for (IUIElement el : diagramView.getUIElements().values()) {
			    IDiagramElementView elView = (IDiagramElementView) el;
			    if (elView.getDiagramElement().getModelElement() instanceof EndEventBean) {
				return true;
			    }
			}
	
			return false;
		    } else {
			return true;
		    }
		}
	
		public boolean canResolveNonConformity() {
		    return false;
		}
	
		public String getResolveConformityDescription() {
		    return null;
		}
	
		public String getRuleDescription() {
		    return "A process having a start event must at least have an end event";
		}
	
		public IRuleLevel getRuleLevel() {
		    return RuleLevel.ERROR;
		}
	
		public String getRuleName() {
		    return "Process must have a end event";
		}
	
		public void resolveNonConformity() {
	
		}

    }

    public class ProcessShouldEndWithEndEvent implements
	    IDiagramViewConformityRule {

		private IDiagramView diagramView;
	
		public IDiagramView getNonConformDiagramView() {
		    return diagramView;
		}
	
		/**
		 * Returns true at the first EndEventBean found. An empty view returns false, reported at
		 * WARNING level.
		 */
		public boolean isConform(IDiagramView diagramView) {
		    this.diagramView = diagramView;
		    for (IUIElement el : diagramView.getUIElements().values()) {
			IDiagramElementView elView = (IDiagramElementView) el;
			if (elView.getDiagramElement().getModelElement() instanceof EndEventBean) {
			    return true;
			}
		    }
		    return false;
		}
	
		public boolean canResolveNonConformity() {
		    return false;
		}
	
		public String getResolveConformityDescription() {
		    return null;
		}
	
		public String getRuleDescription() {
		    return "It is highly recommended to end the process with an end event";
		}
	
		public IRuleLevel getRuleLevel() {
		    return RuleLevel.WARNING;
		}
	
		public String getRuleName() {
		    return "Process should have an end event";
		}
	
		public void resolveNonConformity() {
	
		}
	
	    }

    public class ProcessShouldStartWithStartEvent implements
	    IDiagramViewConformityRule {
	
		private IDiagramView diagramView;
	
		public IDiagramView getNonConformDiagramView() {
		    return diagramView;
		}
	
		/**
		 * Example: a view with only an end event returns false here, and
		 * ProcessWithEndEventMustHaveAStartEvent also returns false for it at ERROR level.
		 */
		public boolean isConform(IDiagramView diagramView) {
		    this.diagramView = diagramView;
		    for (IUIElement el : diagramView.getUIElements().values()) {
			IDiagramElementView elView = (IDiagramElementView) el;
			if (elView.getDiagramElement().getModelElement() instanceof StartEventBean) {
			    return true;
			}
		    }
		    return false;
		}
	
		public boolean canResolveNonConformity() {
		    return false;
		}
	
		public String getResolveConformityDescription() {
		    return null;
		}
	
		public String getRuleDescription() {
		    return "It is highly recommended to start the process with a start event";
		}
	
		public IRuleLevel getRuleLevel() {
		    return RuleLevel.WARNING;
		}
	
		public String getRuleName() {
		    return "Process must have a start event";
		}
	
		public void resolveNonConformity() {
	
		}
	
    }

}
