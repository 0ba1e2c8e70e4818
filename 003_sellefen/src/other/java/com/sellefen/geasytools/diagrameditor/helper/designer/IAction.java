/*
 * A recorded designer step, run later by DesignerEngine or DiagramDesigner.execute().
 */
package com.sellefen.geasytools.diagrameditor.helper.designer;

public interface IAction {
	void execute();
}
