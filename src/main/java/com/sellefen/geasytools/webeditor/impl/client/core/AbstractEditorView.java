/*
 * Keeps a single popup and reuses it for every busy message. Errors are shown in a browser alert.
 */
package com.sellefen.geasytools.webeditor.impl.client.core;

import com.sellefen.geasytools.webeditor.api.core.IEditorView;
import com.sellefen.geasytools.webeditor.api.core.events.IDisableLoadingStateEvent;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorErrorEvent;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorHandler;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorLoadEvent;
import com.sellefen.geasytools.webeditor.api.core.events.IEnableLoadingStateEvent;
import com.sellefen.geasytools.webeditor.api.layout.ILayout;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.PopupPanel;

/**
 * Base of the editor's window. It uses the default layout, shows the errors told to it and a
 * message while the editor is busy.
 */
public abstract class AbstractEditorView implements IEditorView, IEditorHandler {

	/**
	 * Created on the first enable call and then reused, so a hide followed by an enable shows the
	 * same popup again.
	 */
	private PopupPanel loading;

	public ILayout getLayout() {
		return getDefaultLayout();
	}

	public void onError(IEditorErrorEvent error) {
		// The title, a blank line, then the message.
		Window.alert(error.getTitle() + "\n\n" + error.getMessage());
	}

	public void onEnableLoadingState(IEnableLoadingStateEvent event) {
		if (loading == null) {
			// Not auto-hidden and modal, so only onDisableLoadingState removes it; the glass greys
			// out the page behind it.
			loading = new PopupPanel(false, true);
			loading.setGlassEnabled(true);
		}
		// Each enable replaces the label, so the latest message wins and a single disable hides
		// the popup whatever the count of enables.
		loading.setWidget(new Label(event.getMessage()));
		loading.center();
	}

	public void onDisableLoadingState(IDisableLoadingStateEvent event) {
		// A disable before any enable finds no popup and does nothing.
		if (loading != null) {
			loading.hide();
		}
	}

	public void onLoad(IEditorLoadEvent event) {
	}

	public void onClose() {
	}

	public void onLayoutChange() {
	}
}
