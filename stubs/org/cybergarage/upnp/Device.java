// Stand-in for CyberGarage UPnP (not served here): a discovered media renderer.
package org.cybergarage.upnp;

import org.cybergarage.upnp.control.ActionListener;

public class Device {
    private final String friendlyName;
    private ActionListener actionListener;

    public Device(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return "MediaRenderer";
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }
}
