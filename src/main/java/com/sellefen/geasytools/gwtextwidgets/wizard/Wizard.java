/*
 * Wizard widget that stacks its frames in a GWT-Ext panel with Back, Next, Cancel and Finish
 * buttons on a bottom toolbar, hidden until attached. AbstractWizard keeps the frame list;
 * setFrames keeps the panel in step with it, and initialize lays out each frame and then the
 * panel.
 */
package com.sellefen.geasytools.gwtextwidgets.wizard;

import com.sellefen.geasytools.gwtextwidgets.button.ToolbarButton;
import com.sellefen.geasytools.widgets.core.api.button.IButton;
import com.sellefen.geasytools.widgets.ext.api.wizard.IFrame;
import com.sellefen.geasytools.widgets.ext.api.wizard.IWizard;
import com.sellefen.geasytools.widgets.ext.impl.wizard.AbstractWizard;
import com.google.gwt.user.client.ui.Widget;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.Toolbar;

import java.util.List;

public class Wizard extends AbstractWizard implements IWizard {

	private Panel mainPanel = new Panel();
	private Toolbar toolbar = new Toolbar();
	private ToolbarButton next;
	private ToolbarButton back;
	private ToolbarButton cancel;
	private ToolbarButton finish;

	public Wizard() {
		toolbar.addFill();
		// The getters create the buttons here; they appear left to right in this order after the
		// fill.
		toolbar.addButton((ToolbarButton) getBackBtn());
		toolbar.addButton((ToolbarButton) getNextBtn());
		toolbar.addButton((ToolbarButton) getCancelBtn());
		toolbar.addButton((ToolbarButton) getFinishBtn());

		mainPanel.setBottomToolbar(toolbar);
		mainPanel.setVisible(false);
		initWidget(mainPanel);
	}

	public Wizard(int width, int height) {
		// Sizes go to the outer panel once the toolbar is built.
		this();
		setWidth(width);
		setHeight(height);
	}

	@Override
	protected void onLoad() {
		mainPanel.setVisible(true);
	}

	@Override
	public void setFrames(List<IFrame> frames) {
		// The frames of an earlier call leave the panel, as they leave the list.
		for (IFrame f : getFrames()) {
			mainPanel.remove((Widget) f);
		}
		// Old frames are read from getFrames before this call replaces the list; after it they
		// could no longer be found.
		super.setFrames(frames);

		for (IFrame f : frames) {
			mainPanel.add((Widget) f);
		}

		mainPanel.doLayout();
	}

	@Override
	public IButton getBackBtn() {
		if (back == null)
			back = new ToolbarButton("Back");

		return back;
	}

	@Override
	public IButton getCancelBtn() {
		if (cancel == null)
			cancel = new ToolbarButton("Cancel");

		return cancel;
	}

	@Override
	public IButton getFinishBtn() {
		if (finish == null)
			finish = new ToolbarButton("Finish");

		return finish;
	}

	@Override
	public IButton getNextBtn() {
		if (next == null)
			next = new ToolbarButton("Next");

		return next;
	}

	@Override
	public void setHeight(int height) {
		mainPanel.setHeight(height);
	}

	@Override
	public void setWidth(int width) {
		mainPanel.setWidth(width);
	}

	@Override
	public void initialize() {
		super.initialize();

		for (IFrame f : this.getFrames()) {
			// Expects every frame to be a WizardFrame; any other IFrame makes this cast fail.
			WizardFrame wf = (WizardFrame) f;
			wf.doLayout();
		}

		mainPanel.doLayout();
	}
}
