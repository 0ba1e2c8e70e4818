package com.sellefen.geasytools.widgets.ext.api.wizard.event;

import com.google.gwt.event.shared.EventHandler;

/**
 * Api of the wizard event handler.
 */
public interface IWizardHandler extends EventHandler {

    /**
     * This method is called when a back event occur.
     * @param event back event.
     */
    void onBack(IBackEvent event);
    
    /**
     * Called when a next event occur.
     * @param event next event.
     */
    void onNext(INextEvent event);
    
    /**
     * Called when a cancel event occur, used to stop the wizard.
     * @param event
     */
    void onCancel(ICancelEvent event);
    
    /**
     * Called when a finish event occur, used to stop the wizard.
     * @param event
     */
    void onFinish(IFinishEvent event);
    
    /**
     * Call when the wizard is loaded.
     * @param event wizard load event.
     */
    void onLoad(ILoadEvent event);
}
