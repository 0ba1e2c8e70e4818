/*
 * Defines the conformity rules that check a descriptive process diagram. getRules builds one
 * instance of each of six nested rule classes, adds them to a shared set and returns that set. Two
 * rules extend AbstractDiagramViewConformityRule and get the process panel at construction. The
 * other four implement the rule interface directly: each records the view passed to its latest
 * isConform call, which getNonConformDiagramView then returns, so isConform must run first. Four
 * rules report at ERROR level and two at WARNING, and none can repair the diagram itself.
 */
package com.sellefen.geasybpmneditor.bpmndiagram;

import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramViewConformityRule;
import com.sellefen.geasytools.diagrameditor.api.validation.IRuleLevel;
import com.sellefen.geasytools.diagrameditor.impl.validation.AbstractDiagramViewConformityRule;
import com.sellefen.geasytools.diagrameditor.impl.validation.RuleLevel;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasybpmneditor.bpmndiagram.collaboration.CollapsedPool;
import com.sellefen.geasybpmneditor.bpmndiagram.collaboration.Pool;
import com.sellefen.geasybpmneditor.bpmndiagram.common.connector.ConnectorElement;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;

import java.util.HashSet;

public class DescriptiveProcessRules {

	/**
	 * Created empty by the constructor and filled only by getRules, which adds to it on every
	 * call.
	 */
	protected HashSet<IDiagramViewConformityRule> rules;
	/**
	 * Passed to the two rules that extend the abstract base; the other four receive their view
	 * only through isConform.
	 */
	protected DescriptiveProcessPanel processPanel;
	
	public DescriptiveProcessRules(DescriptiveProcessPanel processPanel) {
		rules = new HashSet<IDiagramViewConformityRule>();
		this.processPanel = processPanel;
	}
	
	/**
	 * Each call creates six new rule objects and adds them to the field set, then returns the
	 * field itself, so a caller that edits the returned set edits this object's set.
	 */
	public HashSet<IDiagramViewConformityRule> getRules() {
		rules.add(new ProcessCannotBeEmpty(processPanel));
		rules.add(new ProcessWithEndEventMustHaveAStartEvent());
		rules.add(new ProcessWithStartEventMustHaveAEndEvent());
		rules.add(new ProcessShouldEndWithEndEvent());
		rules.add(new ProcessShouldStartWithStartEvent());
		rules.add(new HavingExpandedProcessExcludeHavingFlowNodesOnProcessPanel(processPanel));
		return rules;
	}
	
	/**
	 * Conform unless the view holds an expanded pool and, at the same time, some non-pool,
	 * non-connector element placed directly on a DescriptiveProcessPanel.
	 */
	public class HavingExpandedProcessExcludeHavingFlowNodesOnProcessPanel extends AbstractDiagramViewConformityRule {

		public HavingExpandedProcessExcludeHavingFlowNodesOnProcessPanel(IDiagramView diagramView) {
			super(diagramView);
		}
		
		/**
		 * Scans every UI element of the view. Only an expanded Pool counts, so collapsed pools
		 * never trigger the rule.
		 */
		private boolean hasExpandedPool(IDiagramView diagramView) {
			for (IUIElement el : diagramView.getUIElements().values()) {
				// The cast assumes every UI element is an IDiagramElementView; any other element
				// throws ClassCastException.
				IDiagramElementView view = (IDiagramElementView)el;
				// An expanded pool is a Pool; a collapsed one is only a CollapsedPool.
				if (view instanceof Pool) {
					return true;
				}
			}
			return false;
		}
		
		/**
		 * Walks getChildrenUIElements, whereas hasExpandedPool walks getUIElements.
		 */
		private boolean hasFlowNodesOnProcessPanel(IDiagramView diagramView) {
			for (IUIElement el : diagramView.getChildrenUIElements().values()) {
				IDiagramElementView view = (IDiagramElementView)el;
				// Pools of both kinds and connectors never count; any other element counts only
				// when its container is a DescriptiveProcessPanel, so an element held by some
				// other container is skipped.
				if (!(view instanceof Pool) &&
					!(view instanceof CollapsedPool) &&
					!(view instanceof ConnectorElement) &&
						view.getContainer() instanceof DescriptiveProcessPanel) {
					return true;
				}
			}
			return false;
		}
		
