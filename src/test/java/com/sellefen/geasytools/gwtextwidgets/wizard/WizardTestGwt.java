/*
 * Drives a Wizard by dispatching clicks on its toolbar buttons and records each handler event as a
 * short string. The first test steps through two frames forward and back, checking both the
 * visible frame and the exact event order. The second test checks that a repeated setFrames call
 * replaces the earlier list and leaves the old frame detached.
 */
package com.sellefen.geasytools.gwtextwidgets.wizard;

import com.sellefen.geasytools.widgets.core.api.button.IButton;
import com.sellefen.geasytools.widgets.ext.api.wizard.IFrame;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IBackEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.ICancelEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IFinishEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.ILoadEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.INextEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IWizardHandler;
import com.google.gwt.dom.client.Document;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Drives a two-frame wizard through clicks on its toolbar buttons in the browser.
 */
public class WizardTestGwt extends GWTTestCase {

	@Override
	public String getModuleName() {
		return "com.sellefen.geasytools.GwtExtWizardTest";
	}

	public void testNextBackFinishFireInOrder() {
		final List<String> events = new ArrayList<String>();
		Wizard wizard = new Wizard(400, 200);
		final WizardFrame first = new WizardFrame(wizard);
		final WizardFrame second = new WizardFrame(wizard);
		// The indexes in the event strings come from this list, so a frame outside it gives -1.
		final List<IFrame> frames = new ArrayList<IFrame>(Arrays.asList(first, second));
		wizard.addHandler(new IWizardHandler() {
			public void onLoad(ILoadEvent event) {
				events.add("load");
			}

			public void onNext(INextEvent event) {
				events.add("next " + frames.indexOf(event.getActualFrame()) + " from " + frames.indexOf(event.getPreviousFrame()));
			}

			public void onBack(IBackEvent event) {
				events.add("back " + frames.indexOf(event.getActualFrame()) + " before " + frames.indexOf(event.getNextFrame()));
			}

			public void onCancel(ICancelEvent event) {
				events.add("cancel");
			}

			public void onFinish(IFinishEvent event) {
				events.add("finish");
			}
		});
		// The handler is added before setFrames and before the wizard is attached, and the load
		// event is expected as the first entry.
		wizard.setFrames(frames);
		RootPanel.get().add(wizard);
		assertTrue(first.isVisible());
		assertFalse(second.isVisible());

		// Back on the first frame records nothing, since no back appears before the first next in
		// the expected list.
		click(wizard.getBackBtn());
		click(wizard.getNextBtn());
		assertFalse(first.isVisible());
		assertTrue(second.isVisible());
		// Next on the last frame fires nothing.
		click(wizard.getNextBtn());
		// Back from the second frame fires back 0 before 1, naming the frame now shown and the one
		// left.
		click(wizard.getBackBtn());
		assertTrue(first.isVisible());
		click(wizard.getNextBtn());
		// Finish fires with the second frame shown, after the second next 1 from 0.
		click(wizard.getFinishBtn());

		// Load comes first, then one entry per effective click. Back on frame 0 and next on frame
		// 1 add nothing.
		assertEquals(Arrays.asList("load", "next 1 from 0", "back 0 before 1", "next 1 from 0", "finish"), events);
	}

	public void testSetFramesAgainReplacesTheFrames() {
		Wizard wizard = new Wizard(400, 200);
		WizardFrame old = new WizardFrame(wizard);
		WizardFrame first = new WizardFrame(wizard);
		WizardFrame second = new WizardFrame(wizard);
		// The second call's list replaces the first call's list.
		wizard.setFrames(new ArrayList<IFrame>(Arrays.asList(old)));
		wizard.setFrames(new ArrayList<IFrame>(Arrays.asList(first, second)));
		RootPanel.get().add(wizard);

		assertEquals(Arrays.asList(first, second), wizard.getFrames());
		assertTrue(first.isVisible());
		assertFalse(old.isAttached());
	}

	/**
	 * The cast to Widget reaches the DOM element, so any IButton passed in must be a Widget.
	 */
	private void click(IButton button) {
		((Widget) button).getElement().dispatchEvent(
				Document.get().createClickEvent(1, 0, 0, 0, 0, false, false, false, false));
	}
}
