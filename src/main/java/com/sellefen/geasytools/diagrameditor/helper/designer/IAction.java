package com.sellefen.geasytools.diagrameditor.helper.designer;

/**
 * This is a default interface for a designer action.
 */
public interface IAction {
	/**
	 * Single step run by the designer, either per timer tick or in sequence.
	 */
	public void execute();
}
