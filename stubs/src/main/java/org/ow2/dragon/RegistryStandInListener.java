package org.ow2.dragon;

import java.io.File;
import java.util.List;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.xml.ws.Endpoint;

/**
 * Starts the registry stand-in (see RegistryStandIn) with the web application when the system
 * properties registry.url and registry.wsdl.dir are set, as the README's start command sets them;
 * stops it with the application. Without them it does nothing.
 */
public class RegistryStandInListener implements ServletContextListener {

    private List<Endpoint> endpoints;

    @Override
    public void contextInitialized(ServletContextEvent event) {
        String rootURL = System.getProperty("registry.url");
        String folder = System.getProperty("registry.wsdl.dir");
        if (rootURL != null && folder != null) {
            endpoints = RegistryStandIn.publish(rootURL, new File(folder));
            event.getServletContext().log("Registry stand-in at " + rootURL + " serving " + folder);
        }
    }

    @Override
    public void contextDestroyed(ServletContextEvent event) {
        if (endpoints != null) {
            for (Endpoint endpoint : endpoints) {
                endpoint.stop();
            }
        }
    }
}
