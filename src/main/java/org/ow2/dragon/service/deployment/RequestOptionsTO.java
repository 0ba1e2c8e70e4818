/*
 * JAXB type requestOptionsTO with a single caseSensitive element bound through the field;
 * SearchService carries it as its request options.
 */
package org.ow2.dragon.service.deployment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "requestOptionsTO", propOrder = {
    "caseSensitive"
})
public class RequestOptionsTO {

    // A primitive field, so it reads false until it is set or unmarshalled.
    protected boolean caseSensitive;

    public boolean isCaseSensitive() {
        return caseSensitive;
    }

    public void setCaseSensitive(boolean value) {
        this.caseSensitive = value;
    }

}
