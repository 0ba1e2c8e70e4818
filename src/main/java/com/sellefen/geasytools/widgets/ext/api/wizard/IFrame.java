package com.sellefen.geasytools.widgets.ext.api.wizard;

/**
 * Api of the wizard internal frame.
 */
public interface IFrame {

    /**
     * Show the frame.
     */
    void show();

    /**
     * Hide the frame.
     */
    void hide();

    /**
     * Is this frame the last one ? 
     * @return true if its the last frame, false otherwise.
     */
    boolean canFinish();

    /**
     * 
     * @return the Wizard containing this frame.
     */
    IWizard getWizard();
    
    /**
     * Set frame's width
     * @param width
     */
    void setWidth(int width);
    
    /**
     * Set frame's height
     * @param height
     */
    void setHeight(int height);
    
    
    
    
    
}
