package com.sellefen.bpmneditor.business.domain.bpmn2.to.mock;

/**
 * Gives identifiers that differ from each other within one run of the program.
 */
public class IdGenerator {

	private static int counter = 0;

	public static String createUniqueId() {
		counter++;
		return "ID_" + System.currentTimeMillis() + "_" + counter;
	}
}
