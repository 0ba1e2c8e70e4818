/*
 * JAXB body of a service search request: a criteria string, the properties to search in and the
 * request options, marshalled through the fields in that element order. The properties list has no
 * setter. Callers add to the live list that getSearchedProperties creates on first use.
 */
package org.ow2.dragon.service.deployment;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "searchService", propOrder = {
    "searchCriteria",
    "searchedProperties",
    "requestOptions"
})
public class SearchService {

    protected String searchCriteria;
    protected List<ServiceSearchProperties> searchedProperties;
    protected RequestOptionsTO requestOptions;

    public String getSearchCriteria() {
        return searchCriteria;
    }

    public void setSearchCriteria(String value) {
        this.searchCriteria = value;
    }

    // Creates the list on the first call, so callers never get null; an empty list marshals to no
    // elements.
    public List<ServiceSearchProperties> getSearchedProperties() {
        if (searchedProperties == null) {
            searchedProperties = new ArrayList<ServiceSearchProperties>();
        }
        return this.searchedProperties;
    }

    public RequestOptionsTO getRequestOptions() {
        return requestOptions;
    }

    public void setRequestOptions(RequestOptionsTO value) {
        this.requestOptions = value;
    }

}
