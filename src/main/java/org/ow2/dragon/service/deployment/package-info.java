/**
 * Binds the JAXB types and root elements of this package to this schema namespace.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://deployment.service.dragon.ow2.org/")
package org.ow2.dragon.service.deployment;
