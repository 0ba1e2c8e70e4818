/*
 * Timer that steps through the designer's action list, running one action per tick. A failing
 * action is printed and skipped. Once the list is used up, the timer cancels itself and fires a
 * DesignerCompleteEvent.
 */
package com.sellefen.geasytools.diagrameditor.helper.designer;

import com.sellefen.geasytools.diagrameditor.helper.designer.event.DesignerCompleteEvent;
import com.google.gwt.user.client.Timer;

public final class DesignerEngine extends Timer{
	private DiagramDesigner designer;
	private int actualActionKey;
	
	protected DesignerEngine(DiagramDesigner designer){
		this.designer = designer;
	}
	
	@Override
	public void run() {
		if(actualActionKey<designer.actions.size()){
			try {
				designer.actions.get(actualActionKey).execute();
			} catch (Exception e) {
				System.out.println(e);
			}finally{
				actualActionKey++;
			}
		} else {
			cancel();
			designer.fireEvent(new DesignerCompleteEvent());
		}
	}
}
