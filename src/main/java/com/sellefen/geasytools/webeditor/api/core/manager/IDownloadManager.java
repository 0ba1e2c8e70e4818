/*
 * Standalone contract with one method taking a URL string; it does not extend IManager.
 */
package com.sellefen.geasytools.webeditor.api.core.manager;

public interface IDownloadManager {
   void downloadFile(String url);
}
