package com.sellefen.webeditor.client.api.service;

/**
 * 
 * Plugin service allow the editor to manage different plugin and the both synchronization between client and server. 
 * 
 *
 */
public interface IPluginService {

	void synchronizePlugins();

	boolean isSynchronizedPlugins();
}
