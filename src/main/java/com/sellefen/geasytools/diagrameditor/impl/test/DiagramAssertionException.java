/*
 * Defines an unchecked AssertionError subtype that carries only a message, so catch (Exception)
 * blocks miss it.
 */
package com.sellefen.geasytools.diagrameditor.impl.test;

public class DiagramAssertionException extends AssertionError {

    private static final long serialVersionUID = 1L;

    public DiagramAssertionException(final String msg) {
        super(msg);
    }

}
