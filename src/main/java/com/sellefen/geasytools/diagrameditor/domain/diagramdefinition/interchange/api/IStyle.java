/*
 * Style identified by a settable string id, marked IsSerializable so GWT RPC can transfer it.
 */
package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api;

import com.google.gwt.user.client.rpc.IsSerializable;

public interface IStyle extends IsSerializable {

	public String getId();

	public void setId(String styleId);

}
