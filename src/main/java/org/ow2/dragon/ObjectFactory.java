/*
 * JAXB registry for this package; JAXB calls createDragonFault to build DragonFault instances when
 * unmarshalling.
 */
package org.ow2.dragon;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public DragonFault createDragonFault() {
        return new DragonFault();
    }

}
