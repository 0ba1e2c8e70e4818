/*
 * An empty class, with no fields or methods.
 */
package com.sellefen.geasytools.diagrameditor.impl.validation;

public class RuleNotifier {
}
