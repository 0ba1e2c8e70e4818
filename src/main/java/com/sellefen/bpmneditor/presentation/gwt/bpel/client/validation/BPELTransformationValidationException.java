package com.sellefen.bpmneditor.presentation.gwt.bpel.client.validation;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.validation.BPMNValidationException;

import java.util.Map;

/**
 * Exception thrown when validation is required before computing the BPEL part for a process definition.
 * 
 * This Exception class extends the {@link BPMNValidationException}, using a specific
 * getAllErrorsMessage() method, to have a BPEL transformation related details message.
 * 
 */
public class BPELTransformationValidationException extends BPMNValidationException {
    public BPELTransformationValidationException(Map<String, String> errors) {
        super(errors);
    }
    
    protected BPELTransformationValidationException() {
    }
    
    /**
     * Returns the formatted error message for this Exception.
     * The returned string is intended to construct a popup to inform the user.
     * @return The generated error message.
     */
    public String getAllErrorsMessage() {
        // Messages are joined with HTML line breaks for the popup. They follow the iteration order
        // of the errors map, which this method does not fix.
        StringBuffer sb = new StringBuffer();
        String prefix = "BPEL transformation will not be possible because: <br><br>";
        sb.append(prefix);
        for( String errorMsg : getValidationErrors().values() )
            sb.append(errorMsg).append("<br>");
        return sb.toString();
    }
}
