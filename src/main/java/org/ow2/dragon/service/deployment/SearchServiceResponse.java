/*
 * JAXB body of a service search response: the matching TechnicalServiceTO items, each marshalled
 * as a return element.
 */
package org.ow2.dragon.service.deployment;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "searchServiceResponse", propOrder = {
    "_return"
})
public class SearchServiceResponse {

    // The field is named _return because return is a Java keyword; the annotation keeps the
    // element name return.
    @XmlElement(name = "return")
    protected List<TechnicalServiceTO> _return;

    // Creates the list on the first call, so a response with no results gives an empty list
    // instead of null.
    public List<TechnicalServiceTO> getReturn() {
        if (_return == null) {
            _return = new ArrayList<TechnicalServiceTO>();
        }
        return this._return;
    }

}
