/*
 * Runs a wizard that shows one frame at a time and steps through the frames with Back and Next
 * buttons. setFrames copies the frames in and calls initialize, which resets to the first frame
 * and fires a LoadEvent. The click handlers move actualFramePointer, show the matching frame,
 * toggle the buttons at either end and fire BackEvent or NextEvent; Cancel and Finish only fire
 * their events.
 */
package com.sellefen.geasytools.widgets.ext.impl.wizard;

import com.sellefen.geasytools.widgets.ext.api.wizard.IFrame;
import com.sellefen.geasytools.widgets.ext.api.wizard.IWizard;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IWizardHandler;
import com.sellefen.geasytools.widgets.ext.impl.wizard.event.BackEvent;
import com.sellefen.geasytools.widgets.ext.impl.wizard.event.CancelEvent;
import com.sellefen.geasytools.widgets.ext.impl.wizard.event.FinishEvent;
import com.sellefen.geasytools.widgets.ext.impl.wizard.event.LoadEvent;
import com.sellefen.geasytools.widgets.ext.impl.wizard.event.NextEvent;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerManager;
import com.google.gwt.user.client.ui.Composite;

import java.util.ArrayList;
import java.util.List;

/**
 * Wizard abstract class that manage the frames 
 *
 */
public abstract class AbstractWizard extends Composite implements IWizard{
	
	private HandlerManager handlerManager = new HandlerManager(this);
	private List<IFrame> frames;
	/**
	 * Index of the shown frame, kept between 0 and framesNb - 1 by the Back and Next handlers.
	 */
	private int actualFramePointer;
	/**
	 * Stays -1 until setFrames runs, so initialize shows no frame before any frames exist.
	 */
	private int framesNb = -1;
	
	public AbstractWizard(){
		frames = new ArrayList<IFrame>();
	
		getBackBtn().disable();
		getNextBtn().disable();
		addListenersOnBtns();
	}
	
	@Override
	public List<IFrame> getFrames() {
		return frames;
	}

	private void addListenersOnBtns(){
		getBackBtn().addClickHandler(new ClickHandler() {
			
			@Override
			public void onClick(ClickEvent event) {
				// With 3 frames on frame 2, Back moves to 1, fires BackEvent(frame 1, frame 2),
				// leaves Back enabled because 0 is still behind, and re-enables Next because 1 <
				// 3. On frame 0 it only disables Back.
				if(actualFramePointer > 0){
					actualFramePointer--;
					showFrame(actualFramePointer);
					IFrame nextFrame = null;
					if(actualFramePointer+1 <= framesNb)
						nextFrame = frames.get(actualFramePointer+1);
					fireEvent(new BackEvent(frames.get(actualFramePointer), nextFrame));
				}
				if(actualFramePointer - 1 < 0)
					getBackBtn().disable();
				if(actualFramePointer < framesNb)
					getNextBtn().enable();
			}
		});
		getNextBtn().addClickHandler(new ClickHandler() {
			
			@Override
			public void onClick(ClickEvent event) {
				// the last frame index is framesNb - 1
				if(actualFramePointer < framesNb - 1){
					actualFramePointer++;
					showFrame(actualFramePointer);
					IFrame previousFrame = null;
					if(actualFramePointer - 1 >= 0)
						previousFrame = frames.get(actualFramePointer - 1);
					fireEvent(new NextEvent(frames.get(actualFramePointer), previousFrame));
				}
				// Disables Next on the last frame: with 3 frames, pointer 2 gives 3 > 2.
				if(actualFramePointer + 1 > framesNb - 1)
					getNextBtn().disable();
				if(actualFramePointer > 0)
					getBackBtn().enable();
			}
		});
		getCancelBtn().addClickHandler(new ClickHandler() {
			
			@Override
			public void onClick(ClickEvent event) {
				fireEvent(new CancelEvent());
			}
		});
		getFinishBtn().addClickHandler(new ClickHandler() {
			
			@Override
			public void onClick(ClickEvent event) {
				fireEvent(new FinishEvent());
			}
		});
	}
	
	private void showFrame(int f){
		for(IFrame fr : frames)
			fr.hide();
		frames.get(f).show();
	}
	
	@Override
	public void fireEvent(GwtEvent<?> event) {
		super.fireEvent(event);
		// Fires through the widget's own handlers and then through the private manager, so both
		// handlers attached to the widget and those added via addHandler see every event.
		handlerManager.fireEvent(event);
	}

	@Override
	public void setFrames(List<IFrame> frames) {
		framesNb = frames.size(); 
		// Copies before clearing, so passing the list returned by getFrames does not empty it
		// before it is re-added. framesNb is read before the clear for the same reason.
		List<IFrame> newFrames = new ArrayList<IFrame>(frames);
		this.frames.clear();
		this.frames.addAll(newFrames);
		initialize();
	}

	@Override
	public void addHandler(IWizardHandler handler) {
		// One handler is registered under all five wizard event types, so it hears load, back,
		// cancel, finish and next.
		handlerManager.addHandler(LoadEvent.TYPE, handler);
		handlerManager.addHandler(BackEvent.TYPE, handler);
		handlerManager.addHandler(CancelEvent.TYPE, handler);
		handlerManager.addHandler(FinishEvent.TYPE, handler);
		handlerManager.addHandler(NextEvent.TYPE, handler);
	}
	
	/**
	 * Initialize the wizard
	 */
	@Override
	public void initialize(){
		actualFramePointer = 0;
		getBackBtn().disable();
		// A single frame leaves Next disabled. An empty list shows no frame.
		if(framesNb > 1)
			getNextBtn().enable();
		if(actualFramePointer < framesNb)
			showFrame(actualFramePointer);
		fireEvent(new LoadEvent());
	}

}
