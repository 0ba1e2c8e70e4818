/*
 * Test-only replacement of GWT's History (not shipped): the presenter tests run on a plain JVM,
 * where the real History needs a browser. A new history item is handed to the handler the test
 * sets, which turns it into a place request on the test's event bus. Loading it also lets
 * GWT.create answer null outside a browser, so that mocks of interfaces naming widgets can be
 * made.
 */
package com.google.gwt.user.client;

import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.junit.GWTMockUtilities;

public class History {

	static {
		GWTMockUtilities.disarm();
	}

	public interface NewItemInvokedHandler {
		void handle(String item);
	}

	public static NewItemInvokedHandler newItemInvokedHandler;

	private static String token = "";

	public static void newItem(String historyToken) {
		newItem(historyToken, true);
	}

	public static void newItem(String historyToken, boolean issueEvent) {
		token = historyToken;
		if (issueEvent && newItemInvokedHandler != null) {
			newItemInvokedHandler.handle(historyToken);
		}
	}

	public static String getToken() {
		return token;
	}

	public static void fireCurrentHistoryState() {
		newItem(token);
	}

	public static HandlerRegistration addValueChangeHandler(ValueChangeHandler<String> handler) {
		return new HandlerRegistration() {
			public void removeHandler() {
			}
		};
	}
}
