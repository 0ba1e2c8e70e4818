/*
 * Declares two connection modes as plain constants: MIDDLES and ALL.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.common.connector;

public enum ConnectionMode {
	MIDDLES, ALL
}
