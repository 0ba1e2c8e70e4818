package cysafen.org.oasis_open.docs.wsbpel._2_0.plnktype;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content
 * interface and Java element interface generated in the
 * cysafen.org.oasis_open.docs.wsbpel._2_0.plnktype package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content.
 * The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations
 * and model groups. Factory methods for each of these are provided in this class.
 */
@XmlRegistry
public class ObjectFactory
{
    /**
     * Both names use one namespace URI. They are built once and reused by every element this
     * factory wraps.
     */
    private final static QName _Role_QNAME = new QName("http://docs.oasis-open.org/wsbpel/2.0/plnktype", "role");
    private final static QName _PartnerLinkType_QNAME = new QName("http://docs.oasis-open.org/wsbpel/2.0/plnktype",
            "partnerLinkType");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: cysafen.org.oasis_open.docs.wsbpel._2_0.plnktype
     * 
     */
    public ObjectFactory()
    {
    }

    /**
     * Create an instance of {@link EJaxbDocumentation }
     * 
     */
    public EJaxbDocumentation createEJaxbDocumentation()
    {
        return new EJaxbDocumentation();
    }

    /**
     * Create an instance of {@link EJaxbTRole }
     * 
     */
    public EJaxbTRole createEJaxbTRole()
    {
        return new EJaxbTRole();
    }

    /**
     * Create an instance of {@link EJaxbTExtensibleElements }
     * 
     */
    public EJaxbTExtensibleElements createEJaxbTExtensibleElements()
    {
        return new EJaxbTExtensibleElements();
    }

    /**
     * Create an instance of {@link EJaxbTPartnerLinkType }
     * 
     */
    public EJaxbTPartnerLinkType createEJaxbTPartnerLinkType()
    {
        return new EJaxbTPartnerLinkType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EJaxbTRole }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://docs.oasis-open.org/wsbpel/2.0/plnktype", name = "role")
    public JAXBElement<EJaxbTRole> createRole(EJaxbTRole value)
    {
        // A null scope marks "role" as a global element rather than one local to a type. This
        // QName must match the @XmlElementDecl above, or marshalling writes a name that
        // unmarshalling does not map back to EJaxbTRole.
        return new JAXBElement<EJaxbTRole>(_Role_QNAME, EJaxbTRole.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EJaxbTPartnerLinkType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://docs.oasis-open.org/wsbpel/2.0/plnktype", name = "partnerLinkType")
    public JAXBElement<EJaxbTPartnerLinkType> createPartnerLinkType(EJaxbTPartnerLinkType value)
    {
        // The same rule as for role applies: a null scope for a global element, and a QName that
        // equals the declared namespace and the name "partnerLinkType".
        return new JAXBElement<EJaxbTPartnerLinkType>(_PartnerLinkType_QNAME, EJaxbTPartnerLinkType.class, null, value);
    }

}
