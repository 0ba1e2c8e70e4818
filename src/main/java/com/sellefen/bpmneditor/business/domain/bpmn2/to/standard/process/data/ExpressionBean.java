/*
 * Keeps an expression as raw text, with no parsing or checking. The content is null until set.
 * Sequence flows use it as a condition, and assignments use it for both of their sides.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.data.IExpressionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;

/**
 * Expression, kept as text.
 */
public class ExpressionBean extends BaseElementBean implements IExpressionBean {

	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
