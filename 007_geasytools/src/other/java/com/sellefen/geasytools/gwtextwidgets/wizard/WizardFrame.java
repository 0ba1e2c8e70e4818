/*
 * A borderless GWT-Ext panel that serves as one wizard page and is tied to the wizard passed to
 * its constructor; canFinish always returns false, so a page that can finish must override it.
 */
package com.sellefen.geasytools.gwtextwidgets.wizard;

import com.sellefen.geasytools.widgets.ext.api.wizard.IFrame;
import com.sellefen.geasytools.widgets.ext.api.wizard.IWizard;
import com.gwtext.client.widgets.Panel;

public class WizardFrame extends Panel implements IFrame
{
	private Wizard wizardPanel;

	public WizardFrame(Wizard wizardPanel) {
		
		this.wizardPanel = wizardPanel;
		
		this.setBorder(false);
	}

	@Override
	public boolean canFinish() {
		return false;
	}
	
	@Override
	public IWizard getWizard()
	{
		return wizardPanel;
	}
}
