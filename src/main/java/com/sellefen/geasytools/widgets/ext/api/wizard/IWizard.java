package com.sellefen.geasytools.widgets.ext.api.wizard;

import com.sellefen.geasytools.widgets.core.api.button.IButton;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IWizardHandler;
import com.google.gwt.event.shared.HasHandlers;

import java.util.List;

/**
 * Api of the wizard.
 */
public interface IWizard extends HasHandlers {

    /**
     * Set the frames of this wizard.
     * @param frame all frames to set.
     */
    void setFrames(List<IFrame> frame);

    /**
     * Return all frames of this wizard.
     * @return all frames.
     */
    List<IFrame> getFrames();

    /**
     * Add an handler to the wizard.
     * @param wizardHandler handler to add.
     */
    void addHandler(IWizardHandler wizardHandler);

    /**
     * 
     * @return the Back Button
     */
    IButton getBackBtn();
    
    /**
     * 
     * @return the Button Next.
     */
    IButton getNextBtn();
    
    /**
     * 
     * @return the Button Cancel
     */
    IButton getCancelBtn();
    
    /**
     * 
     * @return the Button Finish
     */
    IButton getFinishBtn();
    
    
    
    /**
     * Initialize the wizard.
     */
    void initialize();
    
    /**
     * Set the wizards width
     * @param width
     */
    void setWidth(int width);
    
    /**
     * Set the wizards height
     * @param height
     */
    void setHeight(int height);

    
    

}
