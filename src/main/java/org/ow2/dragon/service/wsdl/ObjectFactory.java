/*
 * JAXB registry for the wsdl package. It builds the request and response beans and wraps them as
 * global elements of the same names in the package namespace. The wrapping is needed because
 * neither bean carries XmlRootElement, so JAXB can marshal them as documents only through the
 * JAXBElement methods.
 */
package org.ow2.dragon.service.wsdl;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Element names used by the two XmlElementDecl methods; namespace and local part must match
     * the annotations so that a JAXBElement built here marshals as the declared element.
     */
    private final static QName _LoadServiceDescsAsString_QNAME = new QName("http://wsdl.service.dragon.ow2.org/", "loadServiceDescsAsString");
    private final static QName _LoadServiceDescsAsStringResponse_QNAME = new QName("http://wsdl.service.dragon.ow2.org/", "loadServiceDescsAsStringResponse");

    public ObjectFactory() {
    }

    public LoadServiceDescsAsString createLoadServiceDescsAsString() {
        return new LoadServiceDescsAsString();
    }

    public LoadServiceDescsAsStringResponse createLoadServiceDescsAsStringResponse() {
        return new LoadServiceDescsAsStringResponse();
    }

    @XmlElementDecl(namespace = "http://wsdl.service.dragon.ow2.org/", name = "loadServiceDescsAsString")
    public JAXBElement<LoadServiceDescsAsString> createLoadServiceDescsAsString(LoadServiceDescsAsString value) {
        // The null scope marks a global declaration, so the element is valid as a document root
        // and not only inside one enclosing type.
        return new JAXBElement<LoadServiceDescsAsString>(_LoadServiceDescsAsString_QNAME, LoadServiceDescsAsString.class, null, value);
    }

    @XmlElementDecl(namespace = "http://wsdl.service.dragon.ow2.org/", name = "loadServiceDescsAsStringResponse")
    public JAXBElement<LoadServiceDescsAsStringResponse> createLoadServiceDescsAsStringResponse(LoadServiceDescsAsStringResponse value) {
        // Same pattern as the request, with the response element name and type.
        return new JAXBElement<LoadServiceDescsAsStringResponse>(_LoadServiceDescsAsStringResponse_QNAME, LoadServiceDescsAsStringResponse.class, null, value);
    }

}
