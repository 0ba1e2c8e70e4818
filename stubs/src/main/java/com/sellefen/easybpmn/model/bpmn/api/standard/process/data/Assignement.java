// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.process.data;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;

/** An assignment of a data association: from and to expressions in one language. */
public class Assignement extends BPMNElement {
	private String language;
	private Expression from;
	private Expression to;

	public Expression newExpression() {
		return new Expression();
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public Expression getFrom() {
		return from;
	}

	public void setFrom(Expression from) {
		this.from = from;
	}

	public Expression getTo() {
		return to;
	}

	public void setTo(Expression to) {
		this.to = to;
	}
}
