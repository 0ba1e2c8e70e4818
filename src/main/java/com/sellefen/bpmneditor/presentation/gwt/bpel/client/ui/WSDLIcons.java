package com.sellefen.bpmneditor.presentation.gwt.bpel.client.ui;

/**
 * Provides the URL of the icons for properties of WSDL elements.
 * 
 */
public class WSDLIcons {

    /**
     * Paths are relative, not absolute. The fields are not final, so any code can reassign them.
     */
    public static String ARROW_RIGHT_ICON = "images/ico/wsdl/arrow_right.png";
	
    public static String ARROW_LEFT_ICON = "images/ico/wsdl/arrow_left.png";
    
    public static String ERROR_ICON = "images/ico/wsdl/error.png";

    public static String MESSAGE_ICON = "images/ico/wsdl/email.png";
    
    public static String OPERATION_ICON = "images/ico/wsdl/WebServiceIcon.jpg";
    
}
