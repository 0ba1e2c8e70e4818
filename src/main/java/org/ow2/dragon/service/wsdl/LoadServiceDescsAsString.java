/*
 * JAXB request that asks for the service descriptions of one service by serviceId; ObjectFactory
 * wraps it in the loadServiceDescsAsString element.
 */
package org.ow2.dragon.service.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "loadServiceDescsAsString", propOrder = {
    "serviceId"
})
public class LoadServiceDescsAsString {

    protected String serviceId;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String value) {
        this.serviceId = value;
    }

}
