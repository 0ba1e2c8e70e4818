package com.sellefen.bpmneditor.mapping.server.file.upload.repository;

import com.sellefen.bpmneditor.mapping.client.file.upload.service.to.SearchFormData;

import java.net.MalformedURLException;
import java.util.Map;

import javax.xml.ws.WebServiceException;

/**
 * Looks files up in a file repository whose root URL the user gives.
 */
public interface FileRepositoryInquiryService {

    /**
     * Throws when no repository answers at the given root URL.
     */
    void testServicesURL(String rootURL) throws WebServiceException, MalformedURLException;

    /**
     * Returns the text of the file that the repository holds under the given id.
     */
    String getFileContentAsString(String rootURL, String fileId) throws Exception;

    /**
     * Returns the id of each matching file, by its name.
     */
    Map<String, String> searchFile(String rootURL, SearchFormData data) throws Exception;

}
