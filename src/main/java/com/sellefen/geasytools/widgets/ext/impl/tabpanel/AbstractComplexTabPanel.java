/*
 * Adds no members, only binding AbstractTabPanel behaviour to IComplexTabPanel.
 */
package com.sellefen.geasytools.widgets.ext.impl.tabpanel;

import com.sellefen.geasytools.widgets.ext.api.tabpanel.IComplexTabPanel;

public abstract class AbstractComplexTabPanel
   extends AbstractTabPanel
   implements IComplexTabPanel {

}
