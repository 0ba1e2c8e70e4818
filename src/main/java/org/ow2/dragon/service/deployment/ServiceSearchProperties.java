/*
 * The properties a service search can look in, bound by JAXB to the serviceSearchProperties
 * enumeration by constant name.
 */
package org.ow2.dragon.service.deployment;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "serviceSearchProperties")
@XmlEnum
public enum ServiceSearchProperties {

    NAME,
    CATEGORY,
    PURPOSE,
    OPERATIONS,
    PROTOCOL,
    ORGANIZATION,
    RELATED_DOCS;

    /**
     * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
     * null.
     */
    public static ServiceSearchProperties fromValue(String v) {
        return valueOf(v);
    }

}
