package org.ow2.easywsdl.extensions.wsdl4bpel.api;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

import org.ow2.easywsdl.wsdl.api.WSDLException;

/**
 * Stand-in for the easywsdl WSDL4BPEL extension's reader (not served); see WSDL4BPELFactory.
 */
public interface WSDL4BPELReader {

	Description read(URL url) throws WSDLException, IOException, URISyntaxException;
}
