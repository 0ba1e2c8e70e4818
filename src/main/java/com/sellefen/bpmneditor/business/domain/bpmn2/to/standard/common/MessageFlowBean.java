/*
 * Bean for a message flow, the only shown type that ModelVisitor walks at collaboration level.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;

/**
 * Message flow between two flow nodes or pools (participants) of different pools.
 */
public class MessageFlowBean extends BaseElementBean {

	private String name;
	/**
	 * May be null, in which case neither the message hook nor the item-definition hooks run for
	 * this flow.
	 */
	private MessageBean message;
	/**
	 * Typed as BaseElementBean so that either a flow node or a pool can serve as an end. The
	 * visitor skips a null source or target.
	 */
	private BaseElementBean source;
	private BaseElementBean target;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public MessageBean getMessage() {
		return message;
	}

	public void setMessage(MessageBean message) {
		this.message = message;
	}

	public BaseElementBean getSource() {
		return source;
	}

	public void setSource(BaseElementBean source) {
		this.source = source;
	}

	public BaseElementBean getTarget() {
		return target;
	}

	public void setTarget(BaseElementBean target) {
		this.target = target;
	}
}
