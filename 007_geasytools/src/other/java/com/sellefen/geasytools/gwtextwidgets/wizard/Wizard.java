/*
 * Shows wizard frames in a GWT-Ext panel, with Back, Next, Cancel and Finish buttons right-aligned
 * in its bottom toolbar. AbstractWizard keeps the frame list; this class adds and removes the
 * matching widgets and re-lays out the panel. The panel stays hidden until the widget is attached.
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

		private Panel mainPanel;
		private Toolbar toolbar;
		
		private ToolbarButton next;
		private ToolbarButton back;
		private ToolbarButton cancel;
		private ToolbarButton finish;
		
		public Wizard()
		{
			mainPanel = new Panel();
			toolbar = new Toolbar();
			
			toolbar.addFill();
			toolbar.addButton((ToolbarButton) getBackBtn());
			toolbar.addButton((ToolbarButton) getNextBtn());
			toolbar.addButton((ToolbarButton) getCancelBtn());
			toolbar.addButton((ToolbarButton) getFinishBtn());
			
			mainPanel.setBottomToolbar(toolbar);
			mainPanel.setVisible(false);
			
			initWidget(mainPanel);
			
		}
		
		/**
		 * The sizes go to the main panel, which this() has already built.
		 */
		public Wizard(int width, int height)
		{
			this();
			
			setWidth(width);
			setHeight(height);
		}
		
		 /**
		  * Runs when the widget is attached to the page, and undoes the setVisible(false) in the
		  * constructor.
		  */
		 protected void onLoad() {
			 mainPanel.setVisible(true);
		 }
		
		@Override
		public void setFrames(List<IFrame> frames)
		{
			// The frames of an earlier call leave the panel, as they leave the list.
			for(IFrame f : getFrames())
				mainPanel.remove((Widget) f);
			// Each frame must be a Widget, or the cast in the loops throws; a null list also
			// throws in the loop below.
			super.setFrames(frames);	
		
		
			for(IFrame f : frames)
			{
				mainPanel.add((Widget) f);
			}
			
			mainPanel.doLayout();
		}

		@Override
		public IButton getBackBtn() {
			if(back == null)
			{
				back = new ToolbarButton("Back");
			}
			
			return back;
		}

		@Override
		public IButton getCancelBtn() {
			if(cancel == null)
			{
				cancel = new ToolbarButton("Cancel");
			}
			
			return cancel;
		}

		@Override
		public IButton getFinishBtn() {
			if(finish == null)
			{
				finish = new ToolbarButton("Finish");
			}
			
			return finish;
		}

		@Override
		public IButton getNextBtn() {
			if(next == null)
			{
				next = new ToolbarButton("Next");
			}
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
		   public void initialize()
		   {
			   super.initialize();
			   
			   // Runs after super.initialize(). Every frame must be a WizardFrame, or the cast
			   // below throws ClassCastException.
			   for(IFrame f : (List<IFrame>) (List) getFrames())
			   {
				   WizardFrame wf = (WizardFrame)f;
				   wf.doLayout();
			   }
			   
			   mainPanel.doLayout();
		   }
	}
