package com.sellefen.webeditor.client.api.service;

/**
 * Collaboration service.
 * 
 *
 */
public interface ICollaborationService {
}
