/*
 * Empty JAXB type mapped to schema type keyedRefTO, so it marshals with no child elements or
 * attributes.
 */
package org.ow2.dragon.service.deployment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "keyedRefTO")
public class KeyedRefTO {

}
