/*
 * Pairs a source and a target expression with the name of the language they are written in; the
 * value of the from expression is assigned to the to expression. All three fields are null until
 * set, and the setters accept null.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;

/**
 * Assignment of the value of one expression to another.
 */
public class AssignementBean extends BaseElementBean {

	private String language;
	private ExpressionBean from;
	private ExpressionBean to;

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public ExpressionBean getFrom() {
		return from;
	}

	public void setFrom(ExpressionBean from) {
		this.from = from;
	}

	public ExpressionBean getTo() {
		return to;
	}

	public void setTo(ExpressionBean to) {
		this.to = to;
	}
}
