/*
 * The constructor builds the whole window once: a header panel, then the wizard with a single
 * frame holding the file explorer. The wizard and the explorer are created lazily by their getters
 * and then reused, so the frame, the wizard and callers see the same instances. open lays out and
 * shows the window; close only hides it, and any hide clears the history token.
 */
package com.sellefen.geasytools.webeditor.ui.project.configuration.view;

import com.sellefen.geasytools.gwtextwidgets.file.explorer.FileExplorerPanel;
import com.sellefen.geasytools.gwtextwidgets.wizard.Wizard;
import com.sellefen.geasytools.gwtextwidgets.wizard.WizardFrame;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.view.AbstractOpenProjectConfigurationView;
import com.sellefen.geasytools.widgets.ext.api.file.explorer.IFileExplorerPanel;
import com.sellefen.geasytools.widgets.ext.api.wizard.IFrame;
import com.sellefen.geasytools.widgets.ext.api.wizard.IWizard;
import com.google.gwt.user.client.History;
import com.google.gwt.user.client.ui.Widget;
import com.gwtext.client.widgets.Component;
import com.gwtext.client.widgets.HTMLPanel;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.Window;
import com.gwtext.client.widgets.event.WindowListenerAdapter;

import java.util.ArrayList;

/**
 * Window used by a user to configure a project to open.
 * It wraps a file explorer panel inside a wizard.
 */
public class OpenProjectConfigurationView
extends AbstractOpenProjectConfigurationView
{
	private IFileExplorerPanel fileExplorerPanel;
	private IWizard wizard;

	private Window window;

	
	public OpenProjectConfigurationView()
	{
		window = new Window("Open an existing project");
		
		ArrayList<IFrame> frames = new ArrayList<IFrame>();
		frames.add(getFrame1());
		
		getWizard().setFrames(frames);
		
		Panel headerPanel = new HTMLPanel("<b>Open Existing Project</b> <br> " +
				"<span>Select the project type, than choose the project(s) to open</span>");
		headerPanel.setHeight(50);
		headerPanel.setMargins(0, 0, 0, 5);
		
		window.add(headerPanel);
		window.add((com.google.gwt.user.client.ui.Widget) getWizard());
		
		
		// HIDE keeps the window and its widgets alive after closing, so open can show the same
		// window again.
		window.setCloseAction(Window.HIDE);
		window.setResizable(false);
		window.addListener(new WindowListenerAdapter()
		{
			@Override
			public void onHide(Component component)
			{
			     // Pushes an empty history token, which by default also fires GWT history change
			     // handlers.
			     History.newItem("");
			}
		});
	}
	
	
	@Override
	public IFileExplorerPanel getFileExplorerPanel() {
		
		if (this.fileExplorerPanel == null) {
			this.fileExplorerPanel = new FileExplorerPanel();
		}
		return this.fileExplorerPanel;
	}


	@Override
	public void close() {
		
		window.hide();
	}
	
	@Override
	public void open() {
		
		// The constructor's getWizard call sets the wizard field, so the cast below never meets
		// null.
		window.doLayout();
		((Wizard)wizard).setVisible(true);
		window.show();
	}
	
	@Override
	public void refresh() {
		
	}


	@Override
	public IWizard getWizard() {
		if(wizard == null)
		{
			// The 650 width matches the width of the file explorer's main panel.
			wizard = new Wizard(650, 300);
			((Wizard)wizard).setVisible(false);
		}
		return wizard;
	}
	
	private WizardFrame getFrame1()
	{
		WizardFrame frame = new WizardFrame((Wizard)getWizard());
		
		Panel p = new Panel();
		
		 IFileExplorerPanel fileExplorerPanel = getFileExplorerPanel();
		
		 // The explorer must be a Widget at run time, which the FileExplorerPanel from the getter
		 // is.
		 frame.add((Widget) (Object) fileExplorerPanel);
		
		 return frame;
	}


	@Override
	public Widget asWidget() {
		
		return window;
	}


	@Override
	public void startProcessing() {
		
	}
	
	@Override
	public void stopProcessing() {
		
	}

	
}
