// Stand-in for CyberGarage UPnP (not served here): receives actions for a device.
package org.cybergarage.upnp.control;

import org.cybergarage.upnp.Action;

public interface ActionListener {
    boolean actionControlReceived(Action action);
}
