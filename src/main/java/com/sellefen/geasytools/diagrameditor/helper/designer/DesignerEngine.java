/*
 * GWT timer that steps through the designer's action list one entry per tick, then cancels itself
 * and fires a completion event on the designer.
 */
package com.sellefen.geasytools.diagrameditor.helper.designer;

import com.sellefen.geasytools.diagrameditor.helper.designer.event.DesignerCompleteEvent;
import com.google.gwt.user.client.Timer;

public final class DesignerEngine extends Timer {

	private DiagramDesigner designer;
	private int actualActionKey;

	protected DesignerEngine(DiagramDesigner designer) {
		this.designer = designer;
	}

	/**
	 * The designer engine method. It is called repeatedly by the engine during the play()
	 */
	@Override
	public void run() {

		// The list size is read on every tick, so actions appended while playing are still
		// reached.
		if (actualActionKey < designer.actions.size()) {
			try {
				designer.actions.get(actualActionKey).execute();
			} catch (Exception e) {
				// A failing action is only printed, so the actions after it still run.
				System.out.println(e);
			} finally {
				// Advancing in finally keeps a throwing action from being retried on every tick.
				actualActionKey ++;
			}
		} else {
			cancel();
			designer.fireEvent(new DesignerCompleteEvent());
		}
	}

}
