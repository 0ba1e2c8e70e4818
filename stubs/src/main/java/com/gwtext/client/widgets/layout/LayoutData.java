/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets.layout;

/**
 * How a layout places one child; given with Container.add(Widget, LayoutData).
 */
public class LayoutData {
}
