/**
 * Binds the JAXB types and root elements of this package to this schema namespace.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://dragon.ow2.org")
package org.ow2.dragon;
