/*
 * JAXB response carrying the service descriptions as strings, each marshalled as a return element.
 */
package org.ow2.dragon.service.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "loadServiceDescsAsStringResponse", propOrder = {
    "_return"
})
public class LoadServiceDescsAsStringResponse {

    // The field is named _return because return is a Java keyword; the annotation keeps the
    // element name return.
    @XmlElement(name = "return")
    protected List<String> _return;

    // Creates the list on the first call, so a response with no descriptions gives an empty list,
    // never null.
    public List<String> getReturn() {
        if (_return == null) {
            _return = new ArrayList<String>();
        }
        return this._return;
    }

}
