package com.sellefen.geasytools.diagrameditor.impl.validation;

import com.sellefen.geasytools.diagrameditor.api.validation.IRuleLevel;

/**
* Levels a rule can have.
*/
public enum RuleLevel implements IRuleLevel {

	/**
	 * Declaration order sets ordinals, so WARNING compares below ERROR.
	 */
	WARNING,
	
	ERROR
}
