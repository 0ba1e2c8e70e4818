package com.sellefen.geasytools.geasyui.api.connectable;

import com.sellefen.geasytools.geasyui.api.selectable.ISelectable;

/**
 * User friendly name of a connectable, a connectable define an
 * UI element that can be the source or the target
 * of a connection. A connection defines the associations between 2 elements
 * 
 * User friendly name that should be used in user interface IN PLACE
 * of IConnectable
 * 
 *
 */
public interface IConnectable extends ISelectable, IConnectableElement {

}