		@Override
		public boolean isConform(IDiagramView diagramView) {
			// Both scans run before the test. Example: an expanded Pool plus a task directly on
			// the panel gives true and true, so false; a CollapsedPool plus the same task gives
			// false and true, so true.
			boolean hasExpandedPool = hasExpandedPool(diagramView);
			boolean hasFlowNodesOnProcessPanel = hasFlowNodesOnProcessPanel(diagramView);
			if (hasExpandedPool && hasFlowNodesOnProcessPanel)
				return false;
			return true;
		}

		@Override
		public boolean canResolveNonConformity() {
			// The rule never fixes the diagram, so resolveNonConformity below does nothing.
			return false;
		}

		@Override
		public String getResolveConformityDescription() {
			return "Put all flow nodes either in a Pool or directly on the Process Panel";
		}

		@Override
		public String getRuleDescription() {
			return "You can design a process in a Pool or directly on the Process Panel, but you cannot do both";
		}

		@Override
		public IRuleLevel getRuleLevel() {
			return RuleLevel.ERROR;
		}

		@Override
		public String getRuleName() {
			return "Having an expanded Pool excludes having flow nodes on Process Panel";
		}

		@Override
		public void resolveNonConformity() {
		}
		
	}
	
	/**
	 * Fails only when the view has zero UI elements; a single element of any kind, even a
	 * connector, makes it pass.
	 */
	public class ProcessCannotBeEmpty extends AbstractDiagramViewConformityRule {

		public ProcessCannotBeEmpty(IDiagramView diagramView) {
			super(diagramView);
		}

		@Override
		public boolean isConform(IDiagramView diagramView) {
			if (diagramView.getUIElements().size() == 0)
				return false;
			return true;
		}

		@Override
		public boolean canResolveNonConformity() {
			return false;
		}

		@Override
		public String getResolveConformityDescription() {
			return "Add some elements to design a Process";
		}

		@Override
		public String getRuleDescription() {
			return "Actual Process doesn't contain any elements";
		}

		@Override
		public IRuleLevel getRuleLevel() {
			return RuleLevel.ERROR;
		}

		@Override
		public String getRuleName() {
			return "Process cannot be empty";
		}

		@Override
		public void resolveNonConformity() {
		}
		
	}
	
	/**
	 * Passes for an empty view, for a view without an end event, and for a view that has both an
	 * end and a start event.
	 */
	public class ProcessWithEndEventMustHaveAStartEvent implements IDiagramViewConformityRule {
		
		/**
		 * Null until the first isConform call, then the view from the latest call.
		 */
		private IDiagramView diagramView;
		
		@Override
		public IDiagramView getNonConformDiagramView() {
			return diagramView;
		}

		@Override
		public boolean isConform(IDiagramView diagramView) {
			// Stored before any check, so getNonConformDiagramView returns this view whether the
			// result is true or false.
			this.diagramView = diagramView;
			boolean hasEndEvent = false;
			// An empty view passes here; ProcessCannotBeEmpty is the rule that rejects it.
			if (diagramView.getUIElements().size() == 0)
				return true;
			for (IUIElement el : diagramView.getUIElements().values()) {
				IDiagramElementView elView = (IDiagramElementView) el;
				// Events are matched by the type of the model element, not by the view class.
				// Example: a view holding only an end event sets hasEndEvent, finds no
				// StartEventBean in the second pass and returns false.
				if (elView.getDiagramElement().getModelElement() instanceof EndEventBean) {
					hasEndEvent = true;
					break;
				}
			}
			if (hasEndEvent) {
				for (IUIElement el : diagramView.getUIElements().values()) {
					IDiagramElementView elView = (IDiagramElementView) el;
					if (elView.getDiagramElement().getModelElement() instanceof StartEventBean) {
						return true;
					}
				}
				return false;
			}
			return true;
		}

		@Override
		public boolean canResolveNonConformity() {
			return false;
		}

