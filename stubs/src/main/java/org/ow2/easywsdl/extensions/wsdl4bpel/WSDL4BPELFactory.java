/*
 * The reader wraps the parsed description in a proxy so it can be typed as this Description. The
 * writer unwraps that proxy, serializes the plain description and declares a prefix for the target
 * namespace if none is bound ("tns", then "tns0", "tns00"). It then inserts one partner-link type
 * per port type before the first element that is not documentation.
 */
package org.ow2.easywsdl.extensions.wsdl4bpel;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.xml.XMLConstants;

import org.ow2.easywsdl.extensions.wsdl4bpel.api.Description;
import org.ow2.easywsdl.extensions.wsdl4bpel.api.WSDL4BPELReader;
import org.ow2.easywsdl.extensions.wsdl4bpel.api.WSDL4BPELWriter;
import org.ow2.easywsdl.schema.util.XMLPrettyPrinter;
import org.ow2.easywsdl.wsdl.WSDLFactory;
import org.ow2.easywsdl.wsdl.api.InterfaceType;
import org.ow2.easywsdl.wsdl.api.WSDLException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the easywsdl WSDL4BPEL extension (org.ow2.easywsdl:easywsdl-ext-wsdl4bpel, not
 * served). The reader hands on to the served easywsdl-wsdl reader; the writer writes the WSDL with
 * the served easywsdl-wsdl writer and adds, for each port type P, the WS-BPEL 2.0 partner-link type
 * "P_PLT" with the one role "P_Role".
 */
public class WSDL4BPELFactory {

	public static final String PLNK_NAMESPACE = "http://docs.oasis-open.org/wsbpel/2.0/plnktype";

	public static WSDL4BPELFactory newInstance() {
		return new WSDL4BPELFactory();
	}

	public WSDL4BPELReader newWSDLReader() {
		return url -> wrap(WSDLFactory.newInstance().newWSDLReader().read(url));
	}

	public WSDL4BPELWriter newWSDLWriter() {
		return desc -> {
			org.ow2.easywsdl.wsdl.api.Description wsdl = Proxy.isProxyClass(desc.getClass())
					? ((Wrapper) Proxy.getInvocationHandler(desc)).wsdl : desc;
			Document doc = WSDLFactory.newInstance().newWSDLWriter().getDocument(wsdl);
			Element root = doc.getDocumentElement();
			String tns = wsdl.getTargetNamespace();
			String prefix = root.lookupPrefix(tns);
			if (prefix == null) {
				prefix = "tns";
				while (root.hasAttribute("xmlns:" + prefix)) prefix += "0";
				root.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:" + prefix, tns);
			}
			root.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:plnk", PLNK_NAMESPACE);
			// WSDL 1.1 takes extension elements first, after the documentation.
			Node first = root.getFirstChild();
			while (first != null && (first.getNodeType() != Node.ELEMENT_NODE || "documentation".equals(first.getLocalName()))) {
				first = first.getNextSibling();
			}
			for (InterfaceType portType : wsdl.getInterfaces()) {
				String name = portType.getQName().getLocalPart();
				Element plt = doc.createElementNS(PLNK_NAMESPACE, "plnk:partnerLinkType");
				plt.setAttribute("name", name + "_PLT");
				Element role = doc.createElementNS(PLNK_NAMESPACE, "plnk:role");
				role.setAttribute("name", name + "_Role");
				role.setAttribute("portType", prefix + ":" + name);
				plt.appendChild(role);
				root.insertBefore(plt, first);
			}
			return XMLPrettyPrinter.prettyPrint(doc);
		};
	}

	private static Description wrap(org.ow2.easywsdl.wsdl.api.Description wsdl) {
		return (Description) Proxy.newProxyInstance(Description.class.getClassLoader(),
				new Class<?>[] { Description.class }, new Wrapper(wsdl));
	}

	/**
	 * Hands every call on to the description read by easywsdl-wsdl; a wrapper equals only itself.
	 */
	private static class Wrapper implements InvocationHandler {

		private final org.ow2.easywsdl.wsdl.api.Description wsdl;

		Wrapper(org.ow2.easywsdl.wsdl.api.Description wsdl) {
			this.wsdl = wsdl;
		}

		@Override
		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			if (method.getName().equals("equals") && args != null && args.length == 1) return proxy == args[0];
			if (method.getName().equals("hashCode") && args == null) return System.identityHashCode(proxy);
			try {
				return method.invoke(wsdl, args);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		}
	}
}
