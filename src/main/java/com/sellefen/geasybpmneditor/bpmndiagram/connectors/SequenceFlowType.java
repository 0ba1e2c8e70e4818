/*
 * Kinds of sequence flow: conditional, default, or none.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.connectors;

public enum SequenceFlowType {
	CONDITIONAL,
	DEFAULT,
	NONE
}
