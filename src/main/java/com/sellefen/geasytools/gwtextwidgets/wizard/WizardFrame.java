/*
 * Borderless GWT-Ext panel used as one wizard step that keeps a reference to its wizard; it always
 * reports that the wizard cannot finish from it.
 */
package com.sellefen.geasytools.gwtextwidgets.wizard;

import com.sellefen.geasytools.widgets.ext.api.wizard.IFrame;
import com.sellefen.geasytools.widgets.ext.api.wizard.IWizard;
import com.gwtext.client.widgets.Panel;

public class WizardFrame extends Panel implements IFrame {

	private Wizard wizardPanel;

	public WizardFrame(Wizard wizardPanel) {
		this.wizardPanel = wizardPanel;
		setBorder(false);
	}

	@Override
	public boolean canFinish() {
		return false;
	}

	@Override
	public IWizard getWizard() {
		return wizardPanel;
	}
}
