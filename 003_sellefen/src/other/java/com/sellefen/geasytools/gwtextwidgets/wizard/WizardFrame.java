/*
 * Borderless panel for one wizard page. It keeps a reference to the wizard given to its
 * constructor and reports that it cannot finish.
 */
package com.sellefen.geasytools.gwtextwidgets.wizard;

import com.sellefen.geasytools.widgets.ext.api.wizard.IFrame;
import com.sellefen.geasytools.widgets.ext.api.wizard.IWizard;
import com.gwtext.client.widgets.Panel;

public class WizardFrame extends Panel implements IFrame {

	private Wizard wizardPanel;

	public WizardFrame(Wizard wizard) {
		this.wizardPanel = wizard;
		this.setBorder(false);
	}
	
	@Override
	public boolean canFinish() {
		// The result is a constant false whatever state the page is in.
		return false;
	}

	@Override
	public IWizard getWizard() {
		return this.wizardPanel;
	}

	
}
