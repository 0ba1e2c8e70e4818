package com.sellefen.bpmneditor.mapping.client.file.upload.service.to;

import java.io.Serializable;

/**
 * What the user filled in to search a file repository. Each kind of repository has its own subclass,
 * which its FileRepositoryInquiryService reads.
 */
public abstract class SearchFormData implements Serializable {

}