		@Override
		public String getResolveConformityDescription() {
			return null;
		}

		@Override
		public String getRuleDescription() {
			return "A process having an end event must at least have a start event";
		}

		@Override
		public IRuleLevel getRuleLevel() {
			return RuleLevel.ERROR;
		}

		@Override
		public String getRuleName() {
			return "Process must have a start event";
		}

		@Override
		public void resolveNonConformity() {
		}
		
	}
	
	/**
	 * Mirror of the previous rule with start and end swapped: a view with a start event but no end
	 * event fails.
	 */
	public class ProcessWithStartEventMustHaveAEndEvent implements IDiagramViewConformityRule {
		
		private IDiagramView diagramView;
		
		@Override
		public IDiagramView getNonConformDiagramView() {
			return diagramView;
		}

		@Override
		public boolean isConform(IDiagramView diagramView) {
			// Recorded before the checks so the non-conform view is available to the caller after
			// a false result.
			this.diagramView = diagramView;
			boolean hasStartEvent = false;
			if (diagramView.getUIElements().size() == 0)
				return true;
			for (IUIElement el : diagramView.getUIElements().values()) {
				IDiagramElementView elView = (IDiagramElementView) el;
				if (elView.getDiagramElement().getModelElement() instanceof StartEventBean) {
					hasStartEvent = true;
					break;
				}
			}
			// Example: start event plus a task gives hasStartEvent true, no EndEventBean is found,
			// so false; a task alone gives true.
			if (hasStartEvent) {
				for (IUIElement el : diagramView.getUIElements().values()) {
					IDiagramElementView elView = (IDiagramElementView) el;
					if (elView.getDiagramElement().getModelElement() instanceof EndEventBean) {
						return true;
					}
				}
				return false;
			}
			return true;
		}

		@Override
		public boolean canResolveNonConformity() {
			return false;
		}

		@Override
		public String getResolveConformityDescription() {
			return null;
		}

		@Override
		public String getRuleDescription() {
			return "A process having a start event must at least have an end event";
		}

		@Override
		public IRuleLevel getRuleLevel() {
			return RuleLevel.ERROR;
		}

		@Override
		public String getRuleName() {
			return "Process must have a end event";
		}

		@Override
		public void resolveNonConformity() {
		}
		
	}
	
	/**
	 * Warning-level check that passes as soon as any element's model is an EndEventBean. Unlike
	 * the two ERROR rules above, an empty view fails here, since the loop finds nothing.
	 */
	public class ProcessShouldEndWithEndEvent implements IDiagramViewConformityRule {
		
		private IDiagramView diagramView;
		
		@Override
		public IDiagramView getNonConformDiagramView() {
			return diagramView;
		}

		@Override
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

		@Override
		public boolean canResolveNonConformity() {
			return false;
		}

		@Override
		public String getResolveConformityDescription() {
			return null;
		}

		@Override
		public String getRuleDescription() {
			return "It is highly recommended to end the process with an end event";
		}

		@Override
		public IRuleLevel getRuleLevel() {
			return RuleLevel.WARNING;
		}

		@Override
		public String getRuleName() {
			return "Process should have an end event";
		}

		@Override
		public void resolveNonConformity() {
		}
		
	}
	
	/**
	 * Warning-level mirror of ProcessShouldEndWithEndEvent that looks for a StartEventBean; an
	 * empty view fails.
	 */
	public class ProcessShouldStartWithStartEvent implements IDiagramViewConformityRule {
		
		private IDiagramView diagramView;
		
		@Override
		public IDiagramView getNonConformDiagramView() {
			return diagramView;
		}

		@Override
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

		@Override
		public boolean canResolveNonConformity() {
			return false;
		}

		@Override
		public String getResolveConformityDescription() {
			return null;
		}

		@Override
		public String getRuleDescription() {
			return "It is highly recommended to start the process with a start event";
		}

		@Override
		public IRuleLevel getRuleLevel() {
			return RuleLevel.WARNING;
		}

		@Override
		public String getRuleName() {
			return "Process must have a start event";
		}

		@Override
		public void resolveNonConformity() {
		}
		
	}
}
