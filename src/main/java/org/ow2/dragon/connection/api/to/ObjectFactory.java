/*
 * Empty JAXB registry that marks this package for JAXB and declares no factory methods.
 */
package org.ow2.dragon.connection.api.to;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

}
