package org.ow2.easywsdl.extensions.wsdl4bpel.api;

import org.ow2.easywsdl.wsdl.api.WSDLException;

/**
 * Stand-in for the easywsdl WSDL4BPEL extension's writer (not served); see WSDL4BPELFactory.
 */
public interface WSDL4BPELWriter {

	/**
	 * Returns the text of the WSDL with one partner-link type per port type.
	 */
	String writeBPEL4WSDL(Description desc) throws WSDLException;
}
