package com.sellefen.bpmneditor.server.bpel.helper;

/**
 * The zip helper of the BPEL export; the archive work is that of the server utilities' ZipHelper,
 * whose getInstance() its callers reach through this name.
 */
public class ZipHelper extends com.sellefen.bpmneditor.utils.server.ZipHelper {
}
