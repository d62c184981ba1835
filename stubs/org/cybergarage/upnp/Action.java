// Stand-in for CyberGarage UPnP (not served here): a UPnP action sent to a device.
package org.cybergarage.upnp;

public class Action {
}
