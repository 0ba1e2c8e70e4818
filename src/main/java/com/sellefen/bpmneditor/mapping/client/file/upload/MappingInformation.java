package com.sellefen.bpmneditor.mapping.client.file.upload;

import java.io.Serializable;

/**
 * Information taken from an uploaded file that the user can map to an element of the diagram. It
 * travels between client and server.
 */
public interface MappingInformation extends Serializable {

}
