/*
 * Adds nothing to TextBoxUIField; its distinct class lets a test see which handler a mapping
 * policy used to create a field.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.test;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.TextBoxUIField;

public class SpecializedTextBoxUIField extends TextBoxUIField {
}
