// Stand-in for the Lebo cast SDK (not served here): a renderer on the network.
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
    private String name, ip;
    private int port;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getTypes() {
        return "DLNA";
    }
}
