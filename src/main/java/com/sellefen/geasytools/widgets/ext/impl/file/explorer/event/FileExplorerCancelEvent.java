/*
 * A GWT event with no payload whose dispatch calls onCancel on each IFileExplorerPanelHandler
 * registered under its TYPE key.
 */
package com.sellefen.geasytools.widgets.ext.impl.file.explorer.event;

import com.sellefen.geasytools.widgets.ext.api.file.explorer.events.IFileExplorerCancelEvent;
import com.sellefen.geasytools.widgets.ext.api.file.explorer.events.IFileExplorerPanelHandler;
import com.google.gwt.event.shared.GwtEvent;

public class FileExplorerCancelEvent extends GwtEvent<IFileExplorerPanelHandler>
  implements IFileExplorerCancelEvent {

  /**
   * Shared by every instance, so a handler registered once under this key receives every cancel
   * event.
   */
  public static Type<IFileExplorerPanelHandler> TYPE = new Type<IFileExplorerPanelHandler>();

  @Override
  protected void dispatch(IFileExplorerPanelHandler handler) {
    handler.onCancel(this);
  }

  @Override
  public Type<IFileExplorerPanelHandler> getAssociatedType() {
    return TYPE;
  }

}
