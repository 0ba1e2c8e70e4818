package com.sellefen.geasytools.webeditor.api.core.handler.manager.component;

import com.sellefen.geasytools.webeditor.api.core.manager.IComponentManager;
import com.sellefen.geasytools.webeditor.api.request.IRequestHandler;

/**
 * The component manager's default handler of this kind.
 */
public interface IDefaultRequestComponentHandler extends IRequestHandler {

	IComponentManager getComponentManager();
}
