/**
 * Sets the default XML namespace JAXB uses for this package's mapped classes.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://wsdl.service.dragon.ow2.org/")
package org.ow2.dragon.service.wsdl;
