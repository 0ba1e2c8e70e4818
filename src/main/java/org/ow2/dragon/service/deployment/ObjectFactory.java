/*
 * Registers with JAXB the types used by the search operation: request options, ratings, comments,
 * keyed references, technical services, fault detail, and the request and response wrappers. The
 * no-argument methods simply construct empty beans. The two annotated methods wrap a request or
 * response bean in a JAXBElement under its fixed qualified name, so it can be marshalled as a root
 * element.
 */
package org.ow2.dragon.service.deployment;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * These names must match the wrapper local names declared on ServiceManagerService, or the
     * request and response wrappers will not bind.
     */
    private final static QName _SearchService_QNAME = new QName("http://deployment.service.dragon.ow2.org/", "searchService");
    private final static QName _SearchServiceResponse_QNAME = new QName("http://deployment.service.dragon.ow2.org/", "searchServiceResponse");

    public ObjectFactory() {
    }

    public RequestOptionsTO createRequestOptionsTO() {
        return new RequestOptionsTO();
    }

    public RatingTO createRatingTO() {
        return new RatingTO();
    }

    public SearchService createSearchService() {
        return new SearchService();
    }

    public CommentTO createCommentTO() {
        return new CommentTO();
    }

    public TechnicalServiceTO createTechnicalServiceTO() {
        return new TechnicalServiceTO();
    }

    public KeyedRefTO createKeyedRefTO() {
        return new KeyedRefTO();
    }

    public SearchServiceResponse createSearchServiceResponse() {
        return new SearchServiceResponse();
    }

    public DragonFaultDetail createDragonFaultDetail() {
        return new DragonFaultDetail();
    }

    @XmlElementDecl(namespace = "http://deployment.service.dragon.ow2.org/", name = "searchService")
    public JAXBElement<SearchService> createSearchService(SearchService value) {
        // A null scope makes this a global element declaration, so the wrapper can appear at
        // document root.
        return new JAXBElement<SearchService>(_SearchService_QNAME, SearchService.class, null, value);
    }

    @XmlElementDecl(namespace = "http://deployment.service.dragon.ow2.org/", name = "searchServiceResponse")
    public JAXBElement<SearchServiceResponse> createSearchServiceResponse(SearchServiceResponse value) {
        return new JAXBElement<SearchServiceResponse>(_SearchServiceResponse_QNAME, SearchServiceResponse.class, null, value);
    }

}
