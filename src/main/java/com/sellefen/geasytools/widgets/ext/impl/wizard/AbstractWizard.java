/*
 * Drives a step-by-step wizard over an ordered list of frames: setFrames stores a copy and calls
 * initialize, which shows frame 0 and fires LoadEvent. The Back and Next buttons then move one
 * index through the list, show a single frame at a time, toggle the buttons at the ends and fire
 * BackEvent or NextEvent, while Cancel and Finish only fire their events. Every event goes both to
 * the widget's own handlers and to a private HandlerManager, where addHandler registers an
 * IWizardHandler under all five event types.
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

public abstract class AbstractWizard
   extends Composite
   implements IWizard {

   /**
    * Separate from the widget's own handler manager; only handlers added through
    * addHandler(IWizardHandler) are held here.
    */
   private HandlerManager handlerManager = new HandlerManager(this);
   private List<IFrame> frames;
   /**
    * Starts at 0 and is reset to 0 by initialize; Back and Next clicks only move it within 0 to
    * framesNb - 1.
    */
   private int actualFramePointer;
   //frames number beginning at 1 => but 0 is the first frame
   private int framesNb = -1;

   /**
    * The buttons come from the subclass's getters, so those must return them during this
    * constructor; both navigation buttons stay disabled until initialize runs.
    */
   public AbstractWizard() {
      this.frames = new ArrayList<IFrame>();

      //Disable Back
      getBackBtn().disable();

      //Disable Next
      getNextBtn().disable();

      this.addListenersOnBtns();

   }

   @Override
   public List<IFrame> getFrames() {
      // Returns the stored list itself, not a copy, so changes to it are seen by navigation while
      // framesNb keeps the size set by setFrames.
      return frames;
   }

   private void addListenersOnBtns() {
      getBackBtn().addClickHandler(new ClickHandler() {

         @Override
         public void onClick(ClickEvent event) {

            // Example with three frames at index 1: the index drops to 0, frame 0 is shown, and
            // BackEvent carries frame 0 with frame 1 as the next frame.
            if (actualFramePointer > 0) {
               --actualFramePointer;
               showFrame(actualFramePointer);

               IFrame nextFrame = null;

               if (actualFramePointer + 1 < framesNb) {
                  nextFrame = frames.get(actualFramePointer + 1);
               }

               fireEvent(new BackEvent(frames.get(actualFramePointer), nextFrame));
            }

            // Runs even when the click did not move, so at index 0 Back is disabled and, with
            // several frames, Next is enabled below.
            if (actualFramePointer - 1 < 0) {
               getBackBtn().disable();
            }

            if (actualFramePointer < framesNb - 1) {
               getNextBtn().enable();
            }
         }
      });

      getNextBtn().addClickHandler(new ClickHandler() {
         @Override
         public void onClick(ClickEvent event) {

            // Example with three frames: from 0 the index becomes 1 and NextEvent carries frame 1
            // with frame 0 as previous; a second click reaches 2, and since 2 + 1 >= 3, Next is
            // then disabled.
            if (actualFramePointer < framesNb - 1) {
               ++actualFramePointer;
               showFrame(actualFramePointer);

               IFrame previousFrame = null;

               if (actualFramePointer - 1 >= 0) {
                  previousFrame = frames.get(actualFramePointer - 1);
               }

               fireEvent(new NextEvent(frames.get(actualFramePointer), previousFrame));
            }

            // Before setFrames, framesNb is -1, so a click only disables Next and the move above
            // never happens.
            if (actualFramePointer + 1 >= framesNb) {
               getNextBtn().disable();
            }

            if (actualFramePointer > 0) {
               getBackBtn().enable();
            }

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

   /**
    * Hides every frame, then shows the one at f; f must be a valid index or the get call throws.
    */
   private void showFrame(int f) {
      for (IFrame fr : frames) {
         fr.hide();
      }

      frames.get(f).show();
   }

   @Override
   public void fireEvent(GwtEvent<?> event) {
      // Handlers registered on the widget itself get the event first, then the IWizardHandler
      // manager; a handler registered in both receives it twice.
      super.fireEvent(event);
      handlerManager.fireEvent(event);
   }

   @Override
   public void setFrames(List<IFrame> frames) {
      // framesNb is taken from this call's list, which replaces the frames already stored.
      this.framesNb = frames.size();
      // Copied, so later changes to the caller's list do not affect navigation.
      this.frames = new ArrayList<IFrame>(frames);

      //Post actions
      initialize();
   }

   @Override
   public void addHandler(IWizardHandler handler) {
      // The same handler is registered under each of the five event types, so one object receives
      // load, back, cancel, finish and next events.
      handlerManager.addHandler(LoadEvent.TYPE, handler);
      handlerManager.addHandler(BackEvent.TYPE, handler);
      handlerManager.addHandler(CancelEvent.TYPE, handler);
      handlerManager.addHandler(FinishEvent.TYPE, handler);
      handlerManager.addHandler(NextEvent.TYPE, handler);
   }

   /**
    * Called when you show frames and put them inside your wizard
    */
   @Override
   public void initialize() {
      actualFramePointer = 0;
      getBackBtn().disable();

      // With zero or one frame nothing is enabled here, so Next keeps its previous state.
      if (framesNb > 1) {
         getNextBtn().enable();
      }

      // False for an empty list or before setFrames (framesNb is -1), so no frame is shown, yet
      // LoadEvent is still fired.
      if (actualFramePointer < framesNb) {
         showFrame(actualFramePointer);
      }
      fireEvent(new LoadEvent());

   }

}
