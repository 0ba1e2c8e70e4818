package org.ow2.dragon.service.wsdl;

import javax.xml.ws.WebFault;

@WebFault(name = "DragonFault", targetNamespace = "http://dragon.ow2.org")
public class DragonFault
    extends Exception
{

    /**
     * serialized data
     */
    public static final long serialVersionUID = 20110428021423L;

    private org.ow2.dragon.DragonFault dragonFault;

    /**
     * generic constructor for the Exception
     */
    public DragonFault() {
        super();
    }

    /**
     * Create generic DragonFault with a message
     * @param message describes the fault
     */
    public DragonFault(String message) {
        super(message);
    }

    /**
     * Create generic DragonFault with a message and a cause
     * @param message describes the fault
     * @param cause Throwable which cause this fault
     */
    public DragonFault(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Create generic DragonFault with a message and the fault info
     * @param message describes the fault
     * @param dragonFault the fault info
     */
    public DragonFault(String message, org.ow2.dragon.DragonFault dragonFault) {
        super(message);
        this.dragonFault = dragonFault;
    }

    // CHECKSTYLE:OFF
    /**
     * Create generic DragonFault with a message, the fault info and a cause
     * @param message describes the fault
     * @param dragonFault the fault info
     * @param cause Throwable which cause this fault
     */
    public DragonFault(String message, org.ow2.dragon.DragonFault dragonFault, Throwable cause) {
        super(message, cause);
        this.dragonFault = dragonFault;
    }
    // CHECKSTYLE:ON

    /**
     * getter for the fault info
     * @return the fault info of this DragonFault
     */
    public org.ow2.dragon.DragonFault getFaultInfo() {
        return dragonFault;
    }
}
