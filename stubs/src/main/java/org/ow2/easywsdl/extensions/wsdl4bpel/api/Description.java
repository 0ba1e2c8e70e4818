package org.ow2.easywsdl.extensions.wsdl4bpel.api;

/**
 * Stand-in for the easywsdl WSDL4BPEL extension's description (that extension is not served): a
 * WSDL description as the served easywsdl-wsdl reads it, ready to be written with partner-link
 * types.
 */
public interface Description extends org.ow2.easywsdl.wsdl.api.Description {

}
