package com.sellefen.easyviper.extended.service.autoflush.api;

import com.sellefen.easyviper.core.api.CoreException;
import com.sellefen.easyviper.core.api.engine.thread.service.Service;
import com.sellefen.easyviper.core.api.env.ExternalContext;
import com.sellefen.easyviper.core.api.soa.message.InternalMessage;

/**
 * 
 * interface for the auto flush mecanism
 * 
 */

public interface AutoFlushMessageService extends Service {
	
	/**
	 * flush every message in the internal registry
	 * @throws CoreException
	 */
	void flushMessagesInRegistry() throws CoreException;
	
	/**
	 * add a message to the registry 
	 */
	void addMessagesInRegistry(InternalMessage message, ExternalContext context);
	
}
