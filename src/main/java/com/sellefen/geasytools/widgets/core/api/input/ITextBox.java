/*
 * Contract for an input whose value is a String, with change handlers.
 */
package com.sellefen.geasytools.widgets.core.api.input;

import com.google.gwt.user.client.ui.HasValue;

public interface ITextBox extends HasValue< String > {
	

}
